package com.renrolia.footballchampionship;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.PlayerListener;

public class cGame extends Canvas implements Runnable, PlayerListener
{
    /* -----------------------------------------------------------------------
       Stored Settings
       ----------------------------------------------------------------------- */

	
	static short gWidthScreenShift;
	static short gHeightScreenShift;

	
 
     /* -----------------------------------------------------------------------
        Draw
        ----------------------------------------------------------------------- */
    static void 
	drawTwoPointsAlineation(Graphics gl, 
			   			int xIni, 
			   			int yIni, 
			   			short spa, 
			   			short wa)
	{	
		// The black copy is drawn first, 1 pixel right and down, so the red dot drawn over it
		// leaves a shadow. Reversing the order would hide the red dots.
		gl.setColor(0x000000);
		// Each dot's bounding box ends at the marker point rather than being centred on it. For
		// example, wa=90, xIni=10 and spa=6 give x=34, so the dot covers 34..39.
		gl.fillArc((wa/3+xIni)-(spa) +1, (yIni)-(spa) +1 , spa, spa, 0,360);
		gl.fillArc((wa/3*2+xIni)-(spa) +1, (yIni)-(spa) +1, spa, spa, 0,360);
	
			
		gl.setColor(0xff0000);
		gl.fillArc((wa/3+xIni)-(spa), (yIni)-(spa), spa, spa, 0,360);
		gl.fillArc((wa/3*2+xIni)-(spa), (yIni)-(spa), spa, spa, 0,360);
	}
	
	 static void 
	 drawThreePointsAlineation(Graphics gl, 
								int xIni, 
								int yIni, 
								short spa, 
								short wa)
	 {	
			gl.setColor(0x000000);
			// This splits wa into quarters and puts the dots at 1/4, 2/4 and 3/4. Integer division
			// truncates before the multiply.
			gl.fillArc((wa/4+xIni)-(spa) +1, (yIni)-(spa) +1, spa, spa, 0,360);
			gl.fillArc((wa/4*2+xIni)-(spa) +1, (yIni)-(spa) +1, spa, spa, 0,360);
			gl.fillArc((wa/4*3+xIni)-(spa) +1, (yIni)-(spa) +1, spa, spa, 0,360);

			gl.setColor(0xff0000);
			gl.fillArc((wa/4+xIni)-(spa), (yIni)-(spa), spa, spa, 0,360);
			gl.fillArc((wa/4*2+xIni)-(spa), (yIni)-(spa), spa, spa, 0,360);
			gl.fillArc((wa/4*3+xIni)-(spa), (yIni)-(spa), spa, spa, 0,360);
	 }
	 static void 
	 drawFourPointsAlineation(Graphics gl, 
								int xIni, 
								int yIni, 
								short spa, 
								short wa)
	 {	
			gl.setColor(0x000000);
			// The four dots sit at the middle of each eighth pair: 1/8, 3/8, 5/8 and 7/8 of wa.
			gl.fillArc((wa/8+xIni)-(spa) +1, (yIni)-(spa) +1, spa, spa, 0,360);
			gl.fillArc((wa/8*3+xIni)-(spa) +1, (yIni)-(spa) +1, spa, spa, 0,360);
			gl.fillArc((wa/8*5+xIni)-(spa) +1, (yIni)-(spa) +1, spa, spa, 0,360);
			gl.fillArc((wa/8*7+xIni)-(spa) +1, (yIni)-(spa) +1, spa, spa, 0,360);
			
	        
			gl.setColor(0xff0000);
			gl.fillArc((wa/8+xIni)-(spa), 
					    (yIni)-(spa), 
					     spa, 
					     spa, 0,360);
			gl.fillArc((wa/8*3+xIni)-(spa), 
					    (yIni)-(spa), 
					     spa, 
					     spa, 0,360);
			gl.fillArc((wa/8*5+xIni)-(spa), 
						(yIni)-(spa), 
						 spa, 
						 spa, 0,360);
			gl.fillArc((wa/8*7+xIni)-(spa), 
						(yIni)-(spa), 
						 spa, 
						 spa, 0,360);
	 }

    /* -----------------------------------------------------------------------
       Game Capabilities
       ----------------------------------------------------------------------- */ 
	
    static void
    enableSoftKeyInGame() throws Exception
    {   
        
    }

	static void
    enableSoftkeysMenu() throws Exception
    {
        
    }
    
    
    /* -----------------------------------------------------------------------
       Game Mode
       ----------------------------------------------------------------------- */

    static void
    	drawBarraProperties(Graphics gl, 
    				int xIniSelectionTmp, int yIniSelectionTmp,
					int xIniSubBarra, int yIniSubBarra,
					int widthSubBarra, int heightSubBarra,
					int numberTotalUnits, 
					int valueTemp)
	{
		
		gl.setColor(0x000000);
		// The black backing starts 1 pixel before the first unit. It shows as a 1-pixel border and
		// as gaps between units.
		gl.fillRect(gWidthScreenShift+xIniSelectionTmp+xIniSubBarra +4, 
					 gHeightScreenShift+yIniSelectionTmp+yIniSubBarra , 
					widthSubBarra*numberTotalUnits,
					heightSubBarra);
		
		
		for(int k=0; k < numberTotalUnits; k++)
		{
			// Units below valueTemp are red and the rest are brown. valueTemp <= 0 leaves every
			// unit brown.
			if( valueTemp > k)
			{	gl.setColor(0xff0000);
				// Each unit is inset by 1 pixel inside its widthSubBarra slot, so widths under 3
				// draw nothing.
				gl.fillRect(gWidthScreenShift+xIniSelectionTmp+xIniSubBarra+k*(widthSubBarra) +5 , 
							 gHeightScreenShift+yIniSelectionTmp+yIniSubBarra +1, 
							widthSubBarra-2, heightSubBarra-2);
			}
			else
			{	gl.setColor(0x76360c);
				gl.fillRect(gWidthScreenShift+xIniSelectionTmp+xIniSubBarra+k*(widthSubBarra) +5, 
							 gHeightScreenShift+yIniSelectionTmp+yIniSubBarra +1, 
							widthSubBarra-2, heightSubBarra-2);
				
			}
		}
	}


}
