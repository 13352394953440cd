/*
 * Integer key codes for input: negative values for soft and on/off keys, small positives for
 * directions. Diagonal codes reuse the digit codes, so UP_LEFT equals NUM1.
 */
package com.renrolia.footballchampionship;

interface Key 
{

	int EQUAL    = 0;
	
	int OK		 = -6;
	
	int CANCEL   = -7;
	
	int OFF	 	 = -11;
	
	int ON		 = -10;
	

	int NONE	 = -10000;

	int FIRE1	 = 8;
	int FIRE2	 = 999;

	/**
	 * Pause and return reuse the OK and CANCEL codes.
	 */
	int PAUSE_GAME = 	Key.OK;
	
	int RETURN_GAME  = 	Key.CANCEL;
	
	int LEFT			=	2;
	int RIGHT			= 	5;
	int UP				=	1;
	int DOWN			=	6;

	int UP_LEFT			=	49;
	int UP_RIGHT		=	51;
	int DOWN_LEFT		=	55;
	int DOWN_RIGHT		=	57;
	int NUM0			=	48;
	int NUM1			=	49;
	int NUM2			=	50;
	int NUM3			=	51;
	int NUM4			=	52;
	int NUM5			=	53;
	int NUM6			=	54;
	int NUM7			=	55;
	int NUM8			=	56;
	int NUM9			=	57;
	
}
