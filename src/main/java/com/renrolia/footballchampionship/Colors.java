/*
 * Defines packed 0xRRGGBB colour integers shared through an interface; Define reads WHITE_PURE and
 * BLACK_PURE for logo backgrounds, and the top byte of every value here is zero.
 */
package com.renrolia.footballchampionship;

interface Colors {

    public static final int BLACK = 0x0997d2;
	public static final int BLACK_PURE = 0;

	public static final int RED = 0x00ff0000;
	public static final int CELESTE = 0x00361096;
	public static final int WHITE = 0x000c0c0c;
	public static final int YELLOW = 0x0076360C;
	public static final int GREEN = 0x00BD49;
	public static final int BLUE = 0x000000ff;
	public static final int PINK = 0x00FF00FF;

	public static final int COLOR_BAR1 = 0x00448843;
	public static final int COLOR_BAR2 = 0x00c7d962;
	public static final int COLOR_BAR3 = 0x00aa4444;

	public static final int WHITE_PURE = 0x00ffffff;

}
