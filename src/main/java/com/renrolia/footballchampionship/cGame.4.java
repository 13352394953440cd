package com.renrolia.footballchampionship;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class cGame extends Canvas implements Runnable, PlayerListener
{
     static int ms_iScreenTouched_X_ant;
     static int ms_iScreenTouched_Y_ant;
     
     static Image[] gImages;

     static byte gState;
     static byte gLastState;
     static byte gStateFootball;
     static byte gLastStateFootball;
     
     static byte gStatePenalty = 0;
     
     static byte gLastTeamTouchBall;
     
     public static int possesionA = 0;
     public static int possesionB = 0;
     public static int posA;
     public static int posB;
     
     public static int secondHalf = 0;
     
     public static int virtualpadHeight;
     public static int virtualpadDraw;
     
     static int idSoundSeleted = -1;
     
     static byte giIterator = 0;
     static byte giSelection = 0;
     static byte gSoundIsFinished = 0;
     
     static short gTimeAcum;
     static short gWidthScreenShift;
     static short gHeightScreenShift;
     static int TshiftYFont[]= new int[5];
     static short sPositionLoading = 0 , sIncrementLoading = -1 , sSizeLoadingBar = -1;
     static short gMariconadaFlechas[];

  	/**
  	 * Ids 0, 7 and 8 start looping music tracks 0, 1 and 2. Ids 1 to 6 play the effect with the
  	 * same index. Any other id does nothing.
  	 */
  	static void playSound(int id, int iterations)
	{
 
	        switch (id)
            {
                case 0:
                    SndManager.PlayMusic(0, true);
                    break;
                case 1:
                    SndManager.PlayFX(1);
                    break;
                case 2:
                    SndManager.PlayFX(2);
                    break;
                case 3:
                    SndManager.PlayFX(3);
                    break;
                case 4:
                    SndManager.PlayFX(4);
                    break;
                case 5:
                    SndManager.PlayFX(5);
                    break;

                case 6:
                    SndManager.PlayFX(6);
                    break;
                case 7:
                    SndManager.PlayMusic(1, true);
                    break;
                case 8:
                    SndManager.PlayMusic(2, true);
                    break;
                default:
                    break;
            }
	
	}
   
   /**
   * This method is called when an attibute of the player is modified.
   * 
   * @param   player    effective player
   * @param   event    if this event equals "stopped" or "end of media" then the
   *                   sound is finished
   * @param   data    Not used.
   */
  public void playerUpdate(Player player, String event, Object data)
  {
    // Clears gSoundIsFinished when playback stops or reaches its end, unless the selected sound is
    // 7 or 8 (looping music).
    if ((event == "stopped")
        || (event == "end of media"))
    {
    	if( idSoundSeleted!=7 && idSoundSeleted!=8 )
      		gSoundIsFinished = 0;
    }
  }
	
	/**
	 * gLastState takes the old gState before it is overwritten, so recoverLastState can return to
	 * it. Touch coordinates of -1 mean there is no previous touch.
	 */
	static void changeState( byte newstate )
	{
	    gLastStateFootball = 0;
        gLastState      = gState;
        gState          = newstate;
        giIterator      = 0;
        giSelection     = 0;
        gTimeAcum       = 0;
        
        cWorld.resetMariconadaBalon(true);
        
        ms_iScreenTouched_X_ant       = -1;
        ms_iScreenTouched_Y_ant       = -1;
        
        for(int i=0;i<5;i++)
    			TshiftYFont[i]=0;
	}

    /**
     * gLastState is left unchanged, so a second call stays in the same state. Unlike changeState,
     * gLastStateFootball is not reset here.
     */
    static void recoverLastState()
	{
        gState          = gLastState;
        giIterator      = 0;
        giSelection     = 0;
        gTimeAcum      = 0;
        
        cWorld.resetMariconadaBalon(true);
        
        ms_iScreenTouched_X_ant       = -1;
        ms_iScreenTouched_Y_ant       = -1;
        for(int i=0;i<5;i++)
   			TshiftYFont[i]=0;
	}    
   
    /**
     * Setting both values to -1 makes the next renderLoadingScreen call rebuild the bar from
     * position 0.
     */
    static void resetLoadingBar()
	{
	   sPositionLoading = 0;
       sIncrementLoading = -1;
       sSizeLoadingBar = -1;    
	}
     
	
   //Render loading bar
    static void renderLoadingScreen(Graphics gl, int actualIncrement, int indice, boolean gClearAll, String txt)
    {
        
        int colorGrid;

        int LoadingHeight=480;
        gl.setClip(0, 0, 320,LoadingHeight );

        // Starts a 300-pixel bar split into actualIncrement steps, for example 300/10 = 30 pixels
        // per call. actualIncrement must not be 0, or the division throws ArithmeticException.
        if((sSizeLoadingBar==-1 && sIncrementLoading==-1) || sSizeLoadingBar<0 )
		{
            sPositionLoading = 0;
            sSizeLoadingBar = 300;
            sIncrementLoading = (short)(sSizeLoadingBar/actualIncrement);
		}
        
        if( gClearAll )
        {
            gl.setColor( 0x0997d2);
            gl.fillRect(0, 0,320, LoadingHeight);
        }
        
        // In state 0 at iterator 1 the text is drawn in white with Graphics.drawString instead of
        // drawGameString.
        if(  cGame.gState==0 &&  cGame.giIterator==1 )
        {
            gl.setColor(0xffffff);
            gl.drawString(txt,  gWidthScreenShift+160-20, gHeightScreenShift+440, Graphics.TOP|Graphics.LEFT);
        }
        else
            drawGameString(gl, txt, 160, 440, 0,Graphics.HCENTER);

        colorGrid=0x0c0c0c;
        gl.setColor(colorGrid);
        gl.drawRect( gWidthScreenShift+10, gHeightScreenShift+460, 300, 10 );

        // The position advances before drawing, so even the first call shows one step. The fill
        // starts 2 pixels inside the outline and is 3 pixels narrower than the position.
        sPositionLoading += sIncrementLoading;
        gl.fillRect(gWidthScreenShift+12, gHeightScreenShift+463, sPositionLoading-3, 5);
    }
    
	static String stringCenteredText="";

	static int drawGoodBarWithCenteredText(Graphics gl, String value, int gameFont, int gameAlign, 
									int imageId, int codigoSeleccionado, int color, int textWidth, 
									int textHeight, int translateX, int translateY, boolean arrowHovered)
	{
		int shiftHeightText=-1;
		// guardamos para que funcione la flecha	
		stringCenteredText=value;
		gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
		// dibujamos el fondo
		if( gImages[imageId]!=null)
			drawImage(gl, imageId, translateX, translateY, codigoSeleccionado);
		else
		{
            gl.setColor( color);
			gl.fillRect(gWidthScreenShift+translateX, gHeightScreenShift+translateY, textWidth, textHeight);
			gl.setColor(0x000000);
			gl.drawRect(gWidthScreenShift+translateX, gHeightScreenShift+translateY, textWidth, textHeight);
		}
		// obtenemos el size en height de la string que se va a pintar
		switch (gameFont)
		{
		// Vertical centring offset, rounded up when the spare height is odd. For font 0 (10 high),
		// textHeight 25 gives 15/2 = 7, plus 1 = 8. Fonts 1 and 2 use a height of 6. Any other
		// font returns -1.
		case 0:
			shiftHeightText = (textHeight-10)/2;
			if((textHeight- 10)%2==1)
				shiftHeightText++;
			break;

		case 1:
		case 2:
			shiftHeightText = (textHeight-6)/2;
			if((textHeight- 6)%2==1)
				shiftHeightText++;
			break;
		}		
		// pintamos el texto centrado
		if(value.length()>0)
		{
			switch(gameAlign)	
			{
		    case 0:	
				drawGameString(gl, value, translateX, translateY+shiftHeightText, gameFont, gameAlign);
				break;
			case 1:
				drawGameString(gl, value, (translateX+textWidth/2), translateY+shiftHeightText, gameFont, gameAlign);
				break;
			case 2:
				drawGameString(gl, value, (translateX+textWidth), translateY+shiftHeightText, gameFont, gameAlign);
				break;
			}
		}
		// pintamos las flechas
		if( arrowHovered)
		{
			if( gImages[3] == null) //no hay miscelanea
			{		
				drawGameString(gl, "<", translateX+4, translateY+shiftHeightText, gameFont, -1);
				drawGameString(gl, ">", translateX+textWidth-10, translateY+shiftHeightText, gameFont, -1);
			}
			else
			{
				// se almacenan las coordenadas de las flechas
				short shiftArrowMiscelanea = (short)( textHeight/2);
				if( (textHeight)%2==1)
					shiftArrowMiscelanea++;
				shiftArrowMiscelanea-=16;
				gMariconadaFlechas[4] = (short)translateX;
				gMariconadaFlechas[5] = (short)(translateY+shiftArrowMiscelanea);
				// flecha derecha
				gMariconadaFlechas[6] = (short)(translateX+textWidth-32);
				gMariconadaFlechas[7] = (short)(translateY+shiftArrowMiscelanea);
			}
		}
		       
		return shiftHeightText;
	}

	 static void free()
	{
	    freeMenu();
        freeImage(6);
        freeImage(7);
	}

	 static void freeMenu()
	{
	    freeImage(0);
        freeImage(1);
        freeImage(2);
	}

	 public static void update (Graphics gl, boolean gClear) throws Exception
    {
		// game
		if ( gState==12 )
		{
			// Counts one frame of possession while gStateFootball is 8. After the half (secondHalf
			// != 0), team 0's frames go to B and the other team's to A.
			if( gStateFootball==8 )
			{
				if(gLastTeamTouchBall==0)
	            {
	                if( secondHalf==0)
	                	possesionA++;
	                else
			        	possesionB++;
	            }
	            else
	            {            
				    if( secondHalf==0)
					    possesionB++;
			        else
				        possesionA++;
	            }
			}
			int aux = possesionA+possesionB;
			
			// Only recomputed when A is nonzero, which also keeps aux above 0 for the division.
			// Integer division truncates: 1 of 3 frames gives posA 33 and posB 67.
			if( possesionA!=0 )
			{
				posA = possesionA*100 / aux;
				posB = (100-posA);
			}

		    updateRunGameFootball(gl, gClear);	
			
			// botones virtuales
			switch( gStateFootball )
			{
				case 6:
					gl.setColor(0x2d3890);
					paintChinoOk(gl);
					break;
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 17:
 					// State 17 shows the pad only when gStatePenalty is 1 and giIterator is 1.
 					// States 8 to 15 always show it.
 					if( (gStateFootball==17 && gStatePenalty==1 && giIterator==1) || gStateFootball!=17 )
 					{
						gl.setColor(0x2d3890);
						virtualpadHeight = 180;
						virtualpadDraw = (virtualpadHeight*4)/5;
						// With height 180: the ring is 144 wide, alto is (36 >> 3) = 4, and the
						// corner dots sit 48 pixels from centre. Note that "h - d >> 1" parses as
						// (h - d) >> 1 = 18, because shift binds looser than minus.
						int alto = (virtualpadHeight-virtualpadDraw)>>3;
						// rect externo
						gl.setColor(255,255,255);
						gl.drawRoundRect(160- (virtualpadDraw>>1), 480-virtualpadHeight+ (virtualpadHeight-virtualpadDraw>>1), virtualpadDraw, virtualpadDraw, virtualpadDraw, virtualpadDraw);
						// vertice sup izq
						gl.fillRoundRect(160 -(alto>>1)-(virtualpadDraw/3), 480-(virtualpadHeight>>1)-(alto>>1)-(virtualpadDraw/3), alto, alto, alto, alto);
						// vertice sup der
						gl.fillRoundRect(160 -(alto>>1)+(virtualpadDraw/3), 480-(virtualpadHeight>>1)-(alto>>1)-(virtualpadDraw/3), alto, alto, alto, alto);
						// vertice inf izq
						gl.fillRoundRect(160 -(alto>>1)-(virtualpadDraw/3), 480-(virtualpadHeight>>1)-(alto>>1)+(virtualpadDraw/3), alto, alto, alto, alto);
						// vertice inf der
						gl.fillRoundRect(160 -(alto>>1)+(virtualpadDraw/3), 480-(virtualpadHeight>>1)-(alto>>1)+(virtualpadDraw/3), alto, alto, alto, alto);

						// circulo central
						gl.drawRoundRect(160 -(alto>>1) -(virtualpadHeight-virtualpadDraw>>1), 480-(virtualpadHeight>>1)-(alto>>1) -(virtualpadHeight-virtualpadDraw>>1), virtualpadHeight-virtualpadDraw, virtualpadHeight-virtualpadDraw, virtualpadHeight-virtualpadDraw, virtualpadHeight-virtualpadDraw);
						// bordes
						gl.drawRoundRect(160 -(alto>>1) -(((virtualpadHeight-virtualpadDraw)+(virtualpadHeight-virtualpadDraw>>1))>>1), 480-(virtualpadHeight>>1)-(alto>>1) -(((virtualpadHeight-virtualpadDraw)+(virtualpadHeight-virtualpadDraw>>1))>>1), (virtualpadHeight-virtualpadDraw)+(virtualpadHeight-virtualpadDraw>>1), (virtualpadHeight-virtualpadDraw)+(virtualpadHeight-virtualpadDraw>>1), (virtualpadHeight-virtualpadDraw)+(virtualpadHeight-virtualpadDraw>>1), (virtualpadHeight-virtualpadDraw)+(virtualpadHeight-virtualpadDraw>>1));

						// triangulos internos
						gl.setColor( 0x000000 );
						gl.fillTriangle( 160-(virtualpadHeight-virtualpadDraw>>2), 480-virtualpadHeight +  ((virtualpadHeight-virtualpadDraw>>1))+(virtualpadHeight-virtualpadDraw>>1), 160+(virtualpadHeight-virtualpadDraw>>2), 480-virtualpadHeight+(virtualpadHeight-virtualpadDraw>>1)+(virtualpadHeight-virtualpadDraw>>1), 160, 480-virtualpadHeight+(virtualpadHeight-virtualpadDraw>>1) );
						gl.fillTriangle( 160-(virtualpadHeight-virtualpadDraw>>2), 480-(virtualpadHeight-virtualpadDraw>>1)-(virtualpadHeight-virtualpadDraw>>1), 160+(virtualpadHeight-virtualpadDraw>>2), 480-(virtualpadHeight-virtualpadDraw>>1)-(virtualpadHeight-virtualpadDraw>>1), 160, 480-(virtualpadHeight-virtualpadDraw>>1) );
						// izquierdo
						gl.fillTriangle( 160 - (virtualpadDraw>>1), 480-virtualpadHeight+(virtualpadHeight-virtualpadDraw>>1) + (virtualpadDraw>>1), 160 - (virtualpadDraw>>1)+(virtualpadHeight-virtualpadDraw>>1), 480-virtualpadHeight+(virtualpadHeight-virtualpadDraw>>2)+(virtualpadDraw>>1)+(virtualpadHeight-virtualpadDraw>>1), 160 - (virtualpadDraw>>1)+(virtualpadHeight-virtualpadDraw>>1), 480-virtualpadHeight+(virtualpadHeight-virtualpadDraw>>1)+(virtualpadDraw>>1)-(virtualpadHeight-virtualpadDraw>>2) );
						// derecha
						gl.fillTriangle( 160 - (virtualpadDraw>>1) + virtualpadDraw, 480-virtualpadHeight+(virtualpadHeight-virtualpadDraw>>1) + (virtualpadDraw>>1), 160 - (virtualpadDraw>>1) + virtualpadDraw -(virtualpadHeight-virtualpadDraw>>1), 480-virtualpadHeight+(virtualpadHeight-virtualpadDraw>>2)+(virtualpadDraw>>1)+(virtualpadHeight-virtualpadDraw>>1), 160 - (virtualpadDraw>>1) + virtualpadDraw -(virtualpadHeight-virtualpadDraw>>1), 480-virtualpadHeight+(virtualpadHeight-virtualpadDraw>>1)+(virtualpadDraw>>1)-(virtualpadHeight-virtualpadDraw>>2) );
 					}
				break;
			}
		}
		else 
			updateMenu(gl, gClear);
	}
	
}
