/*
 * A decimal number held as an int mantissa m_Val times ten to the power m_E, with every operation
 * changing the receiver in place. Add, Great and Less line up the exponents first, and Sub goes
 * through Add. Aligning multiplies one mantissa by 10 while its magnitude is below 21474836,
 * otherwise it divides the other by 10, so digits can be lost. Mul and Div keep the result within
 * int by dropping digits. sqrt is built from Div, Add, Mul, Less and Great, and distance chains
 * Sub, Mul, Add and sqrt.
 */
package com.renrolia.footballchampionship;

public class FloatInt 
{
	
	static final public FloatInt ZERO = new FloatInt(0,0);
	static final public FloatInt ONE = new FloatInt(1,0);
	/**
	 * Value is m_Val * 10^m_E, so 15,-1 is 1.5 and 105,-4 is 0.0105.
	 */
	static final public FloatInt ONE_AND_HALF = new FloatInt(15,-1);
	static final public FloatInt TWO = new FloatInt(2,0);
	static final public FloatInt STEP_ENTRY = new FloatInt(10,-1);
	static final public FloatInt STEPDIV2_ENTRY = new FloatInt(5,-1);
	static final public FloatInt GRAVITY = new FloatInt(105, -4);
	
	public int m_Val,m_E;
	
	public FloatInt() {
		m_Val = 0;
		m_E = 0;
	}
	
	public FloatInt(int val) {
		m_Val = val;
		m_E   = 0;
	}
	
	public FloatInt(int val, int exp) {
		m_Val = val;
		m_E   = exp;
	}
	
	public FloatInt(String val) {
		// Requires a '.' in the string: the digits without the dot become the mantissa and the
		// exponent is minus the count of digits after it, so "12.34" gives 1234,-2.
		m_Val = Integer.parseInt(val.substring(0,val.indexOf("."))+val.substring(val.indexOf(".")+1,val.length()));
		m_E   = -( val.length() - (val.indexOf(".")+1) );
	}
	
	public FloatInt(FloatInt value) {
		m_Val = value.m_Val;
		m_E = value.m_E;
	}
	
	public void set(FloatInt value) {
		m_Val = value.m_Val;
		m_E = value.m_E;
	}
	
	public void set(int value) {
		m_Val = value;
		m_E = 0;
	}
	
	/**
	 * Negative exponents drop digits by integer division, truncating toward zero: 125,-2 gives 1
	 * and -199,-2 gives -1.
	 */
	public int toInteger() {
		int tmpE = m_E;
		int tmpVal = m_Val;
		while (tmpE != 0) {
			if (tmpE < 0) {
				tmpVal /= 10;
				tmpE += 1;
			} else {
				tmpVal *= 10;
				tmpE -= 1;
			}
		}		

		return tmpVal;
	}
	
	public void Add(FloatInt value) {
		// A zero addend leaves both mantissa and exponent untouched.
		if ( value.m_Val == 0 )	{
		}
		else {
			int e1 = m_E;
			int e2 = value.m_E;
			int v1 = m_Val;
			int v2 = value.m_Val;

			// iguala los exponentes: escala el valor con margen o trunca el otro
			while (e1 != e2) {
				if (e1 > e2) {
					// 21474836 is Integer.MAX_VALUE / 100, so multiplying by 10 cannot overflow;
					// for 1,0 plus 5,-1, v1 becomes 10,-1 and the sum is 15,-1.
					if ( Math.abs(v1) < 21474836 )
					{
						v1 *= 10;
						e1--;
					}
					else
					{
						v2 /= 10;
						e2++;
					}
				} else {
					if ( Math.abs(v2) < 21474836 )
					{
						v2 *= 10;
						e2--;
					}
					else
					{
						v1 /= 10;
						e1++;
					}
				}
			}
			
			// If the sum would overflow int, both mantissas drop one digit and the common exponent
			// rises by one.
			if ( (v1 > 0  && v2 > (Integer.MAX_VALUE - v1) ) || 
				 (v1 < 0  && v2 < (Integer.MIN_VALUE - v1) ) )
			{
				v1 /= 10;
				e1++;
				
				v2 /= 10;
				e2++;
			}
			
			// If the sum still overflows after dropping a digit, the result becomes zero.
			if ( v1 > 0  && v2 > (Integer.MAX_VALUE - v1) )
			{
				m_Val = 0;
				m_E = 0;
			}
			else if ( v1 < 0  && v2 < (Integer.MIN_VALUE - v1) )
			{
				m_Val = 0;
				m_E = 0;
			}
			else
			{ 
				m_Val = v1 + v2;
				m_E = e1;
			}
		}
	}
	
	public void Sub(FloatInt value) {
		if ( value.m_Val == 0 )	{
		}
		else {
			// The negated copy leaves the argument unchanged.
			Add(new FloatInt(-value.m_Val, value.m_E));
		}
	}
	
	public void Mul(FloatInt value) {
		// Only exactly 1,0 is skipped; 10,-1 also equals one but takes the full path.
		if ( (value.m_Val != 1) || (value.m_E != 0) ) {
			if ( (value.m_Val == 0 ) || (m_Val == 0) )	{
				m_Val = 0;
				m_E = 0;
			}
			else {
				// Digits are dropped from the larger-magnitude mantissa until the product fits in
				// int, and this rescales the argument object itself. For 100000 * 100000 the
				// receiver becomes 10000,+1 and the product is 10^9.
				while(true)
				{
					if (Math.abs(value.m_Val) > Math.abs(m_Val)) 					
					{
						if ( ( Integer.MAX_VALUE / Math.abs(m_Val) ) < Math.abs(value.m_Val) )
						{
							value.m_Val /= 10;
							value.m_E   += 1;
						}
						else
						{
							break;
						}
					}
					else 
					{
						if ( ( Integer.MAX_VALUE / Math.abs(value.m_Val) ) < Math.abs(m_Val) )
						{
							m_Val /= 10;
							m_E   += 1;
						}
						else
						{
							break;
						}
					}					
				}

				int e = m_E + value.m_E;
				int v = m_Val * value.m_Val;

				m_Val = v;
				m_E = e;
			}
		}
	}
	
	/**
	 * About a tenth of Integer.MAX_VALUE, so val * 10 and v1 * 10 stay in range.
	 */
	final static private int INT_MAX = 214748364;
	
	public void Div(FloatInt value) {
		if ( (value.m_Val != 1) || (value.m_E != 0) ) {
			int e1 = m_E;
			int e2 = value.m_E;
			int v1 = m_Val;
			int v2 = value.m_Val;

			if ( (v1 == 0 ) )	{
				m_Val = 0;
				m_E = 0;
			} else if ( (v2 == 0 ) )	{
				m_Val = 0;
				m_E = 0;
			} else {
			
				// Long division: each pass adds the integer quotient and then multiplies the
				// remainder by 10 for the next digit. For 1/4 this gives 0, then 2, then 25,
				// ending as 25,-2.
				int val = 0;
				while (true) {
					int nVal = v1 / v2;
					v1 %= v2;
					val += nVal;
					
					if ( (v1 == 0) || (Math.abs(val) > INT_MAX ) ) break;
					
					// A remainder too large to multiply is handled by shortening the divisor,
					// which raises e2.
					if ( Math.abs(v1) > (INT_MAX) )
					{
						v2 /= 10;
						e2++;					
					}
					else
					{
						v1 *= 10;
						e1--;					
					}
					val *= 10;
				}

				FloatInt f = new FloatInt(val, e1-e2);
				f.RemoveZero();		
				m_Val = f.m_Val;
				m_E = f.m_E;
				return;
				 
			}		
		}
	}
	
	/**
	 * Removes trailing zeros, so 1200,0 becomes 12,2; zero is skipped because 0 % 10 is always 0
	 * and the loop would never end.
	 */
	public void RemoveZero() {
		if (m_Val != 0) {
			while ( (m_Val%10==0) ) {
				m_Val /= 10;
				m_E += 1;
			}
		}
	}

	/**
	 * Truncation during alignment can make two close values compare as equal.
	 */
	public boolean Great(FloatInt x) {
		int e1 = m_E;
		int e2 = x.m_E;
		int v1 = m_Val;
		int v2 = x.m_Val;
			
		// iguala los exponentes: escala el valor con margen o trunca el otro
		while (e1 != e2) {
			if (e1 > e2) {
				if ( Math.abs(v1) < 21474836 )
				{
					v1 *= 10;
					e1--;
				}
				else
				{
					v2 /= 10;
					e2++;
				}
			} else {
				if ( Math.abs(v2) < 21474836 )
				{
					v2 *= 10;
					e2--;
				}
				else
				{
					v1 /= 10;
					e1++;
				}
			}
		}
		
		return (v1 > v2);
	}
	
	public boolean Less(FloatInt x) {
		int e1 = m_E;
		int e2 = x.m_E;
		int v1 = m_Val;
		int v2 = x.m_Val;
			
		// iguala los exponentes: escala el valor con margen o trunca el otro
		while (e1 != e2) {
			if (e1 > e2) {
				if ( Math.abs(v1) < 21474836 )
				{
					v1 *= 10;
					e1--;
				}
				else
				{
					v2 /= 10;
					e2++;
				}
			} else {
				if ( Math.abs(v2) < 21474836 )
				{
					v2 *= 10;
					e2--;
				}
				else
				{
					v1 /= 10;
					e1++;
				}
			}
		}
		
		return (v1 < v2);
	}

	/**
	 * Stores the root in the receiver, and x itself is overwritten by the inversion and the
	 * divisions by 16.
	 */
	public void sqrt(FloatInt x)  {
		if ( x.m_Val == 0 ) {
			m_Val = 0;
			m_E = 0;
			return;
		}
		
		if ( (x.m_Val == 1) && (x.m_E == 0) ) {
			m_Val = 1;
			m_E = 0;
			return;
		}
		
		int sp = 0;
		boolean inv = false;
		// Below one the root is taken of the inverse, 1/sqrt(1/x), so that x is at least one.
		if (x.Less( new FloatInt(1) )) {
			FloatInt tmp = new FloatInt(1);
			tmp.Div(x);
			x.set(tmp);
			inv = true;
		}

		// Since sqrt(x/16) = sqrt(x)/4, each division is undone later by one multiplication by 4.
		while (x.Great(  new FloatInt(16) )) {
			sp += 1;
			x.Div(new FloatInt(16,0));
		}

		// Three Heron steps a = (a + x/a) / 2 from 2 on x in [1,16]; for x = 9 they give 3.25,
		// about 3.0096, then about 3.00001.
		FloatInt a = new FloatInt(2);
		for (int i=3; i>0; --i) {
			FloatInt b = new FloatInt(x);
			b.Div(a);
			a.Add(b);
			a.Mul(new FloatInt(5,-1));
		}

		while (sp>0)
		{
			--sp; 
			a.Mul( new FloatInt(4) );
		}

		if (inv) {
			FloatInt tmp = new FloatInt(1);
			tmp.Div(a);
			a.set(tmp);
		}
		
		m_Val = a.m_Val;
		m_E   = a.m_E;
	}
	
	/**
	 * Overwrites x1 and y1 with the squared differences; the root is truncated, so a result of
	 * 4.999 returns 4.
	 */
	int distance(FloatInt x1,FloatInt y1,FloatInt x2,FloatInt y2) {
		x1.Sub(x2);
		x1.Mul(x1);
		y1.Sub(y2);
		y1.Mul(y1);
		x1.Add(y1);
		x1.sqrt(x1);
		return x1.toInteger();
	}

		
}
