package com.renrolia.footballchampionship;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.PlayerListener;

/**
 * Canvas that runs the menu state machine; all menu state is held in static fields and updateMenu
 * is static.
 */
public class cGame extends Canvas implements Runnable,PlayerListener
{
	/**
	 * Height of the bottom touch-icon strip; the pause screen's touch zones stop this many pixels
	 * above the 480-pixel screen height.
	 */
	public static int TOUCH_ICON_SIZE_Y;

	/**
	 * Key codes set in state 7. Digit keys 49 to 57 are never accepted, and each action gets a
	 * different key.
	 */
	static int giKeyACTION=0;
	static int giKeyPAUSE=0;
	static int giKeyCANCEL=0;
	
	static cGame gTheGame;

	static boolean gEnableExecution;
	/**
	 * Current menu state; updateMenu switches on it and moves between values only through
	 * changeState.
	 */
	static byte gState;
	static byte gStateFootball, gStatePenalty=0;
	/**
	 * Per-state call counter. States treat 1 as their first call, and updateMenu raises it by one
	 * per call up to 10.
	 */
	static byte giIterator=0;
	static byte giSelection=0;
	/**
	 * Stays -1 until a language is picked on the first screen, then holds 0 or 1 and indexes the
	 * text tables.
	 */
	static int idioma=-1;
	static boolean vibration=false;
	
	/**
	 * Row picked in state 2 (0 to 2). It decides whether state 4's confirm changes state.
	 */
	static byte gTypeRunGameFootballSelected = -1;
	/**
	 * -1 means no saved round. State 3 then shows only its first row.
	 */
	static byte gRound = -1;
	static boolean gModeTwoPlayers = false;
	static boolean gControlSystemMode = true;
	static cWorld gWorld = null;

	/**
	 * Allocated with 8 entries in init step 5. Entry 7 holds the y of the selected row, where the
	 * ball icons are drawn.
	 */
	static short[] gMariconadaBalon;
	/**
	 * Allocated with 8 entries in init step 5. Entries 4 to 7 are the x,y of the two arrows, and
	 * entry 0 chooses the last drawImage argument for each.
	 */
	static short[] gMariconadaFlechas;
	/**
	 * Digits typed so far of the unlock sequence in state 9; null while no sequence is in
	 * progress.
	 */
	static Vector gKeyCodesTeam = null;
	static boolean gEnableTeam = false;

	/**
	 * Start time of the current timed init step in state 0.
	 */
	static long ms_lInitMillics;

	/**
	 * Row labels are drawn at x = 320 / divisor, which is 160 with divisor 2.
	 */
	static int divisor = 2;
	static int alineacion = 1;

	static boolean VIBRATION_SUPPORTED=false;
	/**
	 * Text y of each row, used as the top of that row's touch band. An entry is written only while
	 * it is 0, and the array is shared by every screen, so the first screen that paints a row
	 * fixes its band.
	 */
	static int[] TshiftYFont = new int[5]; 
	
	/**
	 * Init step of state 0: 1 to 7 load and show splash images, and 8 or more show the language
	 * and sound screen.
	 */
	static int ms_iInitState=1;

	// Menu state machine: input handling and painting of the menu screens.
	public static void updateMenu( Graphics gl, boolean _bPaint ) throws Exception {
		// The counter stops at 10, so "== 1" marks the first call in a state and values 2 to 9 can
		// schedule one step per call.
		if( giIterator < 10 ) {
			giIterator++;
		}

		switch (gState) {
		case 0:
			// One init step runs per call so the loading screen can repaint between image loads.
			switch( ms_iInitState ) {
			case 1:
				resetLoadingBar();
				loadFATImages();
				loadImage( 4 );
				ms_iInitState++;
				break;
			case 2:
				// Draw loading bar once.
				ms_iInitState++;
				break;
			case 3:
				loadImage( 5 );
				freeRunGameFootball( false );
				ms_iInitState++;
				break;
			case 4:
				loadImage( 0 );
				ms_iInitState++;
				// Starts the timer for image 0, which step 5 paints.
				ms_lInitMillics = System.currentTimeMillis();
				break;
				
			case 5:
				// Image 0 stays on screen at least 1000 ms. Image 0 is freed only after the other
				// menu images are loaded, and no later step draws it.
				if( System.currentTimeMillis() - ms_lInitMillics > 1000 ) {
					loadImage( 26 );
					loadImage( 27 );
					loadImage( 28 );
					loadImage( 3 );
					loadImage( 1 );
					loadImage( 8 );
					loadImage( 9 );
					loadImage( 24 );
					
					// The arrays are kept if they already exist, so re-entering state 0 reuses
					// them.
					if( gMariconadaBalon == null ) {
						gMariconadaBalon = new short[8];
					}
					if( gMariconadaFlechas == null ) {
						gMariconadaFlechas = new short[8];
					}
					cWorld.resetMariconadaBalon( true );
					freeImage( 0 );
					ms_iInitState++;
					ms_lInitMillics = System.currentTimeMillis();
				}
				break;
				
			case 6:
				// Image 1 stays at least 2000 ms before it is freed and image 2 is loaded.
				if( System.currentTimeMillis() - ms_lInitMillics > 2000 ) {
					loadConfiguration();
					freeImage( 1 );
					loadImage( 2 );
					ms_iInitState++;
					ms_lInitMillics = System.currentTimeMillis();
				}
				break;
			case 7:
				if( System.currentTimeMillis() - ms_lInitMillics > 2000 ) {
					enableSoftkeysMenu();
					// A nonzero gStatePenalty skips the language and sound screen and goes
					// straight to state 1. Every exit from that screen sets it back to 0.
					if (gStatePenalty!=0) {
						changeState((byte)1);gStatePenalty=0;
						// The fill is done here because the return skips the paint block below.
						gl.setClip(0, 0, 320, 480 );
						gl.setColor( 0x0997D2 );
						gl.fillRect( 0, 0, 320, 480 );			
						return ;
					}
					ms_iInitState++;
					ms_lInitMillics = System.currentTimeMillis();
				}
				
				break;
			default:
				// On the first pass (idioma still -1), confirming picks the language. On the
				// second pass, the same two rows choose sound, and row 0 turns sound on.
				switch( getInput() ) {
				case -6:
				case 8:
				case 53:
					// The choice is saved at once, and the method returns while staying in state
					// 0, so the same screen comes back as the sound question.
					if (idioma==-1) {
						idioma=giSelection;
						RecordLanguage.openLanguage();
						RecordLanguage.writeLanguage(""+idioma);
						RecordLanguage.closeLanguage();
						return ;
					}
					
					SndManager.ms_bSound = giSelection == 0;
					changeState( (byte)1 );
					gStatePenalty=0;
					return ;
					
				case 1:
				case 2:
				case 50:
				case 52:
					giSelection = 0;
					cWorld.resetMariconadaBalon( false );
					break;
					
				case 5:
				case 6:
				case 54:
				case 56:
					giSelection = 1;
					cWorld.resetMariconadaBalon( false );
					break;
				} // end switch()
				break;
			} // end sub-switch()

			if( _bPaint ) {
				switch( ms_iInitState ) {
				case 1:
				case 2:
				case 3:
				case 4:
					renderLoadingScreen( gl, 8, 0, true, getTextoStatic(4, 2,-1,-1) );
					break;
				case 5:
					gl.setClip( 0, 0, 320, 480 );
					gl.setColor( 0xFFFFFF );
					gl.fillRect( 0, 0, 320, 480 );
					drawImage( gl, 0, 0, 0, 0 );
					break;
				case 6:
					gl.setClip( 0, 0, 320, 480 );
					gl.setColor( 0x000000 );
					gl.fillRect( 0, 0, 320, 480 );
					drawImage( gl, 1, 0, 0, 0 );
					break;
					
				default:
					cWorld.clearScreen( gl );
					// Header bar at 189 and rows at 203 and 233.
					int yIni=189;
					if (yIni<0) yIni=0;
					
					// Before a language is chosen, gsNews is indexed by the highlighted row, so
					// the prompt shows in the language under the cursor.
					if (idioma==-1)
						drawGoodBarWithCenteredText( gl , Texts.gsNews[giSelection][0], 2, 1, 9,0, 0x448843, 320, 14, 0, yIni, true );
					else	
						drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 0, 0, -1), 2, 1, 9,0, 0x448843, 320, 14, 0, yIni, true );
					
					yIni+=14;
					
					// A bar with empty text returns the y offset for the row's label. The selected
					// row gets style 2 and the red colour.
					int shiftYFont=drawGoodBarWithCenteredText(gl, "", 0,-1,  8,giSelection==0?2:1, giSelection==0?0xAA4444:0xC7D962, 320, 30, 0, yIni, false);
					if( TshiftYFont[0] == 0 ) {
						TshiftYFont[0] = yIni+shiftYFont;
					}
					
					if (idioma==-1)
						drawGameString( gl, Texts.gsNews[giSelection][1],  320/ divisor, yIni+shiftYFont,  0 , alineacion );
					else		
						drawGameString( gl, getTextoStatic( 3, 0, 1, -1),  320/ divisor, yIni+shiftYFont,  0 , alineacion );
					
					if( giSelection == 0 ) {
						gMariconadaBalon[7] = (short)yIni;
					}
					yIni += 30;
					
					shiftYFont=drawGoodBarWithCenteredText(gl,"", 0, -1, 8,giSelection==1?2:1, giSelection==1?0xAA4444:0xC7D962, 320, 30, 0, yIni, false);
					if( TshiftYFont[1] == 0 ) {
						TshiftYFont[1] = yIni+shiftYFont;
					}
					if (idioma==-1)
						drawGameString( gl, Texts.gsNews[giSelection][2],  320 / divisor, yIni+shiftYFont,  0 , alineacion );
					else
						drawGameString( gl, getTextoStatic(3, 0, 2, -1), 320 / divisor, yIni+shiftYFont,  0 , alineacion );
					
					if( giSelection == 1 ) {
						gMariconadaBalon[7] = (short)yIni;
					}
					break;
				}

				// Ball icons and arrows are drawn only from step 7 on, once step 5 has loaded
				// images 24 and 3 and allocated both arrays. The ball y is row y + 15 - 8, so a
				// row at 203 gives 210.
				if( ms_iInitState > 6 ) {
					// Draw mariconada balon: &)
					drawImage( gl, 24 , 4, gMariconadaBalon[7]+15-8, 5 );
					drawImage( gl, 24 , 300, gMariconadaBalon[7]+15-8, 5 );

					// Draw arrows.
					cWorld.updateMariconadaFlechas();
					drawImage( gl, 3, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
					drawImage( gl, 3, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
				}
			}

			// Row 0's band runs from its text y to row 1's text y, and row 1's band runs 30 pixels
			// below its own.
			if( GameScreenTouched( 0, TshiftYFont[0], 320, TshiftYFont[1], false, true ) ) {
					giSelection=0;
			}
			
			if( GameScreenTouched( 0, TshiftYFont[1], 320, TshiftYFont[1]+30, false, true ) ) {
					giSelection=1;
			}
			
			// Releasing inside a band confirms that row, the same as the confirm keys do.
			if( GameScreenTouchedReleased( 0, TshiftYFont[0], 320, TshiftYFont[1] ) ) {
				giSelection=0;
				if (idioma==-1) {
					idioma=giSelection;
					RecordLanguage.openLanguage();
					RecordLanguage.writeLanguage(""+idioma);
					RecordLanguage.closeLanguage();		
					
					return ;
				}
				if (giSelection==0)
					SndManager.ms_bSound=true;
				else
					SndManager.ms_bSound=false;

				changeState( (byte)1 );
				gStatePenalty=0;
				return ;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[1], 320, TshiftYFont[1]+30 ) ) {
				giSelection=1;
				
				if (idioma==-1) {
					idioma=giSelection;
					RecordLanguage.openLanguage();
					RecordLanguage.writeLanguage(""+idioma);
					RecordLanguage.closeLanguage();		
					
					return ;
				}
				if (giSelection==0)
					SndManager.ms_bSound=true;
				else
					SndManager.ms_bSound=false;

				changeState( (byte)1 );
				gStatePenalty=0;
				return ;
			}
			
			// Softkey 0 confirms the highlighted row.
			if( GameScreenSoftkeyReleased( 0 ) ) {
				if (idioma==-1) {
					idioma=giSelection;
					RecordLanguage.openLanguage();
					RecordLanguage.writeLanguage(""+idioma);
					RecordLanguage.closeLanguage();		
					
					return ;
				}
				if (giSelection==0)
					SndManager.ms_bSound=true;
				else
					SndManager.ms_bSound=false;

				changeState( (byte)1 );
				gStatePenalty=0;
				return ;
			}
			
			break;

		case 1:
			// First call: plays sound 0 and loads images 2, 3, 8 and 9.
			if( giIterator == 1 ) { // First execution???

				playSound(0,1);
				VibrationStart( 500 );

				loadImage( 2 );
				loadImage( 3 );
				loadImage( 8 );
				loadImage( 9 );
				gStateFootball = 0;
				giSelection = 0;
			}
			else {
				// Only this state keeps counting past 10. From 80 on, the device vibrates every
				// call until any input (anything but -10000) puts the counter back to 10.
				if( giIterator >= 10 ) {
					giIterator++;
				}
				if( giIterator >= 80 ) {
					if( giIterator == 160 ) {
						playSound(0,1);
					}
					VibrationStart( 500 );
					if( getInput() != -10000 ) {
						giIterator = 10;
					}
				}
				else {
					switch (getInput()) {
					// Back goes to state 10, the same as softkey 1.
					case -7:
						changeState( (byte)10 );
						return ;
						
					case -6:
					case 8:
					case 53:
						playSound(2,1);
						VibrationStart( 500 );
						// Row to state: 0 to 2, 1 to 6, 2 to 5, 3 to 9, 4 to 11, 5 to 10.
						switch (giSelection) {
						case 0:
							changeState( (byte)2 );
							return ;
							
						case 1:
							changeState( (byte)6 );
							return ;
							
						case 2:
							changeState( (byte)5 );
							return ;
							
						case 3:
							changeState( (byte)9 );
							return ;
							
						case 4:
							changeState( (byte)11 );
							return ;
							
						case 5:
							changeState( (byte)10 );
							return ;
							
						} // end switch()
						break;
						
					case 1:
					case 2:
					case 50:
					case 52:
						playSound(1,1);
						VibrationStart( 500 );
						// Value 4 is skipped both ways (up from 5 goes to 3, down from 3 goes to
						// 5), so keys reach only the five painted rows 0, 1, 2, 3 and 5.
						giSelection--;
						if( giSelection == 4 ) {
							giSelection = 3;
						}
						if( giSelection < 0 ) {
							giSelection = 5;
						}
						cWorld.resetMariconadaBalon( false );
						break;
						
					case 5:
					case 6:
					case 54:
					case 56:
						playSound(1,1);
						VibrationStart( 500 );
						giSelection++;
						if( giSelection == 4 ) {
							giSelection = 5;
						}
						if( giSelection > 5 ) {
							giSelection = 0;
						}
						cWorld.resetMariconadaBalon( false );
						break;
					} // end switch()
				}
			}
			if( _bPaint ) {
				cWorld.clearScreen( gl );
				// Header at 144, then rows at 158, 188, 218, 248 and 278.
				int yIni=144;
				if (yIni<0) yIni=0;
				drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 1, 0, -1), 2, 1, 9,0, 0x448843, 320, 14, 0, yIni, true );
				yIni += 14;
				int shiftYFont = drawGoodBarWithCenteredText(gl, "", 0,-1, 8, giSelection == 0 ?2:1, giSelection == 0 ? 0xAA4444: 0xC7D962, 320, 30, 0, yIni, false);
				if( TshiftYFont[0] == 0 ) {
					TshiftYFont[0] = yIni+shiftYFont;
				}
				drawGameString( gl, getTextoStatic(3, 1, 1, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 0 ) {
					gMariconadaBalon[7] = (short)yIni;
				}

				yIni += 30;
				shiftYFont = drawGoodBarWithCenteredText( gl ,"", 0, -1, 8, giSelection == 1 ? 2:1, giSelection == 1 ? 0xAA4444: 0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[1] == 0 ) {
					TshiftYFont[1] = yIni+shiftYFont;
				}
				drawGameString( gl , getTextoStatic(3, 1, 2, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 1 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				yIni += 30;
				shiftYFont = drawGoodBarWithCenteredText( gl ,"", 0,-1,  8, giSelection==2?2:1, giSelection==2?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[2] == 0 ) {
					TshiftYFont[2] = yIni+shiftYFont;
				}
				drawGameString( gl , getTextoStatic(3, 1, 3, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 2 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				yIni += 30;
				shiftYFont = drawGoodBarWithCenteredText( gl ,"", 0, -1, 8, giSelection==3?2:1, giSelection==3?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[3] == 0 ) {
					TshiftYFont[3] = yIni+shiftYFont;
				}
				drawGameString( gl , getTextoStatic(3, 1, 4, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 3 ) {
					gMariconadaBalon[7] = (short)yIni;
				}

				yIni += 30;
				// The fifth painted row is selection 5, but its text y is cached in slot 4.
				shiftYFont = drawGoodBarWithCenteredText( gl ,"", 0, -1, 8, giSelection==5?2:1, giSelection==5?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[4] == 0 ) {
					TshiftYFont[4] = yIni+shiftYFont;
				}
				drawGameString( gl , getTextoStatic(3, 1, 5, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 5 ) {
					gMariconadaBalon[7] = (short)yIni;
				}

				// Draw mariconada balon: &)
				drawImage( gl, 24 , 4, gMariconadaBalon[7]+15-8, 5 );
				drawImage( gl, 24 , 300, gMariconadaBalon[7]+15-8, 5 );

				// Draw arrows.
				cWorld.updateMariconadaFlechas();
				drawImage( gl, 3, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
				drawImage( gl, 3, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
			}
			
			// Each band lies between consecutive cached text y values. The last band runs 30
			// pixels.
			if( GameScreenTouched( 0, TshiftYFont[0], 320, TshiftYFont[1], false, true ) ) {
					giSelection=0;
			}
			
			if( GameScreenTouched( 0, TshiftYFont[1], 320, TshiftYFont[2], false, true ) ) {
					giSelection=1;
			}
			
			if( GameScreenTouched( 0, TshiftYFont[2], 320, TshiftYFont[3], false, true ) ) {
					giSelection=2;
			}
			
			if( GameScreenTouched( 0, TshiftYFont[3], 320, TshiftYFont[4], false, true ) ) {
					giSelection=3;
			}
			
			if( GameScreenTouched( 0, TshiftYFont[4],320, TshiftYFont[4]+30, false, true ) ) {
					giSelection=5;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[0], 320, TshiftYFont[1] ) ) {
				playSound(2,1);
				VibrationStart( 500 );
				giSelection=0;
				changeState( (byte)2 );
				return ;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[1], 320, TshiftYFont[2] ) ) {
				playSound(2,1);
				VibrationStart( 500 );
				giSelection=1;
				changeState( (byte)6 );
				return ;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[2], 320, TshiftYFont[3] ) ) {
				playSound(2,1);
				VibrationStart( 500 );
				giSelection=2;
				changeState( (byte)5 );
				return ;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[3], 320, TshiftYFont[4] ) ) {
				playSound(2,1);
				VibrationStart( 500 );
				giSelection=3;
				changeState( (byte)9 );
				return ;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[4], 320,  TshiftYFont[4]+30) ) {
				playSound(2,1);
				VibrationStart( 500 );
				giSelection=5;
				changeState( (byte)10 );
				return ;
			}
			
			if( GameScreenSoftkeyReleased( 0 ) ) {
				playSound(2,1);
				VibrationStart( 500 );
				switch (giSelection) {
				case 0:
					changeState( (byte)2 );
					return ;
					
				case 1:
					changeState( (byte)6 );
					return ;
					
				case 2:
					changeState( (byte)5 );
					return ;

				case 3:
					changeState( (byte)9 );
					return ;
					
				case 4:
					changeState( (byte)11 );
					return ;
					
				case 5:
					changeState( (byte)10 );
					return ;
				}
			}
			
			if( GameScreenSoftkeyReleased( 1 ) ) {
				changeState( (byte)10 );
				return ;
			}
			break;
			
		case 2:
			if( giIterator == 1 ) { // First execution???
				giSelection = 0;
			}
			else {
				switch (getInput()) {
				case -7:
					changeState( (byte)1 );
					return ;
					
				case -6:
				case 8:
				case 53:
					playSound(2,1);
					VibrationStart( 500 );
					switch (giSelection) {
					case 0:
						// The chosen row is kept in gTypeRunGameFootballSelected. Row 0 goes to
						// state 3, and rows 1 and 2 go straight to state 12.
						gTypeRunGameFootballSelected = (byte)giSelection;
						changeState( (byte)3 );
						return ;
						
					case 1:
						gTypeRunGameFootballSelected = (byte)giSelection;
						changeState( (byte)12 );
						return ;
						
					case 2:
						gTypeRunGameFootballSelected = (byte)giSelection;
						changeState( (byte)12 );
						return ;
						
					} // end switch()
					break;
					
				case 1:
				case 2:
				case 50:
				case 52:
					playSound(1,1);
					VibrationStart( 500 );
					giSelection--;
					if( giSelection < 0 ) {
						giSelection = 2;
					}
					cWorld.resetMariconadaBalon( false );
					break;
					
				case 5:
				case 6:
				case 54:
				case 56:
					playSound(1,1);
					VibrationStart( 500 );
					giSelection++;
					if( giSelection >= 3 ) {
						giSelection = 0;
					}
					cWorld.resetMariconadaBalon( false );
					break;
				} // end switch()
			}
			if( _bPaint ) {
				cWorld.clearScreen( gl );
				// Header at 174, rows at 188, 218 and 248.
				int yIni=174;
				if (yIni<0) yIni=0;
				drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 2, 0, -1) , 2, 1, 9,0, 0x448843, 320, 14, 0, yIni, true );
				yIni+=14;
				int shiftYFont=drawGoodBarWithCenteredText(gl, "", 0, -1, 8, giSelection==0?2:1, giSelection==0?0xAA4444:0xC7D962, 320, 30, 0, yIni, false);
				if( TshiftYFont[0] == 0 ) {
					TshiftYFont[0] = yIni+shiftYFont;
				}
				drawGameString( gl, getTextoStatic( 3, 2, 1, -1), 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 0 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				yIni += 30;
				shiftYFont=drawGoodBarWithCenteredText( gl , "", 0, -1, 8, giSelection==1?2:1, giSelection==1?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[1] == 0 ) {
					TshiftYFont[1] = yIni+shiftYFont;
				}
				drawGameString( gl , getTextoStatic( 3, 2, 2, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 1 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				yIni += 30;
				shiftYFont=drawGoodBarWithCenteredText( gl , "", 0, -1, 8, giSelection==2?2:1, giSelection==2?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[2] == 0 ) {
					TshiftYFont[2] = yIni+shiftYFont;
				}
				
				drawGameString( gl, getTextoStatic( 3, 2, 3, -1), 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 2 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				// Draw mariconada balon: &)
				drawImage( gl, 24 , 4, gMariconadaBalon[7]+15-8, 5 );
				drawImage( gl, 24 , 300, gMariconadaBalon[7]+15-8, 5 );
				
				// Draw arrows.
				cWorld.updateMariconadaFlechas();
				drawImage( gl, 3, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
				drawImage( gl, 3, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
			}
			
			if( GameScreenTouched( 0, TshiftYFont[0], 320, TshiftYFont[1], false, true ) ) {
				playSound(1,1);
				VibrationStart( 500 );
				giSelection=0;
				cWorld.resetMariconadaBalon( false );
			}
			
			if( GameScreenTouched( 0, TshiftYFont[1], 320, TshiftYFont[2], false, true ) ) {
				playSound(1,1);
				VibrationStart( 500 );
				giSelection=1;
				cWorld.resetMariconadaBalon( false );
			}
			
			if( GameScreenTouched( 0, TshiftYFont[2], 320, TshiftYFont[2]+30, false, true ) ) {
				playSound(1,1);
				VibrationStart( 500 );
				giSelection=2;
				cWorld.resetMariconadaBalon( false );
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[0], 320, TshiftYFont[1] ) ) {
				giSelection=0;
				gTypeRunGameFootballSelected = (byte)giSelection;
				changeState( (byte)3 );
				return ;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[1], 320, TshiftYFont[2] ) ) {
				giSelection=1;
				gTypeRunGameFootballSelected = (byte)giSelection;
				changeState( (byte)12 );
				return ;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[2], 320, TshiftYFont[2]+30 ) ) {
				giSelection=2;
				gTypeRunGameFootballSelected = (byte)giSelection;
				changeState( (byte)12 );
				return ;
			}
			
			if( GameScreenSoftkeyReleased( 0 ) ) {
				playSound(2,1);
				VibrationStart( 500 );
				switch (giSelection) {
				case 0:
					gTypeRunGameFootballSelected = (byte)giSelection;
					changeState( (byte)3 );
					return ;
					
				case 1:
					gTypeRunGameFootballSelected = (byte)giSelection;
					changeState( (byte)12 );
					return ;
					
				case 2:
					gTypeRunGameFootballSelected = (byte)giSelection;
					changeState( (byte)12 );
					return ;
				}
			}
			
			if( GameScreenSoftkeyReleased( 1 ) ) {
				changeState( (byte)1 );
				return ;
			}
			break;
			
		case 3:
			// Call 1 resets and paints the loading bar. Call 2 loads the configuration, which may
			// set gRound, and starts on the second row when a saved round exists.
			switch( giIterator ) {
			case 1:
				resetLoadingBar();
				break;
				
			case 2:
				loadConfiguration();
				if( gRound == -1 ) {
					giSelection = 0;
				}
				else {
					giSelection = 1;
				}
				break;
				
			default:
				switch (getInput()) {
				case -7:
					changeState( (byte)1 );
					return ;
					
				case -6:
				case 8:
				case 53:
					playSound(2,1);
					VibrationStart( 500 );
					// Row 0 clears the saved round and sets gEnableExecution. Row 1 keeps gRound
					// and clears gEnableExecution. Both go to state 12.
					if( giSelection == 0 ) {
						gRound = -1;
						gEnableExecution = true;
						changeState( (byte)12 );
						return ;
					}
					
					gEnableExecution = false;
					changeState( (byte)12 );
					return ;
					
				case 1:
				case 2:
				case 50:
				case 52:
					playSound(1,1);
					VibrationStart( 500 );
					// With no saved round only row 0 exists, so up and down keep it at 0.
					if( gRound == -1 ) {
						giSelection = 0;
					}
					else {
						giSelection--;
						if( giSelection < 0 ) {
							giSelection = 1;
						}
					}
					cWorld.resetMariconadaBalon( false );
					break;
					
				case 5:
				case 6:
				case 54:
				case 56:
					playSound(1,1);
					VibrationStart( 500 );
					if( gRound == -1 ) {
						giSelection = 0;
					}
					else {
						giSelection++;
						if( giSelection > 1 ) {
							giSelection = 0;
						}
					}
					cWorld.resetMariconadaBalon( false );
					break;
				} // end switch()
				break;
			} // end sub-switch()
			
			if( _bPaint ) {
				switch( giIterator ) {
				case 1:
					renderLoadingScreen( gl, 2, 0, true, getTextoStatic(4, 2, -1, -1) );
					break;
					
				default:
					cWorld.clearScreen( gl );
					int yIni=189;
					if (yIni<0) yIni=0;
					drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 3, 0, -1), 2, 1, 9, 0, 0x448843, 320, 14, 0, yIni, true );
					
					yIni+=14;
					int shiftYFont=drawGoodBarWithCenteredText( gl , "", 0,-1,  8, giSelection==0?2:1, giSelection==0?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
					if( TshiftYFont[0] == 0 ) {
						TshiftYFont[0] = yIni+shiftYFont;
					}
					
					drawGameString( gl , getTextoStatic( 3, 3, 1, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
					if( giSelection == 0 ) {
						gMariconadaBalon[7] = (short)yIni;
					}
					
					// Draw current round?
					if( gRound != -1 ) {
						yIni += 30;
						shiftYFont = drawGoodBarWithCenteredText( gl , "", 0,-1,8,  giSelection == 1 ? 2:1, giSelection == 1 ? 0xAA4444: 0xC7D962, 320, 30, 0, yIni, false );
						if( TshiftYFont[1] == 0 ) {
							TshiftYFont[1] = yIni+shiftYFont;
						}
						
						drawGameString( gl , getTextoStatic( 3, 3, 2, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
						if( giSelection == 1 ) {
							gMariconadaBalon[7] = (short)yIni;
						}
					}
					break;
				}
				
				// Skipped on call 1, when the loading screen is painted instead.
				if( giIterator > 1 ) {
					// Draw mariconada balon: &)
					drawImage( gl, 24 , 4, gMariconadaBalon[7]+15-8, 5 );
					drawImage( gl, 24 , 300, gMariconadaBalon[7]+15-8, 5 );

					// Draw arrows.
					cWorld.updateMariconadaFlechas();
					drawImage( gl, 3, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
					drawImage( gl, 3, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
				}
			}
			
			// The touch bands depend on whether the second row is painted. Without a round, only
			// row 0 has a 30-pixel band.
			if( gRound != -1 ) {
				if( GameScreenTouched( 0, TshiftYFont[0], 320, TshiftYFont[1], false, true ) ) {
					playSound(1,1);
					VibrationStart( 500 );
					giSelection=0;
					cWorld.resetMariconadaBalon( false );
				}
				
				if( GameScreenTouched( 0, TshiftYFont[1], 320, TshiftYFont[1]+30, false, true ) ) {
					playSound(1,1);
					VibrationStart( 500 );
					giSelection=1;
					cWorld.resetMariconadaBalon( false );
				}
				
				if( GameScreenTouchedReleased( 0, TshiftYFont[0], 320, TshiftYFont[1] ) ) {
					giSelection=0;
					gRound = -1;
					gEnableExecution = true;
					changeState( (byte)12 );
					return ;
				}
				
				if( GameScreenTouchedReleased( 0, TshiftYFont[1], 320, TshiftYFont[1]+30 ) ) {
					giSelection=1;
					gEnableExecution = false;
					changeState( (byte)12 );
					return ;
				}
			}
			else {
				if( GameScreenTouched( 0, TshiftYFont[0], 320, TshiftYFont[0]+30, false, true ) ) {
					playSound(1,1);
					VibrationStart( 500 );
					giSelection=0;
					cWorld.resetMariconadaBalon( false );
				}
				
				if( GameScreenTouchedReleased( 0, TshiftYFont[0], 320, TshiftYFont[0]+30 ) ) {
					giSelection=0;
					gRound = -1;
					gEnableExecution = true;
					changeState( (byte)12 );
					return ;
				}
			}
			
			if( GameScreenSoftkeyReleased( 0 ) ) {
				playSound(2,1);
				VibrationStart( 500 );
				if( giSelection == 0 ) {
					gRound = -1;
					gEnableExecution = true;
					changeState( (byte)12 );
					return ;
				}
				
				gEnableExecution = false;
				changeState( (byte)12 );
				return ;
			}
			
			if( GameScreenSoftkeyReleased( 1 ) ) {
				changeState( (byte)1 );
				return ;
			}
			break;
		
		case 4:
			if( giIterator == 1 ) { // First execution???
				giSelection = 0;
			}
			else {
				switch (getInput()) {
				case -7:
					changeState( (byte)1 );
					return ;
					
				case -6:
				case 8:
				case 53:
					playSound(2,1);
					VibrationStart( 500 );
					// Row 0 clears gModeTwoPlayers and row 1 sets it. Only stored run types 0 to 2
					// move on to state 12.
					if( giSelection == 0 ) {
						gModeTwoPlayers = false;
					}
					else {
						gModeTwoPlayers = true;
					}
					switch (gTypeRunGameFootballSelected) {
					case 0:
						changeState( (byte)12 );
						break;
						
					case 1:
						changeState( (byte)12 );
						break;
						
					case 2:
						changeState( (byte)12 );
						break;
					}
					break;
					
				case 1:
				case 2:
				case 50:
				case 52:
					playSound(1,1);
					VibrationStart( 500 );					
					giSelection--;
					if( giSelection < 0 ) {
						giSelection = 1;
					}
					break;
					
				case 5:
				case 6:
				case 54:
				case 56:
					playSound(1,1);
					VibrationStart( 500 );
					giSelection++;
					if( giSelection > 1 ) {
						giSelection = 0;
					}
					break;
				} // end switch()
			}
			if( _bPaint ) {
				cWorld.clearScreen( gl );
				int yIni=189;
				if (yIni<0) yIni=0;
				// This screen fills no TshiftYFont entries and has no touch handling.
				drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 4, 0, -1), 2, 1, 9,0, 0, 320, 14, 0, yIni, true );
				yIni+=14;
				int shiftYFont=drawGoodBarWithCenteredText(gl, "", 0,-1, 8, giSelection==0?2:1, giSelection==0?0xAA4444:0xC7D962, 320, 30, 0, yIni, false);
				drawGameString( gl , getTextoStatic( 3, 4, 1, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 0 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				yIni += 30;
				shiftYFont=drawGoodBarWithCenteredText(gl, "", 0, -1, 8, giSelection==1?2:1, giSelection==1?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				drawGameString( gl , getTextoStatic( 3, 4, 2, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 1 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				if( giIterator > 1 ) {
					// Draw mariconada balon: &)
					drawImage( gl, 24 , 4, gMariconadaBalon[7]+15-8, 5 );
					drawImage( gl, 24 , 300, gMariconadaBalon[7]+15-8, 5 );
					
					// Draw arrows.
					cWorld.updateMariconadaFlechas();
					drawImage( gl, 3, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
					drawImage( gl, 3, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
				}
			}
			break;
			
		case 5:
			// giSelection is the help page, shown from text entry giSelection + 1. Going forward
			// from the last page leaves through recoverLastState. For example, with 4 entries,
			// pages 0 to 2 are shown and reaching 3 exits.
			if( giIterator != 1 ) {
				switch (getInput()) {
				case -7:
					recoverLastState();
					return ;
					
				case -6:
				case 5:
				case 6:
				case 8:
				case 53:
				case 54:
				case 56:
					giSelection++;
					// Exit?
					if( giSelection >= Texts.gTextsStates[idioma][5].length-1 ) {
						playSound(2,1);
						VibrationStart( 500 );
						recoverLastState();
						return ;
					}
					
					playSound(1,1);
					VibrationStart( 500 );
					break;
					
				case 1:
				case 2:
				case 50:
				case 52:
					playSound(1,1);
					VibrationStart( 500 );
					// Going back stops at the first page and does not wrap.
					giSelection--;
					if( giSelection < 0 ) {
						giSelection = 0;
					}
					break;
				}
			}
			if( _bPaint ) {
				cWorld.clearScreen( gl );
				drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 5, 0, -1) , 0, 1, 8,0, 0x448843, 320, 30, 0, 0, true );
				
				clearConstantRegion( gl, 2, 10 );

				// Formatted text: entries of <yShift>%<x>$<text>&, where x == -1 means wrapped text.
				String buf = getTextoStatic( 3, 5, giSelection+1, -1);
				// Text without any '&' is drawn wrapped at x 20, y 144.
				int indexTagFormatHelp = buf.indexOf( "&" );
				if( indexTagFormatHelp != -1 ) {
					int yTmpHelp = 144;
					int positionXNotCentered = -1;
					int extraYHeightShift = -1;

					while( buf.indexOf( "&" ) != -1 ) {
						// The number before '%' is added to y, and the number between '%' and '$'
						// is x. For x = -1, the text is wrapped at x 20 and y continues from the
						// returned value; otherwise it is one line and y moves down 8. For
						// example, "6%-1$A&12%40$B&" draws A wrapped at y 150, then B at x 40, 12
						// below where A ended. A malformed number throws NumberFormatException out
						// of updateMenu.
						extraYHeightShift = Integer.parseInt( buf.substring( 0, buf.indexOf( "%" ) ) );
						
						yTmpHelp += extraYHeightShift;
						positionXNotCentered = Integer.parseInt( buf.substring( buf.indexOf( "%" )+1, buf.indexOf( "$" ) ));
						
						if( positionXNotCentered == -1 ) {
							String s = buf.substring( buf.indexOf( "$" )+1, buf.indexOf( "&" ) );
							positionXNotCentered = 20;
							yTmpHelp = drawGameMultilineString( gl, s, positionXNotCentered, yTmpHelp, 320, 2, 1, false );
						}
						else {
							drawGameString( gl, buf.substring( buf.indexOf( "$" )+1, buf.indexOf( "&" ) ), positionXNotCentered, yTmpHelp, 2, -1 );
							yTmpHelp += 8;
						}

						// The consumed entry is dropped. Text after the last '&' is never drawn.
						buf = buf.substring(  buf.indexOf( "&" )+1, buf.length() );
					}
				}
				else {
					drawGameMultilineString( gl, buf, 20, 144, 320, 2, 1, false );
				}

				// Display arrows.
				cWorld.updateMariconadaFlechas();
				drawImage( gl, 3, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
				drawImage( gl, 3, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
			}

			if( GameScreenSoftkeyReleased( 0 ) ) {
				giSelection++;
				// Exit?
				if( giSelection >= Texts.gTextsStates[idioma][5].length-1 ) {
					playSound(2,1);
					VibrationStart( 500 );
					recoverLastState();
					return ;
				}
				
				playSound(1,1);
				VibrationStart( 500 );
			}
			
			if( GameScreenSoftkeyReleased( 1 ) ) {
				recoverLastState();
				return ;
			}
			break;
			
		case 6:
			if( giIterator != 1 ) {
				switch (getInput()) {
				case -7:
					// Back goes to the pause state 13 while a world exists, and to the main menu
					// otherwise.
					if( gWorld == null ) {
						changeState( (byte)1 );
						return ;
					}
					changeState( (byte)13 );
					return ;
					
				case -6:
				case 8:
				case 53:
					playSound(2,1);
					VibrationStart( 500 );
					switch (giSelection) {
					case 0: // Music options.
						// Music is stopped before the flag flips, so nothing keeps playing after
						// sound is turned off.
						SndManager.StopMusic();
						SndManager.ms_bSound = !SndManager.ms_bSound;
						return ;
					case 1: // Control options.
						changeState( (byte)8 );
						return ;
					case 2: // Language options.
						// Switches between languages 0 and 1 and saves the choice right away.
						idioma=(idioma+1)%2;
						RecordLanguage.openLanguage();
						RecordLanguage.writeLanguage(""+idioma);
						RecordLanguage.closeLanguage();
						return ;
					case 3: // Vibration options.
						vibration=!vibration;
						return ;
					default:
						return ;
					}
					
				case 1:
				case 2:
				case 50:
				case 52:
					playSound(1,1);
					VibrationStart( 500 );
					giSelection--;
					// Row 3 (vibration) exists only when vibration is supported, so the wrap limit
					// is 3 or 2.
					if( giSelection < 0 ) {
						if( VIBRATION_SUPPORTED ) {
							giSelection = 3;
						}
						else {
							giSelection = 2;
						}
					}
					cWorld.resetMariconadaBalon( false );
					break;
					
				case 5:
				case 6:
				case 54:
				case 56:
					{
						playSound(1,1);
						VibrationStart( 500 );
						giSelection++;
						int tope;
						if( VIBRATION_SUPPORTED ) {
							tope = 3;
						}
						else {
							tope = 2;
						}
						if( giSelection > tope ) {
							giSelection = 0;
						}
						cWorld.resetMariconadaBalon( false );
						break;
					}
				} // end switch()
			}
			if( _bPaint ) {
				cWorld.clearScreen( gl );
				int yIni=189;
				if (yIni<0) yIni=0;
				drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 6, 0, -1) , 2, 1, 9,0, 0x448843, 320, 14, 0, yIni, true );
				yIni+=14;
				int shiftYFontS=drawGoodBarWithCenteredText(gl, "", 0,-1, 8, giSelection==0?2:1, giSelection==0?0xAA4444:0xC7D962, 320, 30, 0, yIni, false);
				if( TshiftYFont[0] == 0 ) {
					TshiftYFont[0] = yIni+shiftYFontS;
				}
				
				drawGameString( gl, getTextoStatic(3, 6, 3, -1), 320 / divisor, yIni+shiftYFontS,  0 , alineacion );
				// The current value is drawn right-aligned at x 316, using text entry 1 when sound
				// is on and 2 when it is off.
				drawGameString( gl, getTextoStatic( 3, 6, SndManager.ms_bSound?1:2, -1), 316, yIni+shiftYFontS,  2 , 2 );
				if( giSelection == 0 ) {
					gMariconadaBalon[7] = (short)yIni;
				}

				yIni += 30;
				int shiftYFont=drawGoodBarWithCenteredText( gl , "", 0,-1, 8, giSelection==1?2:1, giSelection==1?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[1] == 0 ) {
					TshiftYFont[1] = yIni+shiftYFont;
				}
				drawGameString( gl, getTextoStatic( 3, 6, 5, -1),  320 / divisor, yIni+shiftYFont,  0 , alineacion);
				// Only the first two characters of the control mode's label are shown as its
				// value.
				if (gControlSystemMode)
				drawGameString( gl, getTextoStatic( 2, 3, 1, -1).substring( 0, 2 ), 316, yIni+shiftYFont,  2 , 2 );
				else
				drawGameString( gl, getTextoStatic( 2, 3, 2, -1).substring( 0, 2 ), 316, yIni+shiftYFont,  2 , 2 );
				if( giSelection == 1 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				yIni += 30;
				shiftYFontS=drawGoodBarWithCenteredText(gl, "", 0,-1, 8, giSelection==2?2:1, giSelection==2?0xAA4444:0xC7D962, 320, 30, 0, yIni, false);
				if( TshiftYFont[2] == 0 ) {
					TshiftYFont[2] = yIni+shiftYFontS;
				}
				drawGameString( gl, Texts.gsNews[idioma][0],  320 / divisor, yIni+shiftYFontS,  0 , alineacion);
				// Entry 14 of gsNews is the current language's value text. Vibration uses entry 3
				// as its label and 4 or 5 as its value.
				drawGameString( gl, Texts.gsNews[idioma][0+14],  316, yIni+shiftYFontS,  2 , 2);
				if( giSelection == 2 ) {
					gMariconadaBalon[7] = (short)yIni;
				}

				if (VIBRATION_SUPPORTED) {
				yIni += 30;
				int shiftYFontV=drawGoodBarWithCenteredText(gl, "", 0,-1, 8, giSelection==3?2:1, giSelection==3?0xAA4444:0xC7D962, 320, 30, 0, yIni, false);
				if( TshiftYFont[3] == 0 ) {
					TshiftYFont[3] = yIni+shiftYFontV;
				}
				drawGameString( gl, Texts.gsNews[idioma][0+3],  320 / divisor, yIni+shiftYFontV,  0 , alineacion);
				drawGameString( gl, Texts.gsNews[idioma][0+3+(vibration?1:2)],  316, yIni+shiftYFontV,  2 , 2);
				if( giSelection == 3 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				}
				// Draw mariconada balon: &)
				drawImage( gl, 24 , 4, gMariconadaBalon[7]+15-8, 5 );

				// Draw arrows.
				cWorld.updateMariconadaFlechas();
				drawImage( gl, 3, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
				drawImage( gl, 3, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
			}
			
			GameScreenTouched( 0, TshiftYFont[0], 320, TshiftYFont[1], false, true );
			
			if( GameScreenTouched( 0, TshiftYFont[1], 320, TshiftYFont[1+1], false, true ) ) {
				giSelection=1;
			}
			if( VIBRATION_SUPPORTED ) {
				if( GameScreenTouched( 0, TshiftYFont[2], 320, TshiftYFont[3], false, true ) ) {
					giSelection=2;
				}
				
				if( GameScreenTouched( 0, TshiftYFont[3], 320, TshiftYFont[3]+30, false, true ) ) {
					giSelection=3;
				}
			}
			else if( GameScreenTouched( 0, TshiftYFont[2], 320, TshiftYFont[2]+30, false, true ) ) {
				giSelection=2;
			}
			
			// Releasing in a band does the same as confirming that row with the keys.
			if( GameScreenTouchedReleased( 0, TshiftYFont[0], 320, TshiftYFont[1] ) ) {
				playSound(2,1);
				VibrationStart( 500 );
				giSelection=0;
				SndManager.StopMusic();
				SndManager.ms_bSound = !SndManager.ms_bSound;
				return ;

			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[1], 320, TshiftYFont[1+1] ) ) {
				playSound(2,1);
				VibrationStart( 500 );
				giSelection=1;
				changeState( (byte)8 );
				return ;

			}
			
			if( VIBRATION_SUPPORTED ) {
				if( GameScreenTouchedReleased( 0, TshiftYFont[2], 320, TshiftYFont[3] ) ) {
					playSound(2,1);
					VibrationStart( 500 );
					giSelection=2;
					idioma=(idioma+1)%2;
					RecordLanguage.openLanguage();
					RecordLanguage.writeLanguage(""+idioma);
					RecordLanguage.closeLanguage();		
					
					return ;
				}
				
				if( GameScreenTouchedReleased( 0, TshiftYFont[3], 320, TshiftYFont[3]+30 ) ) {
					playSound(2,1);
					VibrationStart( 500 );
					giSelection=3;
					vibration=!vibration;
					return ;
				}
			}
			else if( GameScreenTouchedReleased( 0, TshiftYFont[2], 320, TshiftYFont[2]+30 ) ) {
				playSound(2,1);
				VibrationStart( 500 );
				giSelection=2;
				idioma=(idioma+1)%2;
				RecordLanguage.openLanguage();
				RecordLanguage.writeLanguage(""+idioma);
				RecordLanguage.closeLanguage();		
				
				return ;
			}
			
			if( GameScreenSoftkeyReleased( 0 ) ) {
				playSound(2,1);
				VibrationStart( 500 );
				switch (giSelection) {
				case 0: // Music options.
					SndManager.StopMusic();
					SndManager.ms_bSound = !SndManager.ms_bSound;
					break;
				case 1: // Control options.
					changeState( (byte)8 );
					break;
				case 2: // Language options.
					idioma=(idioma+1)%2;
					RecordLanguage.openLanguage();
					RecordLanguage.writeLanguage(""+idioma);
					RecordLanguage.closeLanguage();		
					
					return ;
				case 3: // Vibration options.
					playSound(2,1);
					VibrationStart( 500 );
					giSelection=3;
					vibration=!vibration;
				}
				
				return ;
			}
			
			if( GameScreenSoftkeyReleased( 1 ) ) {
				if( gWorld == null ) {
					changeState( (byte)1 );
					return ;
				}
				changeState( (byte)13 );
				return ;
			}
			break;
			
		case 7:
			if( giIterator != 1 ) {
				// The top of the method raises 1 to 2, and this puts it back to 1, so the state
				// stays in the input phase. Once all three keys are set, giIterator = 2 makes the
				// next call reach 3 and start saving.
				if( giIterator == 2 ) {
					giIterator = 1;
					int keyCodeSetUp = getInput();
					if( keyCodeSetUp != -10000 ) {
						// Digit keys 1-9 cannot be assigned; a key can hold only one action.
						switch (giSelection) {
						case 0:
							if( keyCodeSetUp < 49 || keyCodeSetUp > 57 ) {
								giKeyACTION = keyCodeSetUp;
							}
							else {
								keyCodeSetUp = -10000;
							}
							break;
							
						case 1:
							if( ( keyCodeSetUp < 49 || keyCodeSetUp > 57 ) && giKeyACTION != keyCodeSetUp ) {
								giKeyPAUSE = keyCodeSetUp;
							}
							else {
								keyCodeSetUp = -10000;
							}
							break;
							
						case 2:
							if( ( keyCodeSetUp < 49 || keyCodeSetUp > 57 ) && giKeyACTION != keyCodeSetUp && giKeyPAUSE != keyCodeSetUp ) {
								giKeyCANCEL = keyCodeSetUp;
							}
							else {
								keyCodeSetUp = -10000;
							}
							break;
						} // end switch()
						
						// A rejected key leaves giSelection unchanged, so the same prompt is asked
						// again.
						if( keyCodeSetUp != -10000 ) {
							giSelection++;
							if( giSelection > 2 ) {
								giIterator = 2;
								resetLoadingBar();
							}
						}
					}
				}
				else {
					// Saving is split over three calls, two records each, and then the previous
					// state is restored on the following call.
					switch( giIterator ) {
					case 3:
						writeConfigurationData( 1 );
						writeConfigurationData( 2 );
						break;
						
					case 4:
						writeConfigurationData( 3 );
						writeConfigurationData( 4 );
						break;
						
					case 5:
						writeConfigurationData( 5 );
						writeConfigurationData( 6 );
						break;
						
					default:
						recoverLastState();
						return ;
					} // end switch()
				}
			}
			
			if( _bPaint ) {
				// The prompt is painted only in the input phase. While saving, the loading screen
				// is shown.
				if( giIterator == 1 ) {
					cWorld.clearScreen( gl );
					int yIni=204;
					
					drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 7, 0, -1) , 2, 1, 9,0, 0x448843, 320, 14, 0, yIni, false );
					yIni+=14;
					drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 7, giSelection+1, -1) , 0, 1, 8, 1, 0xC7D962, 320, 30, 0, yIni, false );
					break;
				}
				renderLoadingScreen( gl, 4, 0, true, getTextoStatic(4, 3,-1,-1) );
			}
			break;
			
		case 8:
			// Starts on the row of the current control mode: true is row 0.
			if( giIterator == 1 ) { // First execution???
				giSelection = (byte)(gControlSystemMode?0:1);
			}
			else if( giIterator == 2 ) {
				// Same scheme as state 7: the counter is held at 1 while input is awaited.
				giIterator = 1;
				switch (getInput()) {
				case -7:
					changeState( (byte)6 );
					return ;
					
				case -6:
				case 8:
				case 53:
					playSound(2,1);
					VibrationStart( 500 );
					
					switch (giSelection) {
					case 0:
						gControlSystemMode = true;
						break;
						
					case 1:
						gControlSystemMode = false;
						break;
					} // end switch()
					
					// giIterator = 2 makes the next call reach 3, write the configuration over
					// three calls, and then return to state 6.
					giIterator = 2;
					resetLoadingBar();
					return ;
					
				case 1:
				case 2:
				case 50:
				case 52:
					playSound(1,1);
					VibrationStart( 500 );
					giSelection--;
					if( giSelection < 0 ) {
						giSelection = 1;
					}
					cWorld.resetMariconadaBalon( false );
					break;
					
				case 5:
				case 6:
				case 54:
				case 56:
					playSound(1,1);
					VibrationStart( 500 );
					giSelection++;
					if( giSelection > 1 ) {
						giSelection = 0;
					}
					cWorld.resetMariconadaBalon( false );
					break;
				} // end switch()
			}
			else {
				switch( giIterator ) {
				case 3:
					writeConfigurationData( 1 );
					writeConfigurationData( 2 );
					break;
					
				case 4:
					writeConfigurationData( 3 );
					writeConfigurationData( 4 );
					break;
					
				case 5:
					writeConfigurationData( 5 );
					writeConfigurationData( 6 );
					break;
					
				default:
					changeState( (byte)6 );
					return ;
				} // end switch()
			}

			if( _bPaint ) {
				if( giIterator == 1 ) {
					cWorld.clearScreen( gl );
					int yIni=14;
					
					drawGoodBarWithCenteredText( gl , getTextoStatic( 2, 3, 0, -1) , 2, 1, 9,0, 0x448843, 320, 14, 0, yIni, true );
					yIni+=14;
					int shiftYFont=drawGoodBarWithCenteredText( gl , "", 0, 1, 8, giSelection==0?2:1, giSelection==0?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
					if( TshiftYFont[0] == 0 ) {
						// 28 is the first row's y (14 + 14) and 58 the second's (28 + 30), so the
						// cached values match yIni + shift as on the other screens.
						TshiftYFont[0] = shiftYFont+28;
					}
					drawGameString( gl, getTextoStatic( 2, 3, 1, -1), 320 / divisor, shiftYFont+28,  0 , alineacion );
					if( giSelection == 0 ) {
						gMariconadaBalon[7] = (short)yIni;
					}
					
					yIni += 30;
					shiftYFont=drawGoodBarWithCenteredText( gl , "", 0, 1, 8, giSelection==1?2:1, giSelection==1?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
					if( TshiftYFont[1] == 0 ) {
						TshiftYFont[1] = shiftYFont+58;
					}
					drawGameString( gl, getTextoStatic( 2, 3, 2, -1), 320 / divisor, shiftYFont+58,  0 , alineacion );
					if( giSelection == 1 ) {
						gMariconadaBalon[7] = (short)yIni;
					}
					
					clearConstantRegion( gl, 5, 10 );
					// Description of the highlighted mode, drawn at y 288.
					drawGameMultilineString( gl, getTextoStatic( 2, 3, giSelection==0?3:4, -1), 20, 288, 320, 2, 1, false );
				}
				else {
					renderLoadingScreen( gl, 4, 0, true, getTextoStatic(4, 3,-1,-1) );
				}

				if( giIterator == 1 ) {
					// Draw mariconada balon: &)
					drawImage( gl, 24 , 4, gMariconadaBalon[7]+15-8, 5 );
					drawImage( gl, 24 , 300, gMariconadaBalon[7]+15-8, 5 );

					// Draw arrows.
					cWorld.updateMariconadaFlechas();
					drawImage( gl, 3, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
					drawImage( gl, 3, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
				}
			}
			
			// The break ends this call after a touch, so no release is tested in the same call.
			if( GameScreenTouched( 0, TshiftYFont[0], 320, TshiftYFont[1], false, true ) ) {
				playSound(1,1);
				VibrationStart( 500 );
				giSelection=0;
				cWorld.resetMariconadaBalon( false );
				break;
			}
			
			if( GameScreenTouched( 0, TshiftYFont[1], 320, TshiftYFont[1]+30, false, true ) ) {
				playSound(1,1);
				VibrationStart( 500 );
				giSelection=1;
				cWorld.resetMariconadaBalon( false );
				break;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[0], 320, TshiftYFont[1] ) ) {
				giSelection=0;
				playSound(2,1);
				VibrationStart( 500 );
				switch (giSelection) {
				case 0:
					gControlSystemMode = true;
					break;
					
				case 1:
					gControlSystemMode = false;
					break;
				} // end switch()
				
				giIterator = 2;
				resetLoadingBar();
				return ;

			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[1], 320, TshiftYFont[1]+30 ) ) {
				giSelection=1;
				playSound(2,1);
				VibrationStart( 500 );
				switch (giSelection) {
				case 0:
					gControlSystemMode = true;
					break;
					
				case 1:
					gControlSystemMode = false;
					break;
				} // end switch()
				
				giIterator = 2;
				resetLoadingBar();
				return ;

			}
			

			if( GameScreenSoftkeyReleased( 0 ) ) {
				playSound(2,1);
				VibrationStart( 500 );
				switch (giSelection) {
				case 0:
					gControlSystemMode = true;
					break;
					
				case 1:
					gControlSystemMode = false;
					break;
				} // end switch()
				
				giIterator = 2;
				resetLoadingBar();
				return ;
			}
			
			if( GameScreenSoftkeyReleased( 1 ) ) {
				changeState( (byte)6 );
				return ;
			}
			break;
			
		case 9:
			switch (0) {				
			case 0:
				if( giIterator == 1 ) { // First execution???
					giSelection = 0;
					// Input is cleared on entry so a key held from the previous screen is not read
					// here.
					resetInput();
				}
				else {
					
					int keyCodeTmmp = getInput();
					switch( keyCodeTmmp )
					{	
					case -7:
						playSound(2,1);
						VibrationStart( 500 );
						changeState( (byte)1 );
						return ;
																
					case -6:
					case 5:
					case 6:
					case 8:
					case 53:
					case 54:
					case 56:
						// With the team pages unlocked, these keys page forward and leave for the
						// main menu after the last page.
						if( gEnableTeam )
						{									 
							playSound(1,1);
							VibrationStart( 500 );
							giSelection++;
							if( giSelection >= Texts.gTextsStates[9].length-1-3 ) {
								playSound(2,1);
								VibrationStart( 500 );
								changeState( (byte)1 ); 
								return ;	
							}
							
							playSound(1,1);
							VibrationStart( 500 );
							break;
						}
						
						// While locked, any of these keys throws away a partly typed sequence, and
						// the confirm keys return to the main menu.
						if (gKeyCodesTeam!=null)
						{
							gKeyCodesTeam.removeAllElements();
							gKeyCodesTeam=null;									
						}								
						
						switch (keyCodeTmmp)
						{			
						case -6:
						case 8:
						case 53:									
							changeState( (byte)1 );
							return ;
						}
						break;
						
					case 1:
					case 2:
					case 50:
					case 52:
						if( gEnableTeam )
						{																
							playSound(1,1);
							VibrationStart( 500 );
							giSelection--;
							if( giSelection < 0 ) {
								giSelection = 0;
							}
						}
						if (gKeyCodesTeam!=null)
						{
							gKeyCodesTeam.removeAllElements();
							gKeyCodesTeam=null;											
						}
						break;
						
					// Key sequence 1-3-7-9-0 enables the team pages.
					case 48:
					case 49:
					case 51:
					case 55:
					case 57:
						// A sequence can only start with 49; other digits are ignored while none
						// is pending. The Vector size tells how many digits matched, and a wrong
						// digit throws the whole sequence away.
						if (gKeyCodesTeam==null)
						{
							if (keyCodeTmmp==49)
							{
								gKeyCodesTeam=new Vector();													
								gKeyCodesTeam.addElement(new Integer(keyCodeTmmp));
							}
							break;
						}
						
						switch (gKeyCodesTeam.size())
						{
						case 1:
							if ( keyCodeTmmp==51)
							gKeyCodesTeam.addElement(new Integer(keyCodeTmmp));													
							else
							{
								gKeyCodesTeam.removeAllElements();
								gKeyCodesTeam=null;														
							}
							break;
							
						case 2:
							if (keyCodeTmmp==55)
							gKeyCodesTeam.addElement(new Integer(keyCodeTmmp));													
							else
							{
								gKeyCodesTeam.removeAllElements();
								gKeyCodesTeam=null;														
							}
							break;

						case 3:
							if (keyCodeTmmp==57)
							gKeyCodesTeam.addElement(new Integer(keyCodeTmmp));
							else
							{
								gKeyCodesTeam.removeAllElements();
								gKeyCodesTeam=null;														
							}
							break;
							
						case 4:
							if (keyCodeTmmp==48)
							{
								playSound(7,1);
								VibrationStart( 500 );
								gEnableTeam=true;
								gKeyCodesTeam.removeAllElements();
								gKeyCodesTeam=null;														
							}
							else
							{
								gKeyCodesTeam.removeAllElements();
								gKeyCodesTeam=null;														
							}
							break;												
						}
						break;
					}
				}
				if( _bPaint )
				{						
					if( gEnableTeam )
					{							
						cWorld.clearScreen( gl );
						drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 9, 0, -1), 0, 1, 8, 0, 0x448843, 320, 30, 0, 0, true );
						
						clearConstantRegion( gl, 2, 10 );
						drawGameMultilineString( gl, getTextoStatic( 3, 9, giSelection+1, -1), 20, 144, 320, 2, 1, false );
						
						// Display arrows.
						cWorld.updateMariconadaFlechas();
						drawImage( gl, 3, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
						drawImage( gl, 3, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
						
					}
					else
					{			
						cWorld.clearScreen( gl );						
						int yIni=0;						
						drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 9, 0, -1) , 0, 1, 8, 0, 0x448843, 320, 30, 0, 0, true );
						yIni+=31;
						
						clearConstantRegionFixed( gl, yIni, 449, 0, 319 );
						yIni+=48;
					
						// The locked page shows the last three entries of the language's text list
						// at y 79, 223 and 367, below the bar and inside the cleared area from 31
						// to 449.
						drawGameMultilineString( gl,getTextoStatic(3, 9,  Texts.gTextsStates[idioma][9].length-3 , -1), 20, yIni , 320, 2, 1 , true);
						yIni+=144;
						drawGameMultilineString( gl,getTextoStatic(3, 9,  Texts.gTextsStates[idioma][9].length-2 , -1), 20, yIni , 320, 2, 1 , true);
						yIni+=144;
						drawGameMultilineString( gl,getTextoStatic(3, 9,  Texts.gTextsStates[idioma][9].length-1 , -1), 20, yIni , 320, 2, 1 , true);
					}							
				}
				
				// Either softkey returns to the main menu.
				if( GameScreenSoftkeyReleased( 0 ) || GameScreenSoftkeyReleased( 1 ) ) {
					playSound(2,1);
					VibrationStart( 500 );
					changeState( (byte)1 );
					return ;
				}
				break;
				
			case 1:
				
				if( giIterator == 1 ) { // First execution???
					giSelection = 0;
					loadImage( 32 );
					resetInput();
				}
				else {
					switch (getInput()) {
					case -7:
						freeImage(32);
						changeState( (byte)1 );
						return ;
					case -6:
					case 8:
						freeImage(32);
						changeState( (byte)1 );
						return ;
					} // end switch()
				}
				
				if( _bPaint ) {
					gl.setColor( 0x0997D2 );
					gl.fillRect( 0, 0, 320, 480 );
					
					drawImage(gl, 32, 0,0,0);
				}
				break;
				
			case 2:			
				if( giIterator != 1 ) {
					switch (getInput()) {
					case -7:
						changeState( (byte)1 );
						return ;
						
					case -6:
					case 5:
					case 6:
					case 8:
					case 53:
					case 54:
					case 56:
						playSound(1,1);
						VibrationStart( 500 );
						giSelection++;
						//Exit?
						if( giSelection >= Texts.gTextsStates[9].length-4 ) {
							playSound(2,1);
							VibrationStart( 500 );
							changeState( (byte)1 ); 
							return ;
						}
						
						playSound(1,1);
						VibrationStart( 500 );
						break;
						
					case 1:
					case 2:
					case 50:
					case 52:
						playSound(1,1);
						VibrationStart( 500 );
						giSelection--;
						if( giSelection < 0 ) {
							giSelection = 0;
						}
						break;
					} // end switch()
				}
				if( _bPaint ) {
					cWorld.clearScreen( gl );
					drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 9, 0, -1), 0, 1, 8, 0, 0x448843, 320, 30, 0, 0, true );
								
					clearConstantRegion( gl, 2, 10 );
					drawGameMultilineString( gl, getTextoStatic( 3, 9, giSelection+1, -1), 20, 144, 320, 2, 1, false );
					
					// Display arrows.
					cWorld.updateMariconadaFlechas();
					drawImage( gl, 3, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
					drawImage( gl, 3, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
				}
				break;
				
			default:
				break;
			} // end sub-switch()
			break;
			
			
		case 10:
			if( giIterator == 1 ) { // First execution???
				resetInput();
			}
			else {
				switch (getInput()) {
				case -7:
					recoverLastState();
					return ;
					
				case -6: // Boton central
				case 8:
				case 53:
					playSound(2,1);
					VibrationStart( 500 );
					// Row 0 changes to state -1, and row 1 restores the previous state.
					if( giSelection == 0 ) {
						changeState( (byte)-1 );
						return ;
					}
					
					recoverLastState();
					return ;
					
				case 1:
				case 2:
				case 50:
				case 52:
					playSound(1,1);
					VibrationStart( 500 );
					giSelection = 0;
					cWorld.resetMariconadaBalon( false );
					break;
					
				case 5:
				case 6:
				case 54:
				case 56:
					playSound(1,1);
					VibrationStart( 500 );
					giSelection = 1;
					cWorld.resetMariconadaBalon( false );
					break;
				} // end switch()
			}
			
			if( _bPaint ) {
				cWorld.clearScreen( gl );
				// Header at 189, rows at 203 and 233.
				int yIni=189;
				if (yIni<0) yIni=0;
				drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 10, 0, -1), 2, 1, 9,0, 0x448843, 320, 14, 0, yIni, true );
				yIni+=14;
				int shiftYFont=drawGoodBarWithCenteredText( gl , "", 0, -1, 8, giSelection==0?2:1, giSelection==0?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[0] == 0 ) {
					TshiftYFont[0] = yIni+shiftYFont;
				}
				
				drawGameString( gl, getTextoStatic( 3, 10, 1, -1), 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 0 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				yIni += 30;
				shiftYFont = drawGoodBarWithCenteredText( gl , "", 0, -1, 8, giSelection==1?2:1, giSelection==1?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[1] == 0 ) {
					TshiftYFont[1] = yIni+shiftYFont;
				}
				drawGameString( gl, getTextoStatic( 3, 10, 2, -1), 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				
				if( giSelection == 1 ) {
					gMariconadaBalon[7] = (short)yIni;
				}

				// Draw mariconada balon: &)
				drawImage( gl, 24 , 4, gMariconadaBalon[7]+15-8, 5 );
				drawImage( gl, 24 , 300, gMariconadaBalon[7]+15-8, 5 );
				
				// Display arrows.
				cWorld.updateMariconadaFlechas();
				drawImage( gl, 3, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
				drawImage( gl, 3, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
			}
			
			if( GameScreenTouched( 0, TshiftYFont[0], 320, TshiftYFont[1], false, true ) ) {
				giSelection=0;
			}
			
			if( GameScreenTouched( 0, TshiftYFont[1], 320, TshiftYFont[1]+30, false, true ) ) {
				giSelection=1;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[0], 320, TshiftYFont[1] ) ) {
				playSound(2,1);
				VibrationStart( 500 );
				giSelection=0;
				changeState( (byte)-1 );
				return ;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[1], 320, TshiftYFont[1]+30 ) ) {
				playSound(2,1);
				VibrationStart( 500 );
				giSelection=1;
				recoverLastState();
				return ;
			}
			
			if( GameScreenSoftkeyReleased( 0 ) ) {
				if( giSelection == 0 ) {
					changeState( (byte)-1 );
				}
				else {
					recoverLastState();
				}
			}
			
			if( GameScreenSoftkeyReleased( 1 ) ) {
				recoverLastState();
				return ;
			}
			break;
			
		case 13:
			switch (getInput()) {
			case -6:
			case 8:
			case 53:
				playSound(2,1);
				VibrationStart( 500 );
				// Row 0 resumes with state 12 and clears input. Row 1 opens options and row 2
				// opens help. Row 3 drops the world and goes to the main menu with gStatePenalty
				// -2. Row 4 goes to state 10.
				switch (giSelection) {
				case 0:
					changeState( (byte)12 );
					resetInput();
					return ;
					
				case 1:
					changeState( (byte)6 );
					return ;
					
				case 2:
					changeState( (byte)5 );
					return ;
					
				case 3:
					gWorld = null;
					changeState( (byte)1 );
					gStatePenalty=-2;
					return ;
					
				case 4:
					changeState( (byte)10 );
					return ;
				}
				break;
				
			case 1:
			case 2:
			case 50:
			case 52:
				giSelection--;
				// The selection wraps over the pause entries of the current language.
				if( giSelection < 0 ) {
					giSelection = (byte)(Texts.gTextsPause[idioma].length-1);
				}
				playSound(1,1);
				VibrationStart( 500 );
				break;
				
			case 5:
			case 6:
			case 54:
			case 56:
				giSelection++;
				if( giSelection >= Texts.gTextsPause[idioma].length ) {
					giSelection = 0;
				}
				playSound(1,1);
				VibrationStart( 500 );
				break;
			} // end switch()
			
			if( _bPaint ) {
				gl.setClip( 0, 0, 320, 480 );
				gl.setColor( 0x0997D2 );
				gl.fillRect( 0, 0, 320, 480 );
				int yIni=226;
				// Only the highlighted pause entry is drawn, as one bar at y 226, and the arrows
				// cycle through the entries.
				drawGoodBarWithCenteredText( gl , getTextoStatic( 1, giSelection, -1, -1), 0, 1, 8, 0,  0x448843, 320, 30, 0, yIni, true );

				// Display arrows.
				cWorld.updateMariconadaFlechas();
				drawImage( gl, 3, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
				drawImage( gl, 3, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
			}
			
			// Touch zones post key codes handled by this state: x 0 to 64 posts 52 (previous), x
			// 256 to 320 posts 54 (next), and the middle posts -6 (confirm). Each zone runs from
			// the top down to the touch-icon strip.
			int Heightvirtual = 480;
			if( GameScreenSoftkeyReleased( 0 ) )
			{
				gTheGame.keyPressed(-6);
			}
			System.out.println( "Izquierda" );
			if( GameScreenTouched( 0, 0, 64, Heightvirtual-TOUCH_ICON_SIZE_Y, false, true ) ) {
				gTheGame.keyPressed(52);
			}
			
			System.out.println( "Derecha" );
			if( GameScreenTouched( 256, 0, 320, Heightvirtual-TOUCH_ICON_SIZE_Y, false, true ) ) {
				gTheGame.keyPressed(54);
			}
			
			System.out.println( "Centro" );
			if( GameScreenTouched( 64, 0, 256, Heightvirtual-TOUCH_ICON_SIZE_Y, false, true ) ) {
				gTheGame.keyPressed(-6);
			}
			break;

		} // end switch()
		// Softkey icons are painted after the state's own drawing so they sit on top. A state that
		// returned earlier gets none in that call. Init shows them only after the counter passes
		// 7, state 7 never shows them, and pause shows only one.
		switch (gState) {
		case 0:
			if( giIterator > 7 ) {
				paintChinoOk( gl );
			}
			break;

		case 7:
			break;

		case 13:
			if( giIterator > 0 ) {
				paintChinoOk( gl );
			}
			break;
			
		default:
			if( giIterator > 0 ) {
				paintChinoOk( gl );
				paintChinoBack( gl );
			}
			break;
		} // end switch()
	}
	
}
