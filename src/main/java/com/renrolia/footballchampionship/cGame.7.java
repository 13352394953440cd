package com.renrolia.footballchampionship;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.PlayerListener;

/**
 * Game canvas. The static fields hold the whole match and tournament state, and gTheGame is the
 * instance that touch input is fed into as key presses.
 */
public class cGame extends Canvas implements Runnable, PlayerListener {
	static boolean asignedDistanceFromBall;
	static boolean[] bConfiguration;
	static cObject gBall;
	static byte gCounterCiclesPenalties;
	static boolean gEnableExecution;
	static cObject[] gGoalKeeperTeam;
	static cObject gGoalKeeperTeamA;
	static cObject gGoalKeeperTeamB;
	static short gHeightScreenShift;
	static Image[] gImages;
	static byte gIndexImageTeamA;
	static byte gIndexImageTeamB;
	static byte gIndexSecond;
	static byte gIndexWinner;
	static byte gIterationsPlayerWidthBall;
	static byte gLastTeamTouchBall;
	static short[] gMariconadaBalon;
	static short[] gMariconadaFlechas;
	static byte[][] gMatrixClassification;
	/**
	 * Knockout rows of 8, 4, 2 and 1 team ids, -1 for undecided.
	 */
	static byte[][] gMatrixTree;
	static cObject gPlayerControled;
	/**
	 * One row per team: [0] nearest distance with 10000 as no value, [1] and [2] start at -1.
	 */
	static short[][] gPlayerDistanceFromBall;
	static cObject[] gPlayerProtagonist;
	static cObject gPlayerWidthTheBall;
	static cObject[] gPlayersTeamA;
	static cObject[] gPlayersTeamB;
	static Point2D gPosBallInsideTheField;
	static short[][][][] gPosFrame;
	static Point2D gPosOutsideField;
	static byte gPosPlayerInTree;
	static Point2D gPositionReference;
	static byte gPotenceShoot;
	/**
	 * One row per shoot-out round, one column per kick: -1 not taken, 1 goal, 0 miss.
	 */
	static byte[][] gScoreCiclesPenalties;
	static byte[] gScoreFootballGame;
	static byte gSelectedTeamA;
	static byte gSelectedTeamB;
	static byte[][][][] gSizeFrame;
	static byte gStateFootball;
	static String gStringPlayerWidthBall;
	static byte gStringScoreLenght;
	static short[][] gTeamRender;
	static byte[] gTeamsGroup;
	static cGame gTheGame;
	static short gTimeAcum;
	static short gTimeAcumRecalDistancias;
	static short gTimeDif;
	static byte gTimeLimitHalfGameFootball;
	static byte gTimeLimitRunGameFootball;
	static byte gTimeMinutesCounter;
	static byte gTimeSecondsCounter;
	static byte[][] gTotalFrameAnim;
	static byte gTypeCellBall;
	static short gWidthScreenShift;
	/**
	 * -10000 is used as "no key".
	 */
	public static int iActualKeyPressed;
	static byte indexToRenderTeam;
	public static int posA;
	public static int posB;
	public static int virtualpadDraw;
	public static int virtualpadHeight;
	static int idioma = -1;
	/**
	 * -2 marks a finished match whose resources are freed when the group table or tree next loads.
	 */
	static byte gStatePenalty = 0;
	static int gFrames = 0;
	static byte giIterator = 0;
	static byte giSelection = 0;
	static boolean gSomeoneMustWin = false;
	static byte gTypeRunGameFootballSelected = -1;
	static boolean gModeTwoPlayers = false;
	static byte gTeamControled = 0;
	static String gStringScore = null;
	static byte gSelectedAlineationA = 5;
	static byte gSelectedAlineationB = 4;
	static boolean gControlSystemMode = true;
	static int shiftOfAlineacionX = 0;
	static int shiftOfAlineacionY = 0;
	static cWorld gWorld = null;
	static byte gExistFault = 0;
	/**
	 * -1 outside the tournament, 0 to 3 in the group stage, and from 3 on gRound - 3 indexes the
	 * knockout rows.
	 */
	static byte gRound = -1;
	static int divisor = 2;
	static int alineacion = 1;
	static byte gSoundIsFinished = 0;
	static String stringCenteredText = "";
	public static int possesionA = 0, possesionB = 0, ShootA = 0, ShootB = 0, CornerA = 0, CornerB = 0, FaultA = 0, FaultB = 0, secondHalf = 0;
	/**
	 * Touch top of each menu row, recorded once while still 0.
	 */
	static int[] TshiftYFont = new int[5];
	/**
	 * Touch counts for the nine virtual pad cells.
	 */
	public static int centro = 0, izquierda = 0, derecha = 0, arriba = 0, abajo = 0, ai = 0, ad = 0, di = 0, dd = 0;

	/**
	 * Runs one frame of the match flow selected by gStateFootball and draws it. painting guards
	 * drawing only in some states: walk-in, play and kick-off draw on every call. giIterator is
	 * advanced once per call; states run their set-up step when it reads 1 and set it back to 0 or
	 * 1 to hold or repeat a step.
	 */
	public static void updateRunGameFootball(Graphics gl, boolean painting) throws Exception {
		// The counter stops at 10, so states that wait on it never wrap the byte.
		if (giIterator < 10) {
			giIterator++;
		}
		indexToRenderTeam = 0;
		// Touch cells are laid out for a 480-high area centred on x 160.
		int Heightvirtual = 480;
		// virtual pad: touches on the nine pad cells are turned into numeric key presses
		switch (gStateFootball) {
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 17:
			// Example with virtualpadDraw 120 and virtualpadHeight 200: the centre cell is x
			// 140..180, y 360..400, and each outer cell reaches 60 further out.
			if (GameScreenTouched(160 - virtualpadDraw / 6, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6, virtualpadDraw / 6 + 160, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6, false, true)) {
				centro++;
				// Touch input enters through keyPressed as keypad codes, so it shares the key
				// handling below.
				gTheGame.keyPressed(Canvas.KEY_NUM5);
			}
			if (GameScreenTouched(160 - virtualpadDraw / 6 - virtualpadDraw / 2, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6, 160 - virtualpadDraw / 6, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6, false, true)) {
				izquierda++;
				gTheGame.keyPressed(Canvas.KEY_NUM4);
			}
			if (GameScreenTouched(virtualpadDraw / 6 + 160, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6, virtualpadDraw / 6 + 160 + virtualpadDraw / 2, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6, false, true)) {
				derecha++;
				gTheGame.keyPressed(Canvas.KEY_NUM6);
			}
			if (GameScreenTouched(160 - virtualpadDraw / 6, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6 - virtualpadDraw / 2, virtualpadDraw / 6 + 160, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6, false, true)) {
				arriba++;
				gTheGame.keyPressed(Canvas.KEY_NUM2);
			}
			if (GameScreenTouched(160 - virtualpadDraw / 6, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6, virtualpadDraw / 6 + 160, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6 + virtualpadDraw / 2, false, true)) {
				abajo++;
				gTheGame.keyPressed(Canvas.KEY_NUM8);
			}
			if (GameScreenTouched(160 - virtualpadDraw / 6 - virtualpadDraw / 2, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6 - virtualpadDraw / 2, 160 - virtualpadDraw / 6, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6, false, true)) {
				ai++;
				gTheGame.keyPressed(Canvas.KEY_NUM1);
			}
			if (GameScreenTouched(virtualpadDraw / 6 + 160, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6 - virtualpadDraw / 2, virtualpadDraw / 6 + 160 + virtualpadDraw / 2, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6, false, true)) {
				ad++;
				gTheGame.keyPressed(Canvas.KEY_NUM3);
			}
			if (GameScreenTouched(160 - virtualpadDraw / 6 - virtualpadDraw / 2, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6, 160 - virtualpadDraw / 6, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6 + virtualpadDraw / 2, false, true)) {
				di++;
				gTheGame.keyPressed(Canvas.KEY_NUM7);
			}
			if (GameScreenTouched(virtualpadDraw / 6 + 160, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6, virtualpadDraw / 6 + 160 + virtualpadDraw / 2, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6 + virtualpadDraw / 2, false, true)) {
				dd++;
				gTheGame.keyPressed(Canvas.KEY_NUM9);
			}
			break;
		default:
			break;
		}

		switch (gStateFootball) {
		case 0:
			// Loading is spread over successive frames so the loading bar can be redrawn between
			// steps.
			switch (giIterator) {
			case 1:
				resetLoadingBar();
				break;
			case 2:
				loadImage(18);
				loadImage(40);
				loadImage(29);
				loadImage(30);
				loadImage(55);
				loadImage(56);
				loadImage(57);
				loadImage(58);
				break;
			case 3:
				loadImage(53);
				loadImage(54);
				loadImage(20);
				loadImage(21);
				loadImage(31);
				loadImage(32);
				break;
			case 4:
				loadImage(22);
				break;
			default:
				gSelectedTeamA = -1;
				gSelectedTeamB = -1;
				gSelectedAlineationA = -1;
				gSelectedAlineationB = -1;
				switch (gTypeRunGameFootballSelected) {
				case 0:
					// Tournament routing: no round yet goes to team choice, rounds below 3 to the
					// group table, and later rounds to the tree.
					if (gRound == -1) {
						changeStateFootball((byte) 1);
					} else {
						if (gRound < 3) {
							changeStateFootball((byte) 19);
						} else {
							changeStateFootball((byte) 20);
						}
					}
					break;
				default:
					changeStateFootball((byte) 1);
					break;
				}
				break;
			}
			if (painting) {
				renderLoadingScreen(gl, 5, 0, true, getTextoStatic(4, 2, -1, -1));
			}
			break;
		case 1:
			switch (gTypeRunGameFootballSelected) {
			case 0:
				// In the tournament only the player's team is chosen. Round, stadium and weather
				// are cleared so they are picked fresh.
				gSelectedTeamA = (byte) cWorld.updateSelectTeam(gl, painting);
				if (gSelectedTeamA != -1) {
					gRound = -1;
					changeStateFootball((byte) 19);
					cWorld.gSelectedStadium = -1;
					cWorld.gSelectedWeather = -1;
					return;
				}
				break;
			default:
				if (gSelectedTeamA == -1) {
					gSelectedTeamA = (byte) cWorld.updateSelectTeam(gl, painting);
				}
				if (gSelectedTeamB == -1) {
					gSelectedTeamB = (byte) cWorld.updateSelectTeam(gl, painting);
				}
				if (gSelectedTeamA != -1 && gSelectedTeamB != -1) {
					switch (gTypeRunGameFootballSelected) {
					case 1:
						changeStateFootball((byte) 2);
						break;
					case 2:
						// Mode 2 skips the line-up menu and uses both default line-ups.
						gSelectedAlineationA = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamA][4]);
						gSelectedAlineationB = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamB][4]);
						changeStateFootball((byte) 5);
						break;
					default:
						break;
					}
					return;
				}
				break;
			}
			break;
		case 2:
			// giIterator is forced back to 0 each frame, so the versus screen stays up until
			// confirmation sets it to 1. The next increment to 2 starts the line-up menu.
			if (giIterator == 1) {
				giIterator = 0;
				switch (getInput()) {
				case -7:
					if (gTypeRunGameFootballSelected != 0) {
						gSelectedTeamA = -1;
						gSelectedTeamB = -1;
						gSelectedAlineationA = -1;
						gSelectedAlineationB = -1;
						changeStateFootball((byte) 1);
					}
					return;
				case -6:
				case 8:
				case 53:
					playSound(2, 1);
					VibrationStart(500);
					giIterator = 1;
					return;
				default:
					break;
				}
				if (GameScreenSoftkeyReleased(0)) {
					playSound(2, 1);
					giIterator = 1;
				}
				if (GameScreenSoftkeyReleased(1))
					if (gTypeRunGameFootballSelected != 0) {
						gSelectedTeamA = -1;
						gSelectedTeamB = -1;
						gSelectedAlineationA = -1;
						gSelectedAlineationB = -1;
						changeStateFootball((byte) 1);
					}
			} else {
				switch (giIterator) {
				case 2:
					// The menu index is the line-up minus 4, taken from the previous choice or
					// from field 4 of the team data.
					if (gSelectedAlineationA != -1) {
						giSelection = (byte) (gSelectedAlineationA - 4);
					} else {
						giSelection = (byte) (Integer.parseInt(Texts.gTeams[gSelectedTeamA][4]) - 4);
					}
					break;
				default:
					switch (getInput()) {
					case -7:
						if (gTypeRunGameFootballSelected != 0) {
							gSelectedTeamA = -1;
							gSelectedTeamB = -1;
							gSelectedAlineationA = -1;
							gSelectedAlineationB = -1;
							changeStateFootball((byte) 1);
						}
						return;
					case -6:
					case 8:
					case 53:
						playSound(2, 1);
						VibrationStart(500);
						gSelectedAlineationA = (byte) (giSelection + 4);
						if (gTypeRunGameFootballSelected == 0) {
							changeStateFootball((byte) 22);
						} else {
							changeStateFootball((byte) 21);
						}
						return;

					case 1:
					case 2:
					case 50:
					case 52:
						playSound(1, 1);
						VibrationStart(500);
						// The selection wraps within 0 to 4, the five line-ups 4 to 8.
						giSelection--;
						if (giSelection < 0) {
							giSelection = 4;
						}
						cWorld.resetMariconadaBalon(false);
						break;

					case 5:
					case 6:
					case 54:
					case 56:
						playSound(1, 1);
						VibrationStart(500);
						giSelection++;
						if (giSelection > 4) {
							giSelection = 0;
						}
						cWorld.resetMariconadaBalon(false);
						break;
					default:
						break;
					}
					break;
				}
				if (GameScreenSoftkeyReleased(0)) {
					playSound(2, 1);
					VibrationStart(500);
					gSelectedAlineationA = (byte) (giSelection + 4);
					if (gTypeRunGameFootballSelected == 0) {
						changeStateFootball((byte) 22);
					} else {
						changeStateFootball((byte) 21);
					}
				}
				if (GameScreenSoftkeyReleased(1)) {
					if (gTypeRunGameFootballSelected != 0) {
						gSelectedTeamA = -1;
						gSelectedTeamB = -1;
						gSelectedAlineationA = -1;
						gSelectedAlineationB = -1;
						changeStateFootball((byte) 1);
					}
				}
			}
			if (painting) {
				cWorld.clearScreen(gl);
				if (giIterator == 0) {
					drawImage(gl, 18, 132, 96, gSelectedTeamA);
					drawImage(gl, 18, 132, 336, gSelectedTeamB);
					gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
					drawGameString(gl, getTextoStatic(6, gSelectedTeamA, -1, -1), 160, 48, 0, 1);
					drawGameString(gl, getTextoStatic(0, 12, -1, -1), 160, 240, 0, 1);
					drawGameString(gl, getTextoStatic(6, gSelectedTeamB, -1, -1), 160, 432, 0, 1);
				} else {
					drawGoodBarWithCenteredText(gl, getTextoStatic(2, 1, 0, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
					int yIni = 158;

					if (yIni < 0)
						yIni = 0;

					drawGoodBarWithCenteredText(gl, getTextoStatic(2, 1, 1, -1), 2, 1, 9, 0, 4491331, 320, 14, 0, yIni, true);
					yIni += 14;

					int shiftYFont = drawGoodBarWithCenteredText(gl, "", 2, -1, 8, (giSelection == 0 ? 2 : 1), (giSelection == 0 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
					// Each row's touch top is recorded only while its entry is still 0, so it
					// keeps the first layout drawn.
					if (TshiftYFont[0] == 0) {
						TshiftYFont[0] = yIni + shiftYFont;
					}

					int separe = 69;
					drawGameString(gl, getTextoStatic(2, 1, 2, -1), separe, yIni + shiftYFont, 2, -1);
					// gMariconadaBalon[7] keeps the top of the highlighted row; the side markers
					// are drawn at that top + 7.
					if (giSelection == 0)
						gMariconadaBalon[7] = (short) (yIni);
					yIni += 30;

					shiftYFont = drawGoodBarWithCenteredText(gl, "", 2, -1, 8, (giSelection == 1 ? 2 : 1), (giSelection == 1 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
					if (TshiftYFont[1] == 0) {
						TshiftYFont[1] = yIni + shiftYFont;
					}

					drawGameString(gl, getTextoStatic(2, 1, 3, -1), separe, yIni + shiftYFont, 2, -1);
					if (giSelection == 1)
						gMariconadaBalon[7] = (short) (yIni);
					yIni += 30;
					shiftYFont = drawGoodBarWithCenteredText(gl, "", 2, -1, 8, (giSelection == 2 ? 2 : 1), (giSelection == 2 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
					if (TshiftYFont[2] == 0) {
						TshiftYFont[2] = yIni + shiftYFont;
					}
					drawGameString(gl, getTextoStatic(2, 1, 4, -1), separe, yIni + shiftYFont, 2, -1);
					if (giSelection == 2)
						gMariconadaBalon[7] = (short) (yIni);
					yIni += 30;
					shiftYFont = drawGoodBarWithCenteredText(gl, "", 2, -1, 8, (giSelection == 3 ? 2 : 1), (giSelection == 3 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
					if (TshiftYFont[3] == 0) {
						TshiftYFont[3] = yIni + shiftYFont;
					}
					drawGameString(gl, getTextoStatic(2, 1, 5, -1), separe, yIni + shiftYFont, 2, -1);
					if (giSelection == 3)
						gMariconadaBalon[7] = (short) (yIni);
					yIni += 30;
					shiftYFont = drawGoodBarWithCenteredText(gl, "", 2, -1, 8, (giSelection == 4 ? 2 : 1), (giSelection == 4 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
					if (TshiftYFont[4] == 0) {
						TshiftYFont[4] = yIni + shiftYFont;
					}
					drawGameString(gl, getTextoStatic(2, 1, 6, -1), separe, yIni + shiftYFont, 2, -1);
					if (giSelection == 4)
						gMariconadaBalon[7] = (short) (yIni);

					int xMA = gWidthScreenShift + 162 + 3;
					int yMA = gHeightScreenShift + 174 + 3;
					drawImage(gl, 21, 162, 174, 0);
					gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
					short spa = 6;
					short wa = (short) gImages[21].getWidth();
					short ha = (short) gImages[21].getHeight();
					// preview of the selected line-up
					switch (giSelection + 4) {
					// Each line-up splits the 10 outfield players over three rows: 4 is 3-3-4, 5
					// is 3-4-3, 6 is 4-3-3, 7 is 4-4-2 and 8 is 2-4-4.
					case 4:
						drawThreePointsAlineation(gl, xMA, yMA + ha / 4 * 1, spa, wa);
						drawThreePointsAlineation(gl, xMA, yMA + ha / 4 * 2, spa, wa);
						drawFourPointsAlineation(gl, xMA, yMA + ha / 4 * 3, spa, wa);
						break;
					case 5:
						drawThreePointsAlineation(gl, xMA, yMA + ha / 4 * 1, spa, wa);
						drawFourPointsAlineation(gl, xMA, yMA + ha / 4 * 2, spa, wa);
						drawThreePointsAlineation(gl, xMA, yMA + ha / 4 * 3, spa, wa);
						break;
					case 6:
						drawFourPointsAlineation(gl, xMA, yMA + ha / 4 * 1, spa, wa);
						drawThreePointsAlineation(gl, xMA, yMA + ha / 4 * 2, spa, wa);
						drawThreePointsAlineation(gl, xMA, yMA + ha / 4 * 3, spa, wa);
						break;
					case 7:
						drawFourPointsAlineation(gl, xMA, yMA + ha / 4 * 1, spa, wa);
						drawFourPointsAlineation(gl, xMA, yMA + ha / 4 * 2, spa, wa);
						drawTwoPointsAlineation(gl, xMA, yMA + ha / 4 * 3, spa, wa);
						break;
					case 8:
						drawTwoPointsAlineation(gl, xMA, yMA + ha / 4 * 1, spa, wa);
						drawFourPointsAlineation(gl, xMA, yMA + ha / 4 * 2, spa, wa);
						drawFourPointsAlineation(gl, xMA, yMA + ha / 4 * 3, spa, wa);
						break;
					default:
						break;
					}
					// goalkeeper dot with its shadow
					gl.setColor(0);
					// The black dot drawn first, one pixel lower right, is the shadow under the
					// keeper dot at 9/10 of the pitch height.
					gl.fillArc(xMA + wa / 2 - spa + 1, yMA + (ha * 9 / 10) - spa + 1, spa, spa, 0, 360);
					gl.setColor(16711680);
					gl.fillArc(xMA + wa / 2 - spa, yMA + (ha * 9 / 10) - spa, spa, spa, 0, 360);
				}
				if (giIterator > 0) {
					drawImage(gl, 24, 4, gMariconadaBalon[7] + 15 - 8, 5);
					drawImage(gl, 24, 300, gMariconadaBalon[7] + 15 - 8, 5);
					cWorld.updateMariconadaFlechas();
					drawImage(gl, 3, gMariconadaFlechas[4], gMariconadaFlechas[5], (gMariconadaFlechas[0] == 0 ? 3 : 1));
					drawImage(gl, 3, gMariconadaFlechas[6], gMariconadaFlechas[7], (gMariconadaFlechas[0] == 0 ? 2 : 0));
				}
			}

			if (giIterator != 1) {
				// A row's touch area runs from its top to the next row's top; the last row is 30
				// high.
				if (GameScreenTouched(0, TshiftYFont[0], 320, TshiftYFont[1], false, true)) {
					giSelection = 0;
				}
				if (GameScreenTouched(0, TshiftYFont[1], 320, TshiftYFont[2], false, true)) {
					giSelection = 1;
				}
				if (GameScreenTouched(0, TshiftYFont[2], 320, TshiftYFont[3], false, true)) {
					giSelection = 2;
				}
				if (GameScreenTouched(0, TshiftYFont[3], 320, TshiftYFont[4], false, true)) {
					giSelection = 3;
				}
				if (GameScreenTouched(0, TshiftYFont[4], 320, TshiftYFont[4] + 30, false, true)) {
					giSelection = 4;
				}

				if (GameScreenTouchedReleased(0, TshiftYFont[0], 320, TshiftYFont[1])) {
					playSound(2, 1);
					VibrationStart(500);
					giSelection = 0;
					gSelectedAlineationA = (byte) (giSelection + 4);
					if (gTypeRunGameFootballSelected == 0) {
						changeStateFootball((byte) 22);
					} else {
						changeStateFootball((byte) 21);
					}
					return;
				} else if (GameScreenTouchedReleased(0, TshiftYFont[1], 320, TshiftYFont[2])) {
					playSound(2, 1);
					VibrationStart(500);
					giSelection = 1;
					gSelectedAlineationA = (byte) (giSelection + 4);
					if (gTypeRunGameFootballSelected == 0) {
						changeStateFootball((byte) 22);
					} else {
						changeStateFootball((byte) 21);
					}
					return;
				} else if (GameScreenTouchedReleased(0, TshiftYFont[2], 320, TshiftYFont[3])) {
					playSound(2, 1);
					VibrationStart(500);
					giSelection = 2;
					gSelectedAlineationA = (byte) (giSelection + 4);
					if (gTypeRunGameFootballSelected == 0) {
						changeStateFootball((byte) 22);
					} else {
						changeStateFootball((byte) 21);
					}
					return;
				} else if (GameScreenTouchedReleased(0, TshiftYFont[3], 320, TshiftYFont[4])) {
					playSound(2, 1);
					VibrationStart(500);
					giSelection = 3;
					gSelectedAlineationA = (byte) (giSelection + 4);
					if (gTypeRunGameFootballSelected == 0) {
						changeStateFootball((byte) 22);
					} else {
						changeStateFootball((byte) 21);
					}
					return;
				} else if (GameScreenTouchedReleased(0, TshiftYFont[4], 320, TshiftYFont[4] + 30)) {
					playSound(2, 1);
					VibrationStart(500);
					giSelection = 4;
					gSelectedAlineationA = (byte) (giSelection + 4);
					if (gTypeRunGameFootballSelected == 0) {
						changeStateFootball((byte) 22);
					} else {
						changeStateFootball((byte) 21);
					}
					return;
				}
			}
			break;
		case 3:
			switch (giIterator) {
			case 1:
				// Selection 1 is preselected, the middle of the three lengths.
				giSelection = 1;
				break;
			default:
				switch (getInput()) {
				case -7:
					if (gTypeRunGameFootballSelected == 0) {
						changeStateFootball((byte) 24);
					} else {
						changeStateFootball((byte) 23);
					}
					giIterator = 0;
					return;
				case -6:
				case 8:
				case 53:
					playSound(2, 1);
					VibrationStart(500);
					switch (giSelection) {
					case 0:
						// The lengths are 4, 6 or 8, which gives halves of 2, 3 or 4 minutes.
						gTimeLimitRunGameFootball = 4;
						break;
					case 1:
						gTimeLimitRunGameFootball = 6;
						break;
					case 2:
						gTimeLimitRunGameFootball = 8;
						break;
					default:
						break;
					}
					changeStateFootball((byte) 4);
					return;
				case 1:
				case 2:
				case 50:
					playSound(1, 1);
					VibrationStart(500);
					giSelection--;
					if (giSelection < 0) {
						giSelection = 2;
					}
					cWorld.resetMariconadaBalon(false);
					break;
				case 5:
				case 6:
				case 56:
					playSound(1, 1);
					VibrationStart(500);
					giSelection++;
					if (giSelection > 2) {
						giSelection = 0;
					}
					cWorld.resetMariconadaBalon(false);
					break;
				default:
					break;
				}
				break;
			}

			if (painting) {
				cWorld.clearScreen(gl);
				int yIni = 0;

				int Ywatch = drawGoodBarWithCenteredText(gl, getTextoStatic(2, 2, 0, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);

				yIni = 158;

				yIni += gImages[22].getHeight() >> 2;

				int shiftYFont = drawGoodBarWithCenteredText(gl, "", 2, -1, 8, (giSelection == 0 ? 2 : 1), (giSelection == 0 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
				if (TshiftYFont[0] == 0) {
					TshiftYFont[0] = yIni + shiftYFont;
				}
				String nameAll = getTextoStatic(2, 2, 1, -1);
				Font newF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
				int ancho_4 = newF.stringWidth(nameAll);

				drawGameString(gl, nameAll, 160 - (ancho_4 >> 1), yIni + shiftYFont, 2, -1);

				if (giSelection == 0)
					gMariconadaBalon[7] = (short) (yIni);
				yIni += 30;

				shiftYFont = drawGoodBarWithCenteredText(gl, "", 2, -1, 8, (giSelection == 1 ? 2 : 1), (giSelection == 1 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
				if (TshiftYFont[1] == 0) {
					TshiftYFont[1] = yIni + shiftYFont;
				}
				String nameAll2 = getTextoStatic(2, 2, 2, -1);
				Font newF2 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
				int ancho_6 = newF2.stringWidth(nameAll2);
				drawGameString(gl, nameAll2, 160 - (ancho_6 >> 1), yIni + shiftYFont, 2, -1);

				if (giSelection == 1)
					gMariconadaBalon[7] = (short) (yIni);
				yIni += 30;

				shiftYFont = drawGoodBarWithCenteredText(gl, "", 2, -1, 8, (giSelection == 2 ? 2 : 1), (giSelection == 2 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
				if (TshiftYFont[2] == 0) {
					TshiftYFont[2] = yIni + shiftYFont;
				}
				String nameAll3 = getTextoStatic(2, 2, 3, -1);
				Font newF3 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
				int ancho_8 = newF3.stringWidth(nameAll3);
				drawGameString(gl, nameAll3, 160 - (ancho_8 >> 1), yIni + shiftYFont, 2, -1);

				if (giSelection == 2)
					gMariconadaBalon[7] = (short) (yIni);
				drawImage(gl, 22, 160 - (gImages[22].getWidth() >> 1), Ywatch * 3, 0);

				drawImage(gl, 24, 4, gMariconadaBalon[7] + 15 - 8, 5);
				drawImage(gl, 24, 300, gMariconadaBalon[7] + 15 - 8, 5);
			}

			// A press only moves the highlight; break skips the release checks for this frame.
			if (GameScreenTouched(0, TshiftYFont[0], 320, TshiftYFont[1], false, true)) {
				playSound(1, 1);
				VibrationStart(500);
				giSelection = 0;
				cWorld.resetMariconadaBalon(false);
				break;
			}
			if (GameScreenTouched(0, TshiftYFont[1], 320, TshiftYFont[2], false, true)) {
				playSound(1, 1);
				VibrationStart(500);
				giSelection = 1;
				cWorld.resetMariconadaBalon(false);
				break;
			}
			if (GameScreenTouched(0, TshiftYFont[2], 320, TshiftYFont[2] + 30, false, true)) {
				playSound(1, 1);
				VibrationStart(500);
				giSelection = 2;
				cWorld.resetMariconadaBalon(false);
				break;
			}
			if (GameScreenTouchedReleased(0, TshiftYFont[0], 320, TshiftYFont[1])) {
				giSelection = 0;
				playSound(2, 1);
				VibrationStart(500);
				switch (giSelection) {
				case 0:
					gTimeLimitRunGameFootball = 4;
					break;
				case 1:
					gTimeLimitRunGameFootball = 6;
					break;
				case 2:
					gTimeLimitRunGameFootball = 8;
					break;
				default:
					break;
				}
				changeStateFootball((byte) 4);
				return;
			}
			if (GameScreenTouchedReleased(0, TshiftYFont[1], 320, TshiftYFont[2])) {
				giSelection = 1;
				playSound(2, 1);
				VibrationStart(500);
				switch (giSelection) {
				case 0:
					gTimeLimitRunGameFootball = 4;
					break;
				case 1:
					gTimeLimitRunGameFootball = 6;
					break;
				case 2:
					gTimeLimitRunGameFootball = 8;
					break;
				default:
					break;
				}
				changeStateFootball((byte) 4);
				return;
			}
			if (GameScreenTouchedReleased(0, TshiftYFont[2], 320, TshiftYFont[2] + 30)) {
				giSelection = 2;
				playSound(2, 1);
				VibrationStart(500);
				switch (giSelection) {
				case 0:
					gTimeLimitRunGameFootball = 4;
					break;
				case 1:
					gTimeLimitRunGameFootball = 6;
					break;
				case 2:
					gTimeLimitRunGameFootball = 8;
					break;
				default:
					break;
				}
				changeStateFootball((byte) 4);
				return;
			}

			if (GameScreenSoftkeyReleased(0)) {
				playSound(2, 1);
				VibrationStart(500);
				switch (giSelection) {
				case 0:
					gTimeLimitRunGameFootball = 4;
					break;
				case 1:
					gTimeLimitRunGameFootball = 6;
					break;
				case 2:
					gTimeLimitRunGameFootball = 8;
					break;
				default:
					break;
				}
				changeStateFootball((byte) 4);
				return;
			}
			if (GameScreenSoftkeyReleased(1)) {
				if (gTypeRunGameFootballSelected == 0) {
					changeStateFootball((byte) 24);
				} else {
					changeStateFootball((byte) 23);
				}
				giIterator = 0;
				return;
			}
			break;
		case 4:
			switch (giIterator) {
			case 1:
				// The menu starts on the current control mode: index 0 for true, 1 for false.
				giSelection = (byte) (gControlSystemMode ? 0 : 1);
				break;
			default:
				switch (getInput()) {
				case -7:
					changeStateFootball((byte) 3);
					return;

				case -6:
				case 8:
				case 53:
					playSound(2, 1);
					VibrationStart(500);
					switch (giSelection) {
					case 0:
						gControlSystemMode = true;
						break;
					case 1:
						gControlSystemMode = false;
						break;
					default:
						break;
					}
					gTeamControled = 0;
					changeStateFootball((byte) 5);
					return;

				case 1:
				case 2:
				case 50:
					playSound(1, 1);
					VibrationStart(500);
					giSelection--;
					if (giSelection < 0) {
						giSelection = 1;
					}
					cWorld.resetMariconadaBalon(false);
					break;

				case 5:
				case 6:
				case 56:
					playSound(1, 1);
					VibrationStart(500);
					giSelection++;
					if (giSelection > 1) {
						giSelection = 0;
					}
					cWorld.resetMariconadaBalon(false);
					break;
				default:
					break;
				}
				break;
			}
			if (painting) {
				cWorld.clearScreen(gl);
				int yIni = 14;

				int Ywatch2 = drawGoodBarWithCenteredText(gl, getTextoStatic(2, 3, 0, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
				yIni = yIni + Ywatch2 + 14;
				int shiftYFont = drawGoodBarWithCenteredText(gl, "", 0, 1, 8, (giSelection == 0 ? 2 : 1), (giSelection == 0 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
				if (TshiftYFont[0] == 0) {
					TshiftYFont[0] = yIni + shiftYFont;
				}
				drawGameString(gl, getTextoStatic(2, 3, 1, -1), 320 / divisor, yIni + shiftYFont, 0, alineacion);

				if (giSelection == 0)
					gMariconadaBalon[7] = (short) (yIni);

				yIni += 30;

				shiftYFont = drawGoodBarWithCenteredText(gl, "", 0, 1, 8, (giSelection == 1 ? 2 : 1), (giSelection == 1 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
				if (TshiftYFont[1] == 0) {
					TshiftYFont[1] = yIni + shiftYFont;
				}

				drawGameString(gl, getTextoStatic(2, 3, 2, -1), 320 / divisor, yIni + shiftYFont, 0, alineacion);
				if (giSelection == 1)
					gMariconadaBalon[7] = (short) (yIni);

				clearConstantRegion(gl, 5, 10);
				drawGameMultilineString(gl, getTextoStatic(2, 3, (giSelection == 0 ? 3 : 4), -1), 20, 288, 320, 2, 1, false);

				drawImage(gl, 24, 4, gMariconadaBalon[7] + 15 - 8, 5);
			}

			if (GameScreenTouched(0, TshiftYFont[0], 320, TshiftYFont[1], false, true)) {
				playSound(1, 1);
				VibrationStart(500);
				giSelection = 0;
				cWorld.resetMariconadaBalon(false);
				break;
			}
			if (GameScreenTouched(0, TshiftYFont[1], 320, TshiftYFont[1] + 30, false, true)) {
				playSound(1, 1);
				VibrationStart(500);
				giSelection = 1;
				cWorld.resetMariconadaBalon(false);
				break;
			}
			if (GameScreenTouchedReleased(0, TshiftYFont[0], 320, TshiftYFont[1])) {
				giSelection = 0;
				playSound(2, 1);
				VibrationStart(500);
				switch (giSelection) {
				case 0:
					gControlSystemMode = true;
					break;
				case 1:
					gControlSystemMode = false;
					break;
				default:
					break;
				}
				gTeamControled = 0;
				changeStateFootball((byte) 5);
				return;
			}
			if (GameScreenTouchedReleased(0, TshiftYFont[1], 320, TshiftYFont[1] + 30)) {
				giSelection = 1;
				playSound(2, 1);
				VibrationStart(500);
				switch (giSelection) {
				case 0:
					gControlSystemMode = true;
					break;
				case 1:
					gControlSystemMode = false;
					break;
				default:
					break;
				}
				gTeamControled = 0;
				changeStateFootball((byte) 5);
				return;
			}

			if (GameScreenSoftkeyReleased(0)) {
				playSound(2, 1);
				VibrationStart(500);
				switch (giSelection) {
				case 0:
					gControlSystemMode = true;
					break;
				case 1:
					gControlSystemMode = false;
					break;
				default:
					break;
				}
				gTeamControled = 0;
				changeStateFootball((byte) 5);
				return;
			}
			if (GameScreenSoftkeyReleased(1)) {
				changeStateFootball((byte) 3);
				return;
			}
			break;
		case 5:
			switch (giIterator) {
			case 1:
				resetLoadingBar();
				break;
			case 2:
				freeImage(32);
				freeImage(31);
				freeImage(2);
				freeImage(21);
				freeImage(22);
				freeImage(20);
				loadImage(19);
				loadImage(25);
				System.gc();
				if (gTypeRunGameFootballSelected < 2) {
					freeImage(40);
					// The tile image id is derived from the chosen stadium, so a stadium must
					// already be set. The penalty-only mode uses fixed ids 40 and 50.
					int idd = Define.IMG_TILE_ARRAY[cWorld.gSelectedStadium] + 40;
					loadImage(idd);
					// A weather image is loaded only for weather above 0, but the world always
					// gets weather + 50.
					if (cWorld.gSelectedWeather > 0) {
						loadImage(cWorld.gSelectedWeather + 50);
					}
					gWorld = new cWorld(idd, cWorld.gSelectedWeather + 50);
					System.gc();
				} else {
					gWorld = new cWorld(40, 50);
				}
				gWorld.init("/w.bin");
				break;
			case 3:
				gTotalFrameAnim = new byte[3][];
				gSizeFrame = new byte[3][][][];
				gPosFrame = new short[3][][][];
				gTotalFrameAnim[0] = new byte[3];
				gSizeFrame[0] = new byte[3][2][2];
				gPosFrame[0] = new short[3][2][2];
				readAnimationInfo("/a0.bin", 0, 3);
				loadImage(11);
				gBall = new cObject((byte) 0, gWorld.myCircles_x[1], gWorld.myCircles_y[1], (byte) 11);
				gBall.initFootballBall(gBall.pos, new Point2D());
				gBall.changeState((byte) 0);
				break;
			case 4:
				gTotalFrameAnim[1] = new byte[58];
				gSizeFrame[1] = new byte[58][3][2];
				gPosFrame[1] = new short[58][3][2];
				readAnimationInfo("/a1.bin", 1, 58);
				loadImagePlayers(12, gSelectedTeamA);
				gIndexImageTeamA = 12;
				gPlayersTeamA = new cObject[10];

				// team data holds "name;...%" entries, one per player
				String bufTeamA = new String(Texts.gTeams[gSelectedTeamA][5]);
				for (int i = 0; i < 10; i++) {
					Point2D posTmpA = gWorld.getPositionInField(0, 0, i);
					gPlayersTeamA[i] = new cObject((byte) 1, posTmpA.x, posTmpA.y, (byte) 12);
					// Each pass cuts off one entry up to the next '%', and the name is the text
					// before its first ';'. For example, "P1;x%P2;y%..." gives "P1" and leaves
					// "P2;y%...". The field must hold at least ten such entries, or substring
					// throws on the -1 from indexOf.
					String bufPlayerA = new String(bufTeamA.substring(0, bufTeamA.indexOf("%")));
					bufTeamA = bufTeamA.substring(bufTeamA.indexOf("%") + 1, bufTeamA.length());
					gPlayersTeamA[i].initFootballPlayer(
							(byte) i,
							(byte) 0,
							(byte) 1,
							bufPlayerA.substring(0, bufPlayerA.indexOf(";")),
							FloatInt.TWO,
							gSelectedAlineationA
							);
					gPlayersTeamA[i].waypoint = gWorld.getPositionInField(0, 1, i);
				}
				if (gTeamControled == 0) {
					gPlayerControled = gPlayersTeamA[0];
				}
				break;
			case 5:
				loadImagePlayers(13, gSelectedTeamB);
				gIndexImageTeamB = 13;
				// Team B always plays its default line-up from field 4 of its team data.
				gSelectedAlineationB = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamB][4]);
				gPlayersTeamB = new cObject[10];
				String bufTeamB = new String(Texts.gTeams[gSelectedTeamB][5]);
				for (int i = 0; i < 10; i++) {
					Point2D posTmpB = gWorld.getPositionInField(1, 0, i);
					gPlayersTeamB[i] = new cObject((byte) 1, posTmpB.x, posTmpB.y, (byte) 13);
					String bufPlayerB = new String(bufTeamB.substring(0, bufTeamB.indexOf("%")));
					bufTeamB = bufTeamB.substring(bufTeamB.indexOf("%") + 1, bufTeamB.length());
					gPlayersTeamB[i].initFootballPlayer(
							(byte) i,
							(byte) 1,
							(byte) 1,
							bufPlayerB.substring(0, bufPlayerB.indexOf(";")),
							FloatInt.TWO,
							gSelectedAlineationB
							);
					gPlayersTeamB[i].waypoint = gWorld.getPositionInField(1, 1, i);
				}
				if (gTeamControled == 1) {
					gPlayerControled = gPlayersTeamB[0];
				}
				break;
			case 6:
				loadImage(16);
				loadImage(17);
				gTotalFrameAnim[2] = new byte[6];
				gSizeFrame[2] = new byte[6][3][2];
				gPosFrame[2] = new short[6][3][2];
				readAnimationInfo("/a2.bin", 2, 6);
				gGoalKeeperTeam = new cObject[2];
				loadImage(14);
				String bufTeamAGoalkeeper = new String(Texts.gTeams[gSelectedTeamA][6]);
				gGoalKeeperTeam[0] = new cObject((byte) 2, gWorld.circleSouthField.x - 60, gWorld.circleSouthField.y + 30, (byte) 14);
				// Field 6 of the team data is "name;value", and the part after ';' becomes the
				// keeper's FloatInt.
				gGoalKeeperTeam[0].initFootballGoalKeeper(
						(byte) -1,
						(byte) 0,
						(byte) 1,
						bufTeamAGoalkeeper.substring(0, bufTeamAGoalkeeper.indexOf(";")),
						new FloatInt(bufTeamAGoalkeeper.substring(bufTeamAGoalkeeper.indexOf(";") + 1, bufTeamAGoalkeeper.length()))
						);
				gGoalKeeperTeam[0].waypoint = new Point2D(gGoalKeeperTeam[0].pos);
				gGoalKeeperTeamA = gGoalKeeperTeam[0];
				loadImage(15);
				String bufTeamBGoalkeeper = new String(Texts.gTeams[gSelectedTeamB][6]);
				gGoalKeeperTeam[1] = new cObject((byte) 2, gWorld.circleNorthField.x + 60, gWorld.circleNorthField.y - 30, (byte) 15);
				gGoalKeeperTeam[1].initFootballGoalKeeper(
						(byte) -1,
						(byte) 1,
						(byte) 1,
						bufTeamBGoalkeeper.substring(0, bufTeamBGoalkeeper.indexOf(";")),
						new FloatInt(bufTeamBGoalkeeper.substring(bufTeamBGoalkeeper.indexOf(";") + 1, bufTeamBGoalkeeper.length()))
						);
				gGoalKeeperTeam[1].waypoint = new Point2D(gGoalKeeperTeam[1].pos);
				gGoalKeeperTeamB = gGoalKeeperTeam[1];
				break;
			default:
				indexToRenderTeam = 0;
				gTeamRender = new short[20][3];
				gPlayerDistanceFromBall = new short[2][3];

				// 10000 is the "no distance yet" sentinel, and -1 marks no player chosen.
				gPlayerDistanceFromBall[0][0] = 10000;
				gPlayerDistanceFromBall[0][1] = -1;
				gPlayerDistanceFromBall[0][2] = -1;
				gPlayerDistanceFromBall[1][0] = 10000;
				gPlayerDistanceFromBall[1][1] = -1;
				gPlayerDistanceFromBall[1][2] = -1;
				asignedDistanceFromBall = false;
				gPlayerProtagonist = new cObject[2];
				gPlayerProtagonist[0] = gPlayersTeamA[0];
				gPlayerProtagonist[0].theProtagonist = true;
				gPlayerProtagonist[1] = gPlayersTeamB[0];
				gPlayerProtagonist[1].theProtagonist = true;
				gPositionReference = new Point2D();
				setPositionReference(gPlayerControled.pos.x, gPlayerControled.pos.y);
				gPosBallInsideTheField = new Point2D();
				gPosOutsideField = new Point2D();
				gIterationsPlayerWidthBall = 0;
				gPotenceShoot = 0;
				gTimeMinutesCounter = 0;
				gTimeSecondsCounter = 0;
				// Each half is half the chosen length. For example, limit 6 gives 3 minutes per
				// half; the odd limits here cannot occur since the menu only offers 4, 6 and 8.
				gTimeLimitHalfGameFootball = (byte) (gTimeLimitRunGameFootball >> 1);
				gScoreFootballGame = new byte[2];
				gScoreFootballGame[0] = 0;
				gScoreFootballGame[1] = 0;
				gLastTeamTouchBall = 0;
				switch (gTypeRunGameFootballSelected) {
				case 0:
				case 1:
					SndManager.StopMusic();
					changeStateFootball((byte) 6);
					break;
				case 2:
					gStatePenalty = 0;
					gCounterCiclesPenalties = 0;
					changeStateFootball((byte) 17);
					break;
				default:
					break;
				}
				break;
			}
			if (painting) {
				renderLoadingScreen(gl, 6, 0, true, getTextoStatic(4, 2, -1, -1));
				if (gSelectedTeamA != -1 && gSelectedTeamB != -1) {
					int yIni = 30;
					int shiftY = drawGoodBarWithCenteredText(gl, getTextoStatic(6, gSelectedTeamA, -1, -1), 0, 1, 8, 1, 13097314, 320, 30, 0, yIni, false);
					yIni += 30;
					drawGameString(gl, getTextoStatic(0, 12, -1, -1), 160, shiftY + 60, 2, 1);
					yIni += 30;
					drawGoodBarWithCenteredText(gl, getTextoStatic(6, gSelectedTeamB, -1, -1), 0, 1, 8, 1, 13097314, 320, 30, 0, yIni, false);
				}
			}
			break;

		case 6:
			// players walk to the kick-off positions
			possesionA = 0; possesionB = 0; ShootA = 0; ShootB = 0; CornerA = 0; CornerB = 0; FaultA = 0; FaultB = 0;
			secondHalf = 0;

			if (gPositionReference.distance(gWorld.circleCenterField.x, gWorld.circleCenterField.y) < 30) {
				setPositionReference(gWorld.circleCenterField.x, gWorld.circleCenterField.y);
				// giIterator is held at 0 until the camera reaches the centre. The kick-off
				// waypoints are therefore set on the first frame after it arrives.
				if (giIterator == 1) {
					for (int i = 0; i < 10; i++) {
						gPlayersTeamA[i].waypoint = gWorld.getPositionInField(0, 2, i);
						gPlayersTeamB[i].waypoint = gWorld.getPositionInField(1, 3, i);
					}
				}
				boolean allReady = true;
				for (int i = 0; i < 10; i++) {
					// A positive distance to the waypoint means that player has not arrived yet.
					if (gPlayersTeamA[i].distanceToWaypoint > 0) {
						allReady = false;
					}

					if (gPlayersTeamB[i].distanceToWaypoint > 0) {
						allReady = false;
					}
				}
				int keyCodeTmp = getInput();
				if (allReady || keyCodeTmp == 8 || keyCodeTmp == 53 || keyCodeTmp == -6) {
					gLastTeamTouchBall = 0;
					playSound(3, 1);
					VibrationStart(500);
					changeStateFootball((byte) 9);
					return;
				}
			} else {
				giIterator = 0;
				setPositionReference(gPlayerControled.pos.x, gPlayerControled.pos.y);
				int keyCodeTmp = getInput();
				if (keyCodeTmp == 8 || keyCodeTmp == 53 || keyCodeTmp == -6) {
					gLastTeamTouchBall = 0;
					playSound(3, 1);
					VibrationStart(500);
					changeStateFootball((byte) 9);
					return;
				}
			}
			gBall.iterationsToFree = 20;
			shiftOfAlineacionX = 0;
			shiftOfAlineacionY = 0;
			asignedDistanceFromBall = false;
			for (int i = 0; i < 10; i++) {
				gPlayersTeamA[i].logic(-1);
				gPlayersTeamB[i].logic(-1);
			}
			renderPlayfield(gl);
			gBall.render(gl);
			renderPlayers(gl);
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(-6);
			break;
		case 8: {
			// match in play
			gTypeCellBall = gBall.logic(-1);
			switch (gTypeCellBall) {
			case 0:
				// A pending foul stops play on the next in-field frame. 1 gives a free kick and
				// any other value a penalty. The foul is counted against the team that did not
				// touch the ball last, and the other way round in the second half.
				if (gExistFault != 0) {
					if (gExistFault == 1) {
						if (gLastTeamTouchBall == 0) {
							// In the second half every A/B counter is credited the other way
							// round, matching the swapped team order on the statistics panel.
							if (secondHalf == 0) FaultB++; else FaultA++;
						} else {
							if (secondHalf == 0) FaultA++; else FaultB++;
						}
						changeStateFootball((byte) 10);
					} else {
						changeStateFootball((byte) 11);
					}
					gExistFault = 0;
					return;
				}
				gPosBallInsideTheField.setLocation(gBall.pos);
				// A clock second passes once more than 1000 units of gTimeDif have gathered. The
				// reset to 0 drops the excess.
				gTimeAcum += gTimeDif;
				if (gTimeAcum > 1000) {
					gTimeAcum = 0;
					gTimeSecondsCounter++;
					// At 60 seconds the minute advances. Reaching the half limit switches to state
					// 16 with the seconds left at 60; that state zeroes them on confirmation.
					if (gTimeSecondsCounter > 59) {
						gTimeMinutesCounter++;
						if (gTimeMinutesCounter < gTimeLimitHalfGameFootball) {
							gTimeSecondsCounter = 0;
						} else {
							changeStateFootball((byte) 16);
							return;
						}
					}
				}
				break;
			case 1: {
				gPosOutsideField.setLocation(gBall.pos);
				int tmpLineaFondo = gWorld.testMiddleCamp(gPosOutsideField);
				// Past +447600 the ball has crossed one goal line and past -447600 the other.
				// Which team touched it last picks goal kick (14) or corner (13).
				if (tmpLineaFondo > 447600) {
					if (gLastTeamTouchBall == 0) {
						changeStateFootball((byte) 14);
						return;
					}
					if (gLastTeamTouchBall == 0) {
						if (secondHalf == 0) CornerB++; else CornerA++;
					} else {
						if (secondHalf == 0) CornerA++; else CornerB++;
					}
					changeStateFootball((byte) 13);
					return;
				}
				if (tmpLineaFondo < -447600) {
					if (gLastTeamTouchBall == 1) {
						changeStateFootball((byte) 14);
						return;
					}
					if (gLastTeamTouchBall == 0) {
						if (secondHalf == 0) CornerB++; else CornerA++;
					} else {
						if (secondHalf == 0) CornerA++; else CornerB++;
					}
					changeStateFootball((byte) 13);
					return;
				}
				int tmpLineaFueraDeBanda = gWorld.testMiddleCampHorizontal(gPosOutsideField);
				// Inside ±252160 across the field the ball is still in play, otherwise it is a
				// throw-in.
				if (tmpLineaFueraDeBanda >= -252160 && tmpLineaFueraDeBanda <= 252160) {
					break;
				}
				changeStateFootball((byte) 12);
				return;
			}
			case 2:
			case 5:
				gPosOutsideField.setLocation(gBall.pos);
				changeStateFootball((byte) 12);
				break;
			case 3:
				// While the ball is in state 2 it stays counted as inside the field, and no
				// goal-line restart is given.
				if (gBall.state != 2) {
					gPosOutsideField.setLocation(gBall.pos);
					if (gLastTeamTouchBall == 0) {
						changeStateFootball((byte) 14);
					} else {
						if (gLastTeamTouchBall == 0) {
							if (secondHalf == 0) CornerB++; else CornerA++;
						} else {
							if (secondHalf == 0) CornerA++; else CornerB++;
						}
						changeStateFootball((byte) 13);
					}
				} else {
					gPosBallInsideTheField.setLocation(gBall.pos);
				}
				break;
			case 4:
				if (gBall.state != 2) {
					gPosOutsideField.setLocation(gBall.pos);
					if (gLastTeamTouchBall == 1) {
						changeStateFootball((byte) 14);
					} else {
						if (gLastTeamTouchBall == 0) {
							if (secondHalf == 0)
								CornerB++;
							else
								CornerA++;
						} else {
							if (secondHalf == 0)
								CornerA++;
							else
								CornerB++;
						}
						changeStateFootball((byte) 13);
					}
				} else {
					gPosBallInsideTheField.setLocation(gBall.pos);
				}
				break;
			case 6:
				if (gBall.state != 2) {
					gPosOutsideField.setLocation(gBall.pos);
					changeStateFootball((byte) 15);
				} else {
					gPosBallInsideTheField.setLocation(gBall.pos);
				}
				break;
			case 7:
				if (gBall.state != 2) {
					gPosOutsideField.setLocation(gBall.pos);
					changeStateFootball((byte) 15);
				} else {
					gPosBallInsideTheField.setLocation(gBall.pos);
				}
				break;
			default:
				break;
			}

			// The camera follows the loose ball, otherwise the ball holder. This relies on
			// gPlayerWidthTheBall being set whenever the ball state is not 0.
			if (gBall.state == 0) {
				setPositionReference(gPosBallInsideTheField.x, gPosBallInsideTheField.y);
			} else {
				setPositionReference(gPlayerWidthTheBall.pos.x, gPlayerWidthTheBall.pos.y);
			}
			gTimeAcumRecalDistancias += gTimeDif;
			// Every 500 units the nearest-to-ball records go back to the 10000 sentinel and
			// asignedDistanceFromBall is cleared, so the players elect again.
			if (gTimeAcumRecalDistancias > 500) {
				gTimeAcumRecalDistancias = 0;
				gPlayerDistanceFromBall[0][0] = 10000;
				gPlayerDistanceFromBall[1][0] = 10000;
				asignedDistanceFromBall = false;
			}
			// each goalkeeper only runs its logic while play is in its half
			if (gWorld.sideChamp < 0 || gGoalKeeperTeamA.state == 4) {
				// A keeper in state 4 keeps running after play has left its half. Once that
				// happens it is snapped back to its waypoint and reinitialised before the logic
				// call.
				if (gWorld.sideChamp > 0) {
					gGoalKeeperTeamA.pos.setLocation(gGoalKeeperTeamA.waypoint);
					gGoalKeeperTeamA.initFootballGoalKeeper(gGoalKeeperTeamA.index, gGoalKeeperTeamA.team, gGoalKeeperTeamA.isMachine, null, null);
				}
				gGoalKeeperTeamA.logic(iActualKeyPressed);
			}
			if (gWorld.sideChamp > 0 || gGoalKeeperTeamB.state == 4) {
				if (gWorld.sideChamp < 0) {
					gGoalKeeperTeamB.pos.setLocation(gGoalKeeperTeamB.waypoint);
					gGoalKeeperTeamB.initFootballGoalKeeper(gGoalKeeperTeamB.index, gGoalKeeperTeamB.team, gGoalKeeperTeamB.isMachine, null, null);
				}
				gGoalKeeperTeamB.logic(iActualKeyPressed);
			}

			for (int i = 0; i < 10; i++) {
				gPlayersTeamA[i].logic(iActualKeyPressed);
				gPlayersTeamB[i].logic(iActualKeyPressed);
			}
			// Set only after every player has run, so each reset above gives the players one frame
			// with it false.
			asignedDistanceFromBall = true;
			renderPlayfield(gl);
			// a high ball is drawn over the players
			if (gBall.posByte_Height_BallY_timeAcumTurn > 15) {
				renderPlayers(gl);
				gBall.render(gl);
			} else {
				gBall.render(gl);
				renderPlayers(gl);
			}

			// Two-digit fields, for example 3 and 7 give "03 : 07".
			String tmpm = "" + gTimeMinutesCounter;
			if (gTimeMinutesCounter < 10)
				tmpm = "0" + tmpm;
			String tmps = "" + gTimeSecondsCounter;
			if (gTimeSecondsCounter < 10)
				tmps = "0" + tmps;
			drawGameString(gl, tmpm + " : " + tmps, 260, 2, 1, -1);
			// The score text is cached; kick-off confirmation sets it to null so it is rebuilt
			// after a goal. The second flag sits at the text width plus 34.
			if (gStringScore == null) {
				gStringScore = gScoreFootballGame[0] + "-" + gScoreFootballGame[1];
				gStringScoreLenght = (byte) stringSize(gStringScore, 7);
			}
			drawImage(gl, 19, 2, 2, gSelectedTeamA);
			drawImage(gl, 19, gStringScoreLenght + 16 + 18, 2, gSelectedTeamB);
			drawGameString(gl, gStringScore, 26, 4, 1, -1);
			if (gBall.vy0 == null) {
				gIterationsPlayerWidthBall = 0;
			}
			if (gIterationsPlayerWidthBall > 0) {
				int sizeTmpPlayerWidthBall = stringSize(gStringPlayerWidthBall, 6);
				drawGameString(gl, gStringPlayerWidthBall, 318 - sizeTmpPlayerWidthBall, 468, 0, -1);
			}

			// shot power bar
			gl.setColor(16776960);
			// One more of the eight bars lights for every 4 units of shot power. For example, 13
			// lights four bars, and 29 or more lights all eight.
			if (gPotenceShoot > 0)
				gl.fillRect(gWidthScreenShift + 320 - 45, gHeightScreenShift + 480 - 10, 4, 5);
			gl.setColor(16768768);
			if (gPotenceShoot > 4)
				gl.fillRect(gWidthScreenShift + 320 - 45 + 5, gHeightScreenShift + 480 - 10, 4, 5);
			gl.setColor(16760576);
			if (gPotenceShoot > 8)
				gl.fillRect(gWidthScreenShift + 320 - 45 + 10, gHeightScreenShift + 480 - 10 - 2, 4, 7);
			gl.setColor(16752384);
			if (gPotenceShoot > 12)
				gl.fillRect(gWidthScreenShift + 320 - 45 + 15, gHeightScreenShift + 480 - 10 - 2, 4, 7);
			gl.setColor(16744192);
			if (gPotenceShoot > 16)
				gl.fillRect(gWidthScreenShift + 320 - 45 + 20, gHeightScreenShift + 480 - 10 - 4, 4, 9);
			gl.setColor(16736000);
			if (gPotenceShoot > 20)
				gl.fillRect(gWidthScreenShift + 320 - 45 + 25, gHeightScreenShift + 480 - 10 - 4, 4, 9);
			gl.setColor(16727808);
			if (gPotenceShoot > 24)
				gl.fillRect(gWidthScreenShift + 320 - 45 + 30, gHeightScreenShift + 480 - 10 - 6, 4, 11);
			gl.setColor(16715520);
			if (gPotenceShoot > 28)
				gl.fillRect(gWidthScreenShift + 320 - 45 + 35, gHeightScreenShift + 480 - 10 - 6, 4, 11);

			// In play, -6 leaves for main state 13 and clears the input.
			if (iActualKeyPressed == -6) {
				changeState((byte) 13);
				resetInput();
				return;
			}

			paintMenu(gl);
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(-6);
			break;
		}
		case 9:
			// kick-off
			if (giIterator == 1) {
				resetInput();
				if (gPlayerWidthTheBall != null) {
					if (gPlayerWidthTheBall.ballAttached != null) {
						gPlayerWidthTheBall.ballAttached = null;
						if (gPlayerWidthTheBall.type != 2) {
							gPlayerWidthTheBall.flagDirection_stateObjetive = -1;
							// The state is reduced to 0..7, the range used for facing states set
							// from getDirectionFrom below.
							gPlayerWidthTheBall.changeState((byte) (gPlayerWidthTheBall.state % 8));
						} else {
							gPlayerWidthTheBall.changeState((byte) 1);
						}
						gPlayerWidthTheBall.keepRollingAnimation = false;
						gPlayerWidthTheBall = null;
						gBall.changeState((byte) 0);
						gBall.iterationsToFree = 20;
						gBall.vy0 = null;
						// -10000 stands for no key in iActualKeyPressed throughout this method.
						iActualKeyPressed = -10000;
					}
				}
				gBall.pos.setLocation(gWorld.circleCenterField);
				gBall.initFootballBall(gBall.pos, new Point2D());
				gBall.changeState((byte) 0);
				gBall.iterationsToFree = 0;

				setUpPlayersSaqueInicial(gLastTeamTouchBall);
				gFrames = 0;
				setPositionReference(gBall.pos.x, gBall.pos.y);
				gBall.iterationsToFree = 20;
				shiftOfAlineacionX = 0;
				shiftOfAlineacionY = 0;
				asignedDistanceFromBall = false;
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].logic(-1);
					byte dirToBallTmp = Point2D.getDirectionFrom(gPlayersTeamA[i].pos.x, gPlayersTeamA[i].pos.y, gBall.pos.x, gBall.pos.y);
					// getDirectionFrom gives -1 for a player standing on the ball; that is mapped
					// to facing 0.
					if (dirToBallTmp == -1)
						dirToBallTmp = 0;
					gPlayersTeamA[i].flagDirection_stateObjetive = -1;
					gPlayersTeamA[i].changeState((byte) (dirToBallTmp + 0));
					gPlayersTeamB[i].logic(-1);
					dirToBallTmp = Point2D.getDirectionFrom(gPlayersTeamB[i].pos.x, gPlayersTeamB[i].pos.y, gBall.pos.x, gBall.pos.y);
					if (dirToBallTmp == -1)
						dirToBallTmp = 0;
					gPlayersTeamB[i].flagDirection_stateObjetive = -1;
					gPlayersTeamB[i].changeState((byte) (dirToBallTmp + 0));
				}
				if (gTeamControled == 0) {
					gPlayerControled = gPlayersTeamA[0];
				} else {
					gPlayerControled = gPlayersTeamB[0];
				}
				// The controlled player is always human-driven at kick-off, whatever its earlier
				// setting.
				gPlayerControled.isMachine = 0;
			} else {
				int keyCodeTemp = getInput();
				// 8, -6 and 53 are the confirm inputs used throughout; 53 is Canvas.KEY_NUM5,
				// which the centre cell of the virtual pad also sends.
				if (keyCodeTemp == 8 || keyCodeTemp == -6 || keyCodeTemp == 53) {
					resetInput();
					iActualKeyPressed = -10000;
					gBall.iterationsToFree = 0;
					asignedDistanceFromBall = false;
					gStringScore = null;
					changeStateFootball((byte) 8);
					return;
				}
			}
			renderPlayfield(gl);
			gBall.render(gl);
			indexToRenderTeam = 13;
			renderPlayers(gl);
			drawGoodBarWithCenteredText(gl, getTextoStatic(0, 0, -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(-6);
			break;
		case 10: {
			// free kick
			switch (giIterator) {
			case 1: {
				gExistFault = 0;
				if (gPlayerWidthTheBall != null) {
					if (gPlayerWidthTheBall.ballAttached != null) {
						gPlayerWidthTheBall.ballAttached = null;
						gPlayerWidthTheBall.flagDirection_stateObjetive = -1;
						gPlayerWidthTheBall.changeState((byte) (gPlayerWidthTheBall.state % 8));

						gPlayerWidthTheBall.keepRollingAnimation = false;
						gPlayerWidthTheBall = null;
						gBall.changeState((byte) 0);
						gBall.iterationsToFree = 20;
						gBall.vy0 = null;
					}
				}

				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				// This waits while the ball is still moving inside the window or confirm has not
				// been pressed. Resetting giIterator to 0 brings this case back on the next call.
				if ((gBall.vy0 != null && isInsideWindow(gBall.pos)) || (iActualKeyPressed != 8 && iActualKeyPressed != -6 && iActualKeyPressed != 53)) {
					resetInput();
					giIterator = 0;
					gBall.logic(-1);
					gBall.iterationsToFree = 20;
					for (int i = 0; i < 10; i++) {
						gPlayersTeamA[i].timeToWait = 500;
						gPlayersTeamA[i].logic(-1);
						gPlayersTeamB[i].timeToWait = 500;
						gPlayersTeamB[i].logic(-1);
					}
					break;
				}

				iActualKeyPressed = -10000;
				giIterator = 1;
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				gBall.iterationsToFree = 100;

				cObject playerToThrowTheBall = null;
				cObject playerBarrierTheBall = null;
				// The team that last touched the ball takes the free kick. The nearest opponent is
				// placed beside the spot as the wall.
				switch (gLastTeamTouchBall) {
				case 0:
					resetPlayerInWaypointsPositions((byte) -1, (byte) -1, true);
					playerToThrowTheBall = getNearestPlayerToPosition((byte) -1, (byte) 0, gPosOutsideField, 1000);
					playerToThrowTheBall.pos.setLocation(gPosOutsideField);
					playerToThrowTheBall.initFootballPlayer(
							playerToThrowTheBall.index,
							(byte) 0,
							(byte) 1,
							"",
							null,
							gSelectedAlineationA
					);
					// This stores the ball's own Point2D, not a copy, so the taker's waypoint
					// keeps following the ball as it moves.
					playerToThrowTheBall.waypoint = gBall.pos;
					playerToThrowTheBall.changeState((byte) 53);

					playerBarrierTheBall = getNearestPlayerToPosition((byte) -1, (byte) 1, gPosOutsideField, 1000);
					// The wall stands 60 to one side and 30 up (team B) or down (team A) from the
					// spot.
					playerBarrierTheBall.pos.setLocation(gPosOutsideField.x + 60, gPosOutsideField.y - 30);
					playerBarrierTheBall.initFootballPlayer(
							playerBarrierTheBall.index,
							(byte) 1,
							(byte) 1,
							"",
							null,
							gSelectedAlineationB
					);

					gBall.pos.setLocation(gPosOutsideField);
					gBall.initFootballBall(gBall.pos, new Point2D());
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 0;

					if (gTeamControled == 0) {
						// Only for the human team, the aim point starts 40 and 20 away from the
						// spot; it is what the blinking marker shows.
						gPosOutsideField.x += 40;
						gPosOutsideField.y -= 20;
					}
					break;
				case 1:
					resetPlayerInWaypointsPositions((byte) -1, (byte) -1, true);
					playerToThrowTheBall = getNearestPlayerToPosition((byte) -1, (byte) 1, gPosOutsideField, 1000);
					playerToThrowTheBall.pos.setLocation(gPosOutsideField);
					playerToThrowTheBall.initFootballPlayer(
							playerToThrowTheBall.index,
							(byte) 1,
							(byte) 1,
							"",
							null,
							gSelectedAlineationB
					);
					playerToThrowTheBall.waypoint = gBall.pos;
					playerToThrowTheBall.changeState((byte) 52);

					playerBarrierTheBall = getNearestPlayerToPosition((byte) -1, (byte) 0, gPosOutsideField, 1000);
					playerBarrierTheBall.pos.setLocation(gPosOutsideField.x - 60, gPosOutsideField.y + 30);
					playerBarrierTheBall.initFootballPlayer(
							playerBarrierTheBall.index,
							(byte) 0,
							(byte) 1,
							"",
							null,
							gSelectedAlineationA
					);

					gBall.pos.setLocation(gPosOutsideField);
					gBall.initFootballBall(gBall.pos, new Point2D());
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 0;

					if (gTeamControled == 1) {
						gPosOutsideField.x -= 40;
						gPosOutsideField.y += 20;
					}
					break;
				default:
					break;
				}
				// Both taker and wall must exist, which holds only when gLastTeamTouchBall is 0 or
				// 1.
				resetPlayerInWaypointsPositions(playerToThrowTheBall.team, playerToThrowTheBall.index, playerBarrierTheBall.team, playerBarrierTheBall.index, true);
				break;
			}
			case 2:
				giIterator = 1;
				gBall.logic(-1);
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].timeToWait = 500;
					gPlayersTeamA[i].logic(iActualKeyPressed);
					gPlayersTeamB[i].timeToWait = 500;
					gPlayersTeamB[i].logic(iActualKeyPressed);
				}
				if (gPlayerWidthTheBall != null) {
					setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				} else {
					// Once the ball has left the taker, the camera follows that team's
					// protagonist.
					giIterator = 2;
					gPosOutsideField.setLocation(gPlayerProtagonist[gLastTeamTouchBall].pos);
					setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				}
				break;
			default: {
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				int tmpRet = gBall.logic(-1);
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].logic(iActualKeyPressed);
					gPlayersTeamB[i].logic(iActualKeyPressed);
				}
				// A ball logic result of 0 means the ball is back in the field, and normal play
				// resumes.
				if (tmpRet == 0) {
					stringCenteredText = "";
					changeStateFootball((byte) 8);
				}
				break;
			}
			}
			if (painting) {
				switch (giIterator) {
				case 0:
					if (gBall.vy0 != null && isInsideWindow(gBall.pos)) {
						renderPlayfield(gl);
						gBall.render(gl);
						renderPlayers(gl);
					} else {
						renderPlayfield(gl);
						gBall.render(gl);
						renderPlayers(gl);
						if (!getTextoStatic(0, 4, -1, -1).equals(stringCenteredText)) {
							playSound(3, 1);
							VibrationStart(500);
						}
						drawGoodBarWithCenteredText(gl, getTextoStatic(0, 4, -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
					}
					break;
				case 1:
					renderPlayfield(gl);
					if (gLastTeamTouchBall == gTeamControled) {
						// blinking marker where the kick is aimed
						Point2D centerScreen = getScreenPoint(gPosOutsideField.x + gWidthScreenShift, gPosOutsideField.y + gHeightScreenShift);
						gl.setClip(centerScreen.x - 10, centerScreen.y - 5, 20, 10);
						// gFrames flips the outer and inner ring colours so the marker blinks.
						if (gFrames == 1) {
							gl.setColor(0);
						} else {
							gl.setColor(16777215);
						}
						gl.fillArc(centerScreen.x - 10, centerScreen.y - 5, 20, 10, 0, 360);
						if (gFrames == 0) {
							gl.setColor(0);
						} else {
							gl.setColor(16777215);
						}
						gl.fillArc(centerScreen.x - 4, centerScreen.y - 2, 8, 4, 0, 360);
					}
					gBall.render(gl);
					renderPlayers(gl);
					break;
				default:
					renderPlayfield(gl);
					gBall.render(gl);
					renderPlayers(gl);
					break;
				}
				if (gBall.vy0 == null) {
					gIterationsPlayerWidthBall = 0;
				}
				if (gIterationsPlayerWidthBall > 0) {
					int sizeTmpPlayerWidthBall = stringSize(gStringPlayerWidthBall, 6);
					drawGameString(gl, gStringPlayerWidthBall, 318 - sizeTmpPlayerWidthBall, 468, 0, -1);
				}

				// virtual pad
				Heightvirtual = 800;
				// This pad drawing is based on a height of 800, while the touch cells above use
				// 480.
				gl.setColor(255, 255, 255);
				gl.drawRoundRect(160 - (virtualpadDraw >> 1), Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 1), virtualpadDraw, virtualpadDraw, virtualpadDraw, virtualpadDraw);
				gl.fillRoundRect(160 - (virtualpadHeight - virtualpadDraw >> 3 >> 1) - virtualpadDraw / 3, Heightvirtual - (virtualpadHeight >> 1) - (virtualpadHeight - virtualpadDraw >> 3 >> 1) - virtualpadDraw / 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3);
				gl.fillRoundRect(160 - (virtualpadHeight - virtualpadDraw >> 3 >> 1) + virtualpadDraw / 3, Heightvirtual - (virtualpadHeight >> 1) - (virtualpadHeight - virtualpadDraw >> 3 >> 1) - virtualpadDraw / 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3);
				gl.fillRoundRect(160 - (virtualpadHeight - virtualpadDraw >> 3 >> 1) - virtualpadDraw / 3, Heightvirtual - (virtualpadHeight >> 1) - (virtualpadHeight - virtualpadDraw >> 3 >> 1) + virtualpadDraw / 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3);
				gl.fillRoundRect(160 - (virtualpadHeight - virtualpadDraw >> 3 >> 1) + virtualpadDraw / 3, Heightvirtual - (virtualpadHeight >> 1) - (virtualpadHeight - virtualpadDraw >> 3 >> 1) + virtualpadDraw / 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3);

				gl.drawRoundRect(160 - (virtualpadHeight - virtualpadDraw >> 3 >> 1) - (virtualpadHeight - virtualpadDraw >> 1), Heightvirtual - (virtualpadHeight >> 1) - (virtualpadHeight - virtualpadDraw >> 3 >> 1) - (virtualpadHeight - virtualpadDraw >> 1), virtualpadHeight - virtualpadDraw, virtualpadHeight - virtualpadDraw, virtualpadHeight - virtualpadDraw, virtualpadHeight - virtualpadDraw);
				gl.drawRoundRect(160 - (virtualpadHeight - virtualpadDraw >> 3 >> 1) - (virtualpadHeight - virtualpadDraw + (virtualpadHeight - virtualpadDraw >> 1) >> 1), Heightvirtual - (virtualpadHeight >> 1) - (virtualpadHeight - virtualpadDraw >> 3 >> 1) - (virtualpadHeight - virtualpadDraw + (virtualpadHeight - virtualpadDraw >> 1) >> 1), virtualpadHeight - virtualpadDraw + (virtualpadHeight - virtualpadDraw >> 1), virtualpadHeight - virtualpadDraw + (virtualpadHeight - virtualpadDraw >> 1), virtualpadHeight - virtualpadDraw + (virtualpadHeight - virtualpadDraw >> 1), virtualpadHeight - virtualpadDraw + (virtualpadHeight - virtualpadDraw >> 1));
				gl.setColor(0, 0, 0);
				gl.fillTriangle(160 - (virtualpadHeight - virtualpadDraw >> 2), Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 1) + (virtualpadHeight - virtualpadDraw >> 1), (virtualpadHeight - virtualpadDraw >> 2) + 160, Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 1) + (virtualpadHeight - virtualpadDraw >> 1), 160, Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 1));
				gl.fillTriangle(160 - (virtualpadHeight - virtualpadDraw >> 2), Heightvirtual - (virtualpadHeight - virtualpadDraw >> 1) - (virtualpadHeight - virtualpadDraw >> 1), (virtualpadHeight - virtualpadDraw >> 2) + 160, Heightvirtual - (virtualpadHeight - virtualpadDraw >> 1) - (virtualpadHeight - virtualpadDraw >> 1), 160, Heightvirtual - (virtualpadHeight - virtualpadDraw >> 1));
				gl.fillTriangle(160 - (virtualpadDraw >> 1), Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 1) + (virtualpadDraw >> 1), 160 - (virtualpadDraw >> 1) + (virtualpadHeight - virtualpadDraw >> 1), Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 2) + (virtualpadDraw >> 1) + (virtualpadHeight - virtualpadDraw >> 1), 160 - (virtualpadDraw >> 1) + (virtualpadHeight - virtualpadDraw >> 1), Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 1) + (virtualpadDraw >> 1) - (virtualpadHeight - virtualpadDraw >> 2));
				gl.fillTriangle(160 - (virtualpadDraw >> 1) + virtualpadDraw, Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 1) + (virtualpadDraw >> 1), 160 - (virtualpadDraw >> 1) + virtualpadDraw - (virtualpadHeight - virtualpadDraw >> 1), Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 2) + (virtualpadDraw >> 1) + (virtualpadHeight - virtualpadDraw >> 1), 160 - (virtualpadDraw >> 1) + virtualpadDraw - (virtualpadHeight - virtualpadDraw >> 1), Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 1) + (virtualpadDraw >> 1) - (virtualpadHeight - virtualpadDraw >> 2));
			}
			if (GameScreenSoftkeyReleased(0)) {
				gTheGame.keyPressed(-6);
			}
			break;
		}
		case 11:
			// penalty during the match
			if (runPenalty(gl, painting) == 1) {
				changeStateFootball((byte) 8);
			}
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(-6);
			break;
		case 12: {
			// throw-in
			setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
			switch (giIterator) {
			case 1: {
				if (gPlayerWidthTheBall != null && gPlayerWidthTheBall.ballAttached != null) {
					gPlayerWidthTheBall.ballAttached = null;
					gPlayerWidthTheBall.flagDirection_stateObjetive = -1;
					gPlayerWidthTheBall.changeState((byte) (gPlayerWidthTheBall.state % 8));
					gPlayerWidthTheBall.keepRollingAnimation = false;
					gPlayerWidthTheBall = null;
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 20;
					gBall.vy0 = null;
					iActualKeyPressed = -10000;
				}
				// Same wait rule as the free kick: the banner stays until the ball settles or
				// confirm is pressed.
				if ((gBall.vy0 != null && isInsideWindow(gBall.pos)) || (iActualKeyPressed != 8 && iActualKeyPressed != -6 && iActualKeyPressed != 53)) {
					resetInput();
					giIterator = 0;
					gBall.logic(-1);
					gBall.iterationsToFree = 20;
					for (int i = 0; i < 10; i++) {
						gPlayersTeamA[i].timeToWait = 500;
						gPlayersTeamA[i].logic(-1);
						gPlayersTeamB[i].timeToWait = 500;
						gPlayersTeamB[i].logic(-1);
					}
					break;
				}
				iActualKeyPressed = -10000;
				giIterator = 1;
				gBall.pos.setLocation(gPosOutsideField);
				gBall.initFootballBall(gBall.pos, new Point2D());
				gBall.changeState((byte) 0);
				gBall.iterationsToFree = 0;

				cObject playerToThrowTheBall;
				// The throw goes to the side that did not touch the ball last, and its player 9 is
				// moved onto the spot.
				switch ((gLastTeamTouchBall + 1) % 2) {
				case 0:
					playerToThrowTheBall = gPlayersTeamA[9];
					playerToThrowTheBall.pos.setLocation(gPosOutsideField);
					playerToThrowTheBall.initFootballPlayer(
							(byte) 9,
							(byte) 0,
							(byte) 1,
							"",
							null,
							gSelectedAlineationA
					);
					playerToThrowTheBall.waypoint = gBall.pos;
					resetPlayerInWaypointsPositions((byte) 0, (byte) 9, true);
					break;
				case 1:
					playerToThrowTheBall = gPlayersTeamB[9];
					playerToThrowTheBall.pos.setLocation(gPosOutsideField);
					playerToThrowTheBall.initFootballPlayer(
							(byte) 9,
							(byte) 1,
							(byte) 1,
							"",
							null,
							gSelectedAlineationB
					);
					playerToThrowTheBall.waypoint = gBall.pos;
					resetPlayerInWaypointsPositions((byte) 1, (byte) 9, true);
					break;
				default:
					break;
				}
				switch (gLastTeamTouchBall) {
				case 0:
					// 48 or 49 depends on which side of the halfway line the ball left the field.
					gPlayersTeamA[9].changeState(
							gWorld.testMiddleCampHorizontal(gPosOutsideField) < 0 ? (byte) 48 : (byte) 49);
					break;
				case 1:
					gPlayersTeamB[9].changeState(
							gWorld.testMiddleCampHorizontal(gPosOutsideField) < 0 ? (byte) 48 : (byte) 49);
					break;
				default:
					break;
				}
				break;
			}
			case 2:
				giIterator = 1;
				gBall.logic(-1);
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].timeToWait = 500;
					gPlayersTeamA[i].logic(iActualKeyPressed);
					gPlayersTeamB[i].timeToWait = 500;
					gPlayersTeamB[i].logic(iActualKeyPressed);
				}
				if (gPlayerWidthTheBall == null) {
					giIterator = 2;
				}
				break;
			default: {
				int tmpRet = gBall.logic(-1);
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].logic(iActualKeyPressed);
					gPlayersTeamB[i].logic(iActualKeyPressed);
				}
				if (tmpRet == 0) {
					stringCenteredText = "";
					changeStateFootball((byte) 8);
				}
				break;
			}
			}

			if (painting) {
				switch (giIterator) {
				case 0:
					if (gBall.vy0 != null && isInsideWindow(gBall.pos)) {
						renderPlayfield(gl);
						gBall.render(gl);
						renderPlayers(gl);
					} else {
						renderPlayfield(gl);
						gBall.render(gl);
						renderPlayers(gl);
						if (!getTextoStatic(0, 1, -1, -1).equals(stringCenteredText)) {
							playSound(3, 1);
							VibrationStart(500);
						}
						drawGoodBarWithCenteredText(gl, getTextoStatic(0, 1, -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
					}
					break;
				case 1: {
					renderPlayfield(gl);
					// the ball is held above the thrower's head
					Point2D posBetweeHandsTmp = null;
					switch (gLastTeamTouchBall) {
					case 0:
						posBetweeHandsTmp = gPlayersTeamA[9].pos;
						break;
					case 1:
						posBetweeHandsTmp = gPlayersTeamB[9].pos;
						break;
					default:
						break;
					}
					// The ball is drawn 30 above the thrower's position, in his hands, instead of
					// at its own position.
					drawAnimImage(gl, gBall.indexImage, posBetweeHandsTmp.x, posBetweeHandsTmp.y - 30, gBall.size, gBall.posImage);
					renderPlayers(gl);
					break;
				}
				default:
					renderPlayfield(gl);
					gBall.render(gl);
					renderPlayers(gl);
					break;
				}
				if (gBall.vy0 == null) {
					gIterationsPlayerWidthBall = 0;
				}
				if (gIterationsPlayerWidthBall > 0) {
					int sizeTmpPlayerWidthBall = stringSize(gStringPlayerWidthBall, 6);
					drawGameString(gl, gStringPlayerWidthBall, 318 - sizeTmpPlayerWidthBall, 468, 0, -1);
				}
			}
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(-6);
			break;
		}
		case 13: {
			// corner kick
			switch (giIterator) {
			case 1: {
				if (gPlayerWidthTheBall != null && gPlayerWidthTheBall.ballAttached != null) {
					gPlayerWidthTheBall.ballAttached = null;
					gPlayerWidthTheBall.flagDirection_stateObjetive = -1;
					gPlayerWidthTheBall.changeState((byte) (gPlayerWidthTheBall.state % 8));
					gPlayerWidthTheBall.keepRollingAnimation = false;
					gPlayerWidthTheBall = null;
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 20;
					gBall.vy0 = null;
					iActualKeyPressed = -10000;
				}
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				if ((gBall.vy0 != null && isInsideWindow(gBall.pos)) || (iActualKeyPressed != 8 && iActualKeyPressed != -6 && iActualKeyPressed != 53)) {
					resetInput();
					giIterator = 0;
					gBall.logic(-1);
					gBall.iterationsToFree = 20;
					for (int i = 0; i < 10; i++) {
						gPlayersTeamA[i].timeToWait = 500;
						gPlayersTeamA[i].logic(-1);
						gPlayersTeamB[i].timeToWait = 500;
						gPlayersTeamB[i].logic(-1);
					}
					break;
				}
				iActualKeyPressed = -10000;
				giIterator = 1;

				int tmpLineaFondo = gWorld.testMiddleCamp(gPosOutsideField);
				byte stateForThrowTheCorner;
				// The goal line crossed picks corner markers 8/9 or 4/5, and the side across the
				// field picks the one of the pair. The spot is pushed 14 and 7 further out from
				// the marker.
				if (tmpLineaFondo >= 447600) {
					if (gWorld.testMiddleCampHorizontal(gPosOutsideField) > 0) {
						stateForThrowTheCorner = 50;
						gPosOutsideField.setLocation(gWorld.myCircles_x[9], gWorld.myCircles_y[9]);
						gPosOutsideField.x += 14;
						gPosOutsideField.y += 7;
					} else {
						stateForThrowTheCorner = 51;
						gPosOutsideField.setLocation(gWorld.myCircles_x[8], gWorld.myCircles_y[8]);
						gPosOutsideField.x -= 14;
						gPosOutsideField.y -= 7;
					}
				} else {
					if (gWorld.testMiddleCampHorizontal(gPosOutsideField) > 0) {
						stateForThrowTheCorner = 50;
						gPosOutsideField.setLocation(gWorld.myCircles_x[5], gWorld.myCircles_y[5]);
						gPosOutsideField.x += 14;
						gPosOutsideField.y += 7;
					} else {
						stateForThrowTheCorner = 51;
						gPosOutsideField.setLocation(gWorld.myCircles_x[4], gWorld.myCircles_y[4]);
						gPosOutsideField.x -= 14;
						gPosOutsideField.y -= 7;
					}
				}
				gBall.pos.setLocation(gPosOutsideField);
				gBall.initFootballBall(gBall.pos, new Point2D());
				gBall.changeState((byte) 0);
				gBall.iterationsToFree = 0;

				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				cObject playerToThrowTheBall;
				switch ((gLastTeamTouchBall + 1) % 2) {
				case 0:
					playerToThrowTheBall = gPlayersTeamA[9];
					playerToThrowTheBall.pos.setLocation(gPosOutsideField);
					playerToThrowTheBall.initFootballPlayer(
							(byte) 9,
							(byte) 0,
							(byte) 1,
							"",
							null,
							gSelectedAlineationA
					);
					playerToThrowTheBall.waypoint = gBall.pos;
					resetPlayerInWaypointsPositions((byte) 0, (byte) 9, true);
					break;
				case 1:
					playerToThrowTheBall = gPlayersTeamB[9];
					playerToThrowTheBall.pos.setLocation(gPosOutsideField);
					playerToThrowTheBall.initFootballPlayer(
							(byte) 9,
							(byte) 1,
							(byte) 1,
							"",
							null,
							gSelectedAlineationB
					);
					playerToThrowTheBall.waypoint = gBall.pos;
					resetPlayerInWaypointsPositions((byte) 1, (byte) 9, true);
					break;
				default:
					break;
				}
				switch (gLastTeamTouchBall) {
				case 0:
					gPlayersTeamA[9].changeState(stateForThrowTheCorner);
					// At a corner only the human team's taker is switched to human control.
					if (gTeamControled == 0) {
						gPlayersTeamA[9].isMachine = 0;
					}
					break;
				case 1:
					gPlayersTeamB[9].changeState(stateForThrowTheCorner);
					if (gTeamControled == 1) {
						gPlayersTeamB[9].isMachine = 0;
					}
					break;
				default:
					break;
				}
				// The aim point is moved 56 from the spot into the field, along x or y depending
				// on the corner.
				if (tmpLineaFondo >= 447600) {
					switch (stateForThrowTheCorner) {
					case 50:
						gPosOutsideField.x -= 56;
						break;
					case 51:
						gPosOutsideField.y += 56;
						break;
					default:
						break;
					}
				} else {
					switch (stateForThrowTheCorner) {
					case 50:
						gPosOutsideField.y -= 56;
						break;
					case 51:
						gPosOutsideField.x += 56;
						break;
					default:
						break;
					}
				}
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				break;
			}
			case 2:
				giIterator = 1;
				gBall.logic(-1);
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].timeToWait = 500;
					gPlayersTeamA[i].logic(iActualKeyPressed);
					gPlayersTeamB[i].timeToWait = 500;
					gPlayersTeamB[i].logic(iActualKeyPressed);
				}
				if (gPlayerWidthTheBall == null) {
					giIterator = 2;
					gPosOutsideField.setLocation(gPlayerProtagonist[gLastTeamTouchBall].pos);
					setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				} else {
					setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				}
				break;
			default: {
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				int tmpRet = gBall.logic(-1);
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].logic(iActualKeyPressed);
					gPlayersTeamB[i].logic(iActualKeyPressed);
				}
				if (tmpRet == 0) {
					stringCenteredText = "";
					changeStateFootball((byte) 8);
				}
				break;
			}
			}
			if (painting) {
				switch (giIterator) {
				case 0:
					if (gBall.vy0 != null && isInsideWindow(gBall.pos)) {
						renderPlayfield(gl);
						gBall.render(gl);
						renderPlayers(gl);
					} else {
						renderPlayfield(gl);
						gBall.render(gl);
						renderPlayers(gl);
						if (!getTextoStatic(0, 2, -1, -1).equals(stringCenteredText)) {
							playSound(3, 1);
							VibrationStart(500);
						}
						drawGoodBarWithCenteredText(gl, getTextoStatic(0, 2, -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
					}
					break;
				case 1:
					renderPlayfield(gl);
					if (gLastTeamTouchBall == gTeamControled) {
						Point2D centerScreen = getScreenPoint(gPosOutsideField.x + gWidthScreenShift, gPosOutsideField.y + gHeightScreenShift);
						gl.setClip(centerScreen.x - 10, centerScreen.y - 5, 20, 10);
						if (gFrames == 1) {
							gl.setColor(0);
						} else {
							gl.setColor(16777215);
						}
						gl.fillArc(centerScreen.x - 10, centerScreen.y - 5, 20, 10, 0, 360);
						if (gFrames == 0) {
							gl.setColor(0);
						} else {
							gl.setColor(16777215);
						}
						gl.fillArc(centerScreen.x - 4, centerScreen.y - 2, 8, 4, 0, 360);
					}
					gBall.render(gl);
					renderPlayers(gl);
					break;
				default:
					renderPlayfield(gl);
					gBall.render(gl);
					renderPlayers(gl);
					break;
				}
				if (gBall.vy0 == null) {
					gIterationsPlayerWidthBall = 0;
				}
				if (gIterationsPlayerWidthBall > 0) {
					int sizeTmpPlayerWidthBall = stringSize(gStringPlayerWidthBall, 6);
					drawGameString(gl, gStringPlayerWidthBall, 318 - sizeTmpPlayerWidthBall, 468, 0, -1);
				}
			}
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(-6);
			break;
		}
		case 14:
			// goal kick
			if (gPlayerWidthTheBall != null && gPlayerWidthTheBall.ballAttached != null) {
				gPlayerWidthTheBall.ballAttached = null;
				gPlayerWidthTheBall.flagDirection_stateObjetive = -1;
				gPlayerWidthTheBall.changeState((byte) (gPlayerWidthTheBall.state % 8));
				gPlayerWidthTheBall.keepRollingAnimation = false;
				gPlayerWidthTheBall = null;
				gBall.changeState((byte) 0);
				gBall.iterationsToFree = 20;
				gBall.vy0 = null;
				iActualKeyPressed = -10000;
			}
			// The goal-kick banner stays until the ball settles or confirm is pressed.
			if ((gBall.vy0 != null && isInsideWindow(gBall.pos)) || (iActualKeyPressed != 8 && iActualKeyPressed != -6 && iActualKeyPressed != 53)) {
				resetInput();
				giIterator = 0;
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				gBall.logic(-1);
				gBall.iterationsToFree = 20;
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].timeToWait = 500;
					gPlayersTeamA[i].logic(-1);
					gPlayersTeamB[i].timeToWait = 500;
					gPlayersTeamB[i].logic(-1);
				}
				if (painting) {
					if (gBall.vy0 != null && isInsideWindow(gBall.pos)) {
						renderPlayfield(gl);
						renderPlayers(gl);
						gBall.render(gl);
					} else {
						renderPlayfield(gl);
						gBall.render(gl);
						renderPlayers(gl);
						if (!getTextoStatic(0, 3, -1, -1).equals(stringCenteredText)) {
							playSound(3, 1);
							VibrationStart(500);
						}
						drawGoodBarWithCenteredText(gl, getTextoStatic(0, 3, -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
					}
				}
				if (gBall.vy0 == null) {
					gIterationsPlayerWidthBall = 0;
				}
				if (gIterationsPlayerWidthBall > 0) {
					int sizeTmpPlayerWidthBall = stringSize(gStringPlayerWidthBall, 6);
					drawGameString(gl, gStringPlayerWidthBall, 318 - sizeTmpPlayerWidthBall, 468, 0, -1);
				}
				if (GameScreenSoftkeyReleased(0))
					gTheGame.keyPressed(-6);
				break;
			}
			iActualKeyPressed = -10000;
			giIterator = 1;
			// The keeper of the team that did not touch the ball last gets the ball, and play
			// resumes at once without a set-up step.
			gBall.pos.setLocation(gGoalKeeperTeam[(gLastTeamTouchBall + 1) % 2].pos);
			gBall.initFootballBall(gBall.pos, new Point2D());
			gBall.changeState((byte) 0);
			gBall.iterationsToFree = 0;
			gGoalKeeperTeam[(gLastTeamTouchBall + 1) % 2].getBallFootballGoalKeeper(true);
			stringCenteredText = "";
			changeStateFootball((byte) 8);
			return;
		case 15:
			// goal
			switch (giIterator) {
			case 1:
				if (gPlayerWidthTheBall != null && gPlayerWidthTheBall.ballAttached != null) {
					gPlayerWidthTheBall.ballAttached = null;
					gPlayerWidthTheBall.flagDirection_stateObjetive = -1;
					gPlayerWidthTheBall.changeState((byte) (gPlayerWidthTheBall.state % 8));
					gPlayerWidthTheBall.keepRollingAnimation = false;
					gPlayerWidthTheBall = null;
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 20;
					gBall.vy0 = null;
					iActualKeyPressed = -10000;
				}
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				if (gBall.vy0 == null && (iActualKeyPressed == 8 || iActualKeyPressed == -6 || iActualKeyPressed == 53)) {
					iActualKeyPressed = -10000;
					// A positive sideChamp means team A scored. A's players get state 56 and B's
					// get 57, the same pair full time gives to the leading and trailing team. Team
					// 0 is stored as last touch here and flipped when the camera run ends, so the
					// team that conceded kicks off.
					if (gWorld.sideChamp > 0) {
						gLastTeamTouchBall = 0;
						gGoalKeeperTeamB.changeState((byte) 1);
						for (int i = 0; i < 10; i++) {
							gPlayersTeamA[i].changeState((byte) 56);
							gPlayersTeamB[i].changeState((byte) 57);
						}
					} else {
						gLastTeamTouchBall = 1;
						gGoalKeeperTeamA.changeState((byte) 1);
						for (int i = 0; i < 10; i++) {
							gPlayersTeamA[i].changeState((byte) 57);
							gPlayersTeamB[i].changeState((byte) 56);
						}
					}
					gBall.pos.setLocation(gWorld.circleCenterField);
					gBall.initFootballBall(gBall.pos, new Point2D());
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 0;
					giIterator = 1;
					return;
				}
				resetInput();
				giIterator = 0;
				// A ball further than 512000 from the middle is stopped where it is.
				if (Math.abs(gWorld.testMiddleCamp(gBall.pos)) > 512000) {
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 20;
					gBall.vy0 = null;
					iActualKeyPressed = -10000;
				}
				gBall.logic(-1);
				gBall.iterationsToFree = 20;
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].timeToWait = 500;
					gPlayersTeamA[i].logic(-1);
					gPlayersTeamB[i].timeToWait = 500;
					gPlayersTeamB[i].logic(-1);
				}
				break;
			default:
				// camera slides back towards the centre before the next kick-off
				if (gWorld.sideChamp > 0) {
					// The camera slides 4 and 2 per frame toward the centre. The kick-off waits
					// until |sideChamp| drops below 20000 or confirm is pressed.
					gPosOutsideField.x -= 4;
					gPosOutsideField.y += 2;
				} else {
					gPosOutsideField.x += 4;
					gPosOutsideField.y -= 2;
				}
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				gBall.logic(-1);
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].logic(-1);
					gPlayersTeamB[i].logic(-1);
				}
				if (Math.abs(gWorld.sideChamp) >= 20000 && iActualKeyPressed != 8 && iActualKeyPressed != 53 && iActualKeyPressed != -6) {
					break;
				}
				stringCenteredText = "";
				gLastTeamTouchBall = (byte) ((gLastTeamTouchBall + 1) % 2);
				changeStateFootball((byte) 9);
				return;
			}
			if (painting) {
				switch (giIterator) {
				case 0:
					if (gBall.vy0 != null && isInsideWindow(gBall.pos)) {
						renderPlayfield(gl);
						gBall.render(gl);
						renderPlayers(gl);
						break;
					}
					renderPlayfield(gl);
					gBall.render(gl);
					renderPlayers(gl);
					// the score is counted once, the first time the goal text is shown
					if (!getTextoStatic(0, 8, -1, -1).equals(stringCenteredText)) {
						// The score is only raised on a call with painting set. A positive
						// sideChamp credits team A, matching the celebration states set when the
						// goal is confirmed.
						if (gWorld.sideChamp > 0) {
							gScoreFootballGame[0] = (byte) (gScoreFootballGame[0] + 1);
						} else {
							gScoreFootballGame[1] = (byte) (gScoreFootballGame[1] + 1);
						}
						playSound(5, 1);
						VibrationStart(500);
					}
					showGoalInGame(gl, true, gSelectedTeamA, gScoreFootballGame[0], gSelectedTeamB, gScoreFootballGame[1]);
					stringCenteredText = getTextoStatic(0, 8, -1, -1);
					break;
				default:
					renderPlayfield(gl);
					renderPlayers(gl);
					break;
				}
			}
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(-6);
			break;
		case 16:
			// half time / full time
			if (giIterator == 1) {
				resetInput();
				gExistFault = 0;
				playSound(6, 1);
				VibrationStart(500);
				// After half time the half limit is raised to the full limit, so equality here
				// means the second half has ended. A draw with no winner required just turns
				// players to the ball; otherwise the leading side gets state 56 and the other 57.
				if (gTimeLimitHalfGameFootball == gTimeLimitRunGameFootball) {
					if (!gSomeoneMustWin && gScoreFootballGame[1] == gScoreFootballGame[0]) {
						for (int i = 0; i < 10; i++) {
							gPlayersTeamA[i].timeToWait = 500;
							gPlayersTeamA[i].logic(-1);
							gPlayersTeamA[i].flagDirection_stateObjetive = -1;
							gPlayersTeamA[i].changeState((byte) (Point2D.getDirectionFrom(gPlayersTeamA[i].pos.x, gPlayersTeamA[i].pos.y, gBall.pos.x, gBall.pos.y) + 0));
							gPlayersTeamB[i].timeToWait = 500;
							gPlayersTeamB[i].logic(-1);
							gPlayersTeamB[i].flagDirection_stateObjetive = -1;
							gPlayersTeamB[i].changeState((byte) (Point2D.getDirectionFrom(gPlayersTeamB[i].pos.x, gPlayersTeamB[i].pos.y, gBall.pos.x, gBall.pos.y) + 0));
						}
					} else {
						for (int i = 0; i < 10; i++) {
							gPlayersTeamA[i].flagDirection_stateObjetive = -1;
							gPlayersTeamA[i].changeState(gScoreFootballGame[0] > gScoreFootballGame[1] ? (byte) 56 : (byte) 57);
							// Setting timeAcum to timeToNextFrame makes the new animation state
							// due at once.
							gPlayersTeamA[i].timeAcum = gPlayersTeamA[i].timeToNextFrame;
							gPlayersTeamA[i].timeToWait = 500;
							gPlayersTeamA[i].logic(-1);
							gPlayersTeamB[i].flagDirection_stateObjetive = -1;
							gPlayersTeamB[i].changeState(gScoreFootballGame[0] < gScoreFootballGame[1] ? (byte) 56 : (byte) 57);
							gPlayersTeamB[i].timeAcum = gPlayersTeamB[i].timeToNextFrame;
							gPlayersTeamB[i].timeToWait = 500;
							gPlayersTeamB[i].logic(-1);
						}
					}
				} else {
					for (int i = 0; i < 10; i++) {
						gPlayersTeamA[i].timeToWait = 500;
						gPlayersTeamA[i].logic(-1);
						gPlayersTeamA[i].flagDirection_stateObjetive = -1;
						gPlayersTeamA[i].changeState((byte) (Point2D.getDirectionFrom(gPlayersTeamA[i].pos.x, gPlayersTeamA[i].pos.y, gBall.pos.x, gBall.pos.y) + 0));
						gPlayersTeamB[i].timeToWait = 500;
						gPlayersTeamB[i].logic(-1);
						gPlayersTeamB[i].flagDirection_stateObjetive = -1;
						gPlayersTeamB[i].changeState((byte) (Point2D.getDirectionFrom(gPlayersTeamB[i].pos.x, gPlayersTeamB[i].pos.y, gBall.pos.x, gBall.pos.y) + 0));
					}
				}
			} else {
				// Plays only after the second half and while gSoundIsFinished is 0. With one
				// player, sound 7 goes with team B ahead and 8 otherwise.
				if (gTimeLimitHalfGameFootball != gTimeLimitRunGameFootball >> 1 && gSoundIsFinished == 0) {
					if (gModeTwoPlayers) {
						playSound(7, 1);
						VibrationStart(500);
					} else {
						if (gScoreFootballGame[1] > gScoreFootballGame[0]) {
							playSound(7, 1);
						} else {
							playSound(8, 1);
						}
						VibrationStart(500);
					}
				}

				int keyCodeTemp = getInput();
				if (keyCodeTemp == 8 || keyCodeTemp == -6 || keyCodeTemp == 53) {
					// Half time example with limit 6: the clock restarts at 3:00, runs until the
					// half limit of 6, and the teams swap ends. Team 0 kicks off the second half.
					if (gTimeLimitHalfGameFootball == gTimeLimitRunGameFootball >> 1) {
						gTimeSecondsCounter = 0;
						gTimeMinutesCounter = (byte) (gTimeLimitRunGameFootball >> 1);
						gTimeLimitHalfGameFootball = gTimeLimitRunGameFootball;

						interchangeTeamOfField();

						secondHalf = 1;
						gLastTeamTouchBall = 0;
						playSound(3, 1);
						VibrationStart(500);

						changeStateFootball((byte) 9);
						return;
					}
					gTimeSecondsCounter = 0;
					gTimeMinutesCounter = 0;
					// A draw in a match that must have a winner goes to the shoot-out.
					// gSomeoneMustWin is set only when the knockout tree is loaded and cleared for
					// the group table.
					if (gSomeoneMustWin && gScoreFootballGame[1] == gScoreFootballGame[0]) {
						gStatePenalty = 0;
						gCounterCiclesPenalties = 0;
						changeStateFootball((byte) 17);
						return;
					}

					switch (gTypeRunGameFootballSelected) {
					case 0:
						if (gRound < 3) {
							updateResultChartTournament(gScoreFootballGame[1], gScoreFootballGame[0], 0, gRound + 1);
							changeStateFootball((byte) 19);
							// -2 tells the group table and the tree to free the match resources on
							// their next load.
							gStatePenalty = -2;
							return;
						}
						updateResultTreeTournament(gScoreFootballGame[1], gScoreFootballGame[0]);
						changeStateFootball((byte) 20);
						gStatePenalty = -2;
						return;
					case 1:
						changeState((byte) 0);
						gStatePenalty = -2;
						return;
					default:
						return;
					}
				}
			}
			if (painting) {
				renderPlayfield(gl);
				gBall.render(gl);
				renderPlayers(gl);
				int result;
				// Text group 9 is used when B leads, 10 when A leads and 11 for a draw; it is only
				// used in the second half.
				if (gScoreFootballGame[1] > gScoreFootballGame[0])
					result = 9;
				else if (gScoreFootballGame[1] < gScoreFootballGame[0])
					result = 10;
				else
					result = 11;

				int MyY;
				if (secondHalf == 0)
					MyY = drawGoodBarWithCenteredText(gl, getTextoStatic(0, (gTimeLimitHalfGameFootball == gTimeLimitRunGameFootball >> 1 ? 6 : 7), -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
				else
					MyY = drawGoodBarWithCenteredText(gl, getTextoStatic(result, (gTimeLimitHalfGameFootball == gTimeLimitRunGameFootball >> 1 ? 6 : 7), -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);

				String nameteamA = getTextoStatic(6, gSelectedTeamA, -1, -1);
				String nameteamB = getTextoStatic(6, gSelectedTeamB, -1, -1);

				String nameAll = "  " + nameteamA + " VS " + nameteamB + " ";
				Font newF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
				int ancho_statisti = newF.stringWidth(nameAll);

				// match statistics panel
				gl.setColor(45, 56, 144);
				int supl = 0;
				// Every panel row is a multiple of MyY, the value from the title bar call, so the
				// layout scales with it.
				gl.fillRect(160 - (ancho_statisti >> 1), (MyY << 2) + supl, ancho_statisti, MyY * 28);
				gl.setColor(255, 255, 255);
				gl.drawRect(160 - (ancho_statisti >> 1), (MyY << 2) + supl, ancho_statisti, MyY * 28);

				gl.setFont(newF);
				// In the second half team B is named first and its score is shown first.
				if (secondHalf == 0) gl.drawString(nameteamA + " VS " + nameteamB, 160, (MyY << 2) + supl, Graphics.HCENTER | Graphics.TOP);
				else gl.drawString(getTextoStatic(6, gSelectedTeamB, -1, -1) + " VS " + getTextoStatic(6, gSelectedTeamA, -1, -1), 160, (MyY << 2) + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(Texts.gsNews[idioma][6], 160, MyY * 7 + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(posA + " - " + posB, 160, MyY * 9 + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(Texts.gsNews[idioma][7], 160, MyY * 12 + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(ShootA + " - " + ShootB, 160, MyY * 14 + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(Texts.gsNews[idioma][8], 160, MyY * 17 + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(FaultA + " - " + FaultB, 160, MyY * 19 + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(Texts.gsNews[idioma][9], 160, MyY * 22 + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(CornerA + " - " + CornerB, 160, MyY * 24 + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(Texts.gsNews[idioma][10], 160, MyY * 27 + supl, Graphics.HCENTER | Graphics.TOP);

				if (gScoreFootballGame != null) {
					if (secondHalf == 0) gl.drawString(gScoreFootballGame[0] + " - " + gScoreFootballGame[1], 160, MyY * 29 + supl, Graphics.HCENTER | Graphics.TOP);
					else gl.drawString(gScoreFootballGame[1] + " - " + gScoreFootballGame[0], 160, MyY * 29 + supl, Graphics.HCENTER | Graphics.TOP);
				}
			}
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(-6);
			break;
		case 17:
			// penalty shoot-out
			switch (gStatePenalty) {
			case 0:
				// One row per round and one column per kicking side: -1 not taken, 1 goal, 0 miss.
				// 20 rows allow up to 40 kicks.
				if (gScoreCiclesPenalties == null) {
					gScoreCiclesPenalties = new byte[20][2];
					for (int i = 0; i < 20; i++) {
						gScoreCiclesPenalties[i][0] = -1;
						gScoreCiclesPenalties[i][1] = -1;
					}
				}
				// The ends swap before every kick. The ball is set 14 left of and 7 below the
				// north circle.
				interchangeTeamOfField();
				setUpPlayersSaqueInicial((byte) -1);
				gPosOutsideField.setLocation(gWorld.circleNorthField.x - 14, gWorld.circleNorthField.y + 7);
				gBall.pos.setLocation(gPosOutsideField);
				gBall.initFootballBall(gBall.pos, new Point2D());
				gBall.changeState((byte) 0);
				gBall.iterationsToFree = 0;
				gBall.vy0 = null;
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				gBall.logic(-1);
				gBall.iterationsToFree = 20;
				asignedDistanceFromBall = false;
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].timeToWait = 500;
					gPlayersTeamA[i].logic(iActualKeyPressed);
					gPlayersTeamB[i].timeToWait = 500;
					gPlayersTeamB[i].logic(iActualKeyPressed);
				}
				gLastTeamTouchBall = 0;
				gStatePenalty = 1;
				giIterator = 0;
				resetInput();
				break;
			case 1:
				if (runPenalty(gl, painting) == 1) {
					gStatePenalty = 2;
					giSelection = 0;
					giIterator = 0;
				}
				if (iActualKeyPressed == -6) {
					changeState((byte) 13);
					resetInput();
					return;
				}
				break;
			case 2: {
				// A result moving away from 2 is stored as 2 and a result of 1 is kept. Stage 3
				// shows the goal text for 2 and the other text otherwise.
				int tmpLastValue = giSelection;
				giSelection = (byte) logicForPenalty(gl, painting);
				if (giSelection != tmpLastValue && tmpLastValue == 2) {
					giSelection = 2;
					gStatePenalty = 3;
					giIterator = 0;
					return;
				}
				if (giSelection == 1) {
					giSelection = 1;
					gStatePenalty = 3;
					giIterator = 0;
					return;
				}
				break;
			}
			case 3:
				if (giIterator == 1) {
					resetInput();
					// The shoot-out ends only after an odd kick, when both sides have shot in the
					// round. gCounterCiclesPenalties / 2 > 3 needs at least five rounds and the
					// scores must differ. For example, counter 9 is the second kick of round index
					// 4. In this display frame the check still sees the score before this kick is
					// added.
					if (((gCounterCiclesPenalties % 2) == 1) && ((gCounterCiclesPenalties / 2) > 3) && (Math.abs(gScoreFootballGame[0] - gScoreFootballGame[1]) > 0)) {
						String textTeamWinner;
						if (gScoreFootballGame[0] < gScoreFootballGame[1])
							textTeamWinner = getTextoStatic(6, gSelectedTeamB, -1, -1);
						else
							textTeamWinner = getTextoStatic(6, gSelectedTeamA, -1, -1);
						drawGoodBarWithCenteredText(gl, getTextoStatic(0, 10, -1, -1) + " " + textTeamWinner, 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
						showGoalInGame(gl, false, gSelectedTeamA, gScoreFootballGame[0], gSelectedTeamB, gScoreFootballGame[1]);
						if (gModeTwoPlayers) {
							playSound(7, 1);
							VibrationStart(500);
						} else {
							if (gScoreFootballGame[0] < gScoreFootballGame[1]) {
								playSound(8, 1);
							} else {
								playSound(7, 1);
							}
							VibrationStart(500);
						}
					} else {
						if (giSelection == 2) {
							drawGoodBarWithCenteredText(gl, getTextoStatic(0, 8, -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
							// Only gScoreFootballGame[0] is raised for a goal here, whichever side
							// kicked.
							gScoreCiclesPenalties[gCounterCiclesPenalties / 2][gCounterCiclesPenalties % 2] = 1;
							gScoreFootballGame[0] = (byte) (gScoreFootballGame[0] + 1);
						} else {
							drawGoodBarWithCenteredText(gl, getTextoStatic(0, 9, -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
							gScoreCiclesPenalties[gCounterCiclesPenalties / 2][gCounterCiclesPenalties % 2] = 0;
						}
						if ((gCounterCiclesPenalties % 2) != 0)
							showGoalInGame(gl, false, gSelectedTeamA, gScoreFootballGame[0], gSelectedTeamB, gScoreFootballGame[1]);
						else
							showGoalInGame(gl, false, gSelectedTeamB, gScoreFootballGame[1], gSelectedTeamA, gScoreFootballGame[0]);
					}
				} else {
					iActualKeyPressed = getInput();
					if (((gCounterCiclesPenalties % 2) == 1) && ((gCounterCiclesPenalties / 2) > 3) && (Math.abs(gScoreFootballGame[0] - gScoreFootballGame[1]) > 0)) {
						if (gTypeRunGameFootballSelected == 0) {
							updateResultTreeTournament(gScoreFootballGame[1], gScoreFootballGame[0]);
							changeStateFootball((byte) 20);
						} else {
							changeState((byte) 0);
							gStatePenalty = -2;
						}
						for (int i = 0; i < 20; i++) {
							gScoreCiclesPenalties[i][0] = -1;
							gScoreCiclesPenalties[i][1] = -1;
						}
						gScoreCiclesPenalties = null;
						return;
					}
					// The next kick index: counter / 2 is the round and counter % 2 the kicking
					// side.
					gCounterCiclesPenalties++;
					gStatePenalty = 0;
				}
				break;
			default:
				break;
			}
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(-6);
			break;
		case 19:
			// group stage table
			switch (giIterator) {
			case 1:
				resetLoadingBar();
				break;

			case 2:
				// Match resources are freed here when the finished match left gStatePenalty at -2.
				if (gStatePenalty == -2) {
					freeRunGameFootball(false);
					gStatePenalty = 0;
				}

				gTypeRunGameFootballSelected = 0;

				loadImage(2);
				loadImage(18);
				loadImage(40);
				loadImage(29);
				loadImage(30);
				loadImage(55);
				loadImage(56);
				loadImage(57);
				loadImage(58);
				loadImage(20);
				loadImage(21);
				loadImage(22);
				loadImage(31);
				loadImage(32);
				loadImage(24);

				// gTeamsGroup[0] always holds the player's team.
				if (gRound >= 0) {
					gSelectedTeamA = gTeamsGroup[0];
				}
				gSelectedTeamB = -1;
				gSelectedAlineationA = -1;
				gSelectedAlineationB = -1;
				gSomeoneMustWin = false;
				break;
			case 3: {
				// gRound advances once per visit. Round 0 builds the group and the classification
				// table.
				gRound++;
				switch (gRound) {
				case 0:
					// the group is the block of four teams holding the player's team
					gTeamsGroup = new byte[4];
					int i;
					if (gSelectedTeamA < 4) {
						for (i = 0; i < 4; i++)
							gTeamsGroup[i] = (byte) i;
					} else if (gSelectedTeamA < 8) {
						for (i = 4; i < 8; i++)
							gTeamsGroup[i - 4] = (byte) i;
					} else if (gSelectedTeamA < 12) {
						for (i = 8; i < 12; i++)
							gTeamsGroup[i - 8] = (byte) i;
					} else {
						for (i = 12; i < 16; i++)
							gTeamsGroup[i - 12] = (byte) i;
					}
					// move the player's team to the first slot
					i = 0;
					while (gTeamsGroup[i] != gSelectedTeamA)
						i++;
					byte tmpTeam = gTeamsGroup[i];
					gTeamsGroup[i] = gTeamsGroup[0];
					gTeamsGroup[0] = tmpTeam;
					gMatrixClassification = new byte[4][7];
					for (i = 0; i < 4; i++) {
						for (int j = 0; j < 7; j++) {
							gMatrixClassification[i][j] = 0;
						}
					}
					gSelectedTeamB = gTeamsGroup[1];
					gSelectedAlineationB = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamB][4]);
					break;
				case 1:
					// The match between the other two teams of the group is simulated only while
					// gEnableExecution is set; it is set after every save below.
					if (gEnableExecution) {
						updateResultChartTournament(rand(4), rand(4), 2, 3);
					}
					gSelectedTeamB = gTeamsGroup[2];
					gSelectedAlineationB = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamB][4]);
					break;
				case 2:
					if (gEnableExecution) {
						updateResultChartTournament(rand(4), rand(4), 1, 3);
					}
					gSelectedTeamB = gTeamsGroup[3];
					gSelectedAlineationB = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamB][4]);
					break;
				case 3:
					if (gEnableExecution) {
						updateResultChartTournament(rand(4), rand(4), 1, 2);
					}
					// The second place is looked up with the winner excluded.
					gIndexWinner = getWinnerGroup((byte) -1);
					gIndexSecond = getWinnerGroup(gIndexWinner);
					break;
				default:
					break;
				}
				// the saved round is one behind; -2 is saved when the player is knocked out
				byte tmpRound = gRound;
				// The player is knocked out when neither the winner nor the second is index 0, the
				// player's own slot.
				if (gRound == 3 && gIndexWinner != 0 && gIndexSecond != 0) {
					gRound = -1;
				}
				// After this, the saved round is the current one minus 1, or -2 when the player's
				// team is neither first nor second. The real round is put back right after saving.
				gRound--;

				writeConfigurationData(1);
				writeConfigurationData(2);
				writeConfigurationData(3);
				writeConfigurationData(4);
				writeConfigurationData(5);
				writeConfigurationData(6);
				gEnableExecution = true;
				gRound = tmpRound;
				break;
			}
			default:
				switch (getInput()) {
				case -7:
					bConfiguration = null;
					loadConfiguration();
					changeState((byte) 1);
					break;
				case -6:
				case 8:
				case 53:
					playSound(2, 1);
					VibrationStart(500);
					// After the last group round the player goes to the tree, or back to the main
					// state when knocked out.
					if (gRound == 3) {
						if (gIndexWinner != 0 && gIndexSecond != 0) {
							changeState((byte) 0);
							gStatePenalty = -2;
							return;
						}
						changeStateFootball((byte) 20);
						gStatePenalty = -2;
						return;
					}
					changeStateFootball((byte) 2);
					return;
				default:
					break;
				}
				if (GameScreenSoftkeyReleased(0)) {
					playSound(2, 1);
					VibrationStart(500);
					if (gRound == 3) {
						if (gIndexWinner != 0 && gIndexSecond != 0) {
							changeState((byte) 0);
							gStatePenalty = -2;
							return;
						}
						changeStateFootball((byte) 20);
						gStatePenalty = -2;
						return;
					}
					changeStateFootball((byte) 2);
					return;
				}
				if (GameScreenSoftkeyReleased(1)) {
					bConfiguration = null;
					loadConfiguration();
					changeState((byte) 1);
				}
				break;
			}
			switch (giIterator) {
			case 1:
			case 2:
				renderLoadingScreen(gl, 3, 0, true, getTextoStatic(4, 2, -1, -1));
				break;
			default: {
				cWorld.clearScreen(gl);
				if (gRound < 3)
					drawGoodBarWithCenteredText(gl, getTextoStatic(2, 4, 0, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);

				// The first score column starts at 4/9 of the table width, and five equal columns
				// share the other 5/9. For example, width 270 puts the first line at 120 with
				// columns 30 wide.
				int xIniSelectionTmp = 160 - (gImages[20].getWidth() >> 1);
				int yIniSelectionTmp = 240 - (gImages[20].getHeight() >> 1);

				drawImage(gl, 20, xIniSelectionTmp, yIniSelectionTmp, 0);
				gl.setColor(16777215);
				int xLinIni = xIniSelectionTmp + gImages[20].getWidth() * 4 / 9;
				int widthLin = gImages[20].getWidth() * 5 / 9 / 5;
				gl.drawLine(gWidthScreenShift + xLinIni, gHeightScreenShift + yIniSelectionTmp + 2, gWidthScreenShift + xLinIni, gHeightScreenShift + yIniSelectionTmp + gImages[20].getHeight() - 4);
				gl.drawLine(gWidthScreenShift + xLinIni + widthLin, gHeightScreenShift + yIniSelectionTmp + 2, gWidthScreenShift + xLinIni + widthLin, gHeightScreenShift + yIniSelectionTmp + gImages[20].getHeight() - 4);
				gl.drawLine(gWidthScreenShift + xLinIni + widthLin * 2, gHeightScreenShift + yIniSelectionTmp + 2, gWidthScreenShift + xLinIni + widthLin * 2, gHeightScreenShift + yIniSelectionTmp + gImages[20].getHeight() - 4);
				gl.drawLine(gWidthScreenShift + xLinIni + widthLin * 3, gHeightScreenShift + yIniSelectionTmp + 2, gWidthScreenShift + xLinIni + widthLin * 3, gHeightScreenShift + yIniSelectionTmp + gImages[20].getHeight() - 4);
				gl.drawLine(gWidthScreenShift + xLinIni + widthLin * 4, gHeightScreenShift + yIniSelectionTmp + 2, gWidthScreenShift + xLinIni + widthLin * 4, gHeightScreenShift + yIniSelectionTmp + gImages[20].getHeight() - 4);
				gl.drawRect(gWidthScreenShift + xIniSelectionTmp + 2, gHeightScreenShift + yIniSelectionTmp + 3, gImages[20].getWidth() - 5, gImages[20].getHeight() - 6);
				int yIniSelectionTmp1 = yIniSelectionTmp + 10;
				drawGameString(gl, getTextoStatic(2, 4, 1, -1), xIniSelectionTmp + 3, yIniSelectionTmp1 + 2, 0, -1);
				drawGameString(gl, getTextoStatic(2, 4, 2, -1), xLinIni + widthLin / 2, yIniSelectionTmp1, 2, 1);
				drawGameString(gl, getTextoStatic(2, 4, 3, -1), xLinIni + widthLin * 1 + widthLin / 2, yIniSelectionTmp1, 2, 1);
				drawGameString(gl, getTextoStatic(2, 4, 4, -1), xLinIni + widthLin * 2 + widthLin / 2, yIniSelectionTmp1, 2, 1);
				drawGameString(gl, getTextoStatic(2, 4, 5, -1), xLinIni + widthLin * 3 + widthLin / 2, yIniSelectionTmp1, 2, 1);
				drawGameString(gl, getTextoStatic(2, 4, 8, -1), xLinIni + widthLin * 4 + widthLin / 2, yIniSelectionTmp1, 2, 1);
				int yIniSelectionTmp2 = yIniSelectionTmp1 + 6;
				int heightScoreEfectivo = gImages[20].getHeight() - 16;
				for (int i = 0; i < 4; i++) {
					yIniSelectionTmp2 += heightScoreEfectivo / 5;
					String strTeamTmp = getTextoStatic(6, gTeamsGroup[i], -1, -1);
					drawGameString(gl, strTeamTmp, xIniSelectionTmp + 4, yIniSelectionTmp2, 2, -1);
					// Classification columns 0, 1, 2, 3 and 6 are shown, under header texts 2, 3,
					// 4, 5 and 8.
					drawGameString(gl, "" + gMatrixClassification[i][0], xLinIni + widthLin / 2, yIniSelectionTmp2, 2, 1);
					drawGameString(gl, "" + gMatrixClassification[i][1], xLinIni + widthLin + widthLin / 2, yIniSelectionTmp2, 2, 1);
					drawGameString(gl, "" + gMatrixClassification[i][2], xLinIni + widthLin * 2 + widthLin / 2, yIniSelectionTmp2, 2, 1);
					drawGameString(gl, "" + gMatrixClassification[i][3], xLinIni + widthLin * 3 + widthLin / 2, yIniSelectionTmp2, 2, 1);
					drawGameString(gl, "" + gMatrixClassification[i][6], xLinIni + widthLin * 4 + widthLin / 2, yIniSelectionTmp2, 2, 1);
				}
				if (gRound == 3) {
					int yIni = 390;
					drawGoodBarWithCenteredText(gl, getTextoStatic(6, gTeamsGroup[gIndexWinner], -1, -1) + " " + getTextoStatic(2, 4, 11, -1), 2, 1, 9, 1, 4491331, 320, 14, 0, yIni, false);
					yIni += 14;
					drawGoodBarWithCenteredText(gl, getTextoStatic(6, gTeamsGroup[gIndexSecond], -1, -1) + " " + getTextoStatic(2, 4, 11, -1), 2, 1, 9, 1, 4491331, 320, 14, 0, yIni, false);
				}
				break;
			}
			}

			if (gRound == 3) {
				if (gIndexWinner != 0 && gIndexSecond != 0) {
					if (gFrames == 0) {
						gl.setColor(70, 102, 0);
					} else {
						gl.setColor(41, 61, 0);
					}
					String message = getTextoStatic(2, 4, 10, -1);
					Font newFL = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE);
					int ancho_statistiL = newFL.stringWidth(message);
					gl.fillRect(160 - (ancho_statistiL >> 1), 7, ancho_statistiL, 60);
					gl.setColor(16777215);
					gl.setFont(newFL);
					gl.drawString(message, 160 - (ancho_statistiL >> 1), 15, 0);
				} else {
					if (gFrames == 0) {
						gl.setColor(70, 102, 0);
					} else {
						gl.setColor(41, 61, 0);
					}
					String message = getTextoStatic(2, 4, 9, -1);
					Font newFL = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE);
					int ancho_statistiL = newFL.stringWidth(message);
					gl.fillRect(160 - (ancho_statistiL >> 1), 7, ancho_statistiL, 60);
					gl.setColor(16777215);
					gl.setFont(newFL);
					gl.drawString(message, 160 - (ancho_statistiL >> 1), 15, 0);
				}
			}
			break;

		case 20:
			// knockout tree
			switch (giIterator) {
			case 1:
				resetLoadingBar();
				break;
			case 2:
				if (gStatePenalty == -2) {
					gMatrixClassification = null;
					freeRunGameFootball(false);
					gStatePenalty = 0;
				}

				gTypeRunGameFootballSelected = 0;

				// While a tree row is still to be played, the match images are loaded; past the
				// final only the champion images are.
				if (gRound - 3 < 4) {
					loadImage(2);
					loadImage(18);
					loadImage(19);
					loadImage(40);
					loadImage(29);
					loadImage(30);
					loadImage(55);
					loadImage(20);
					loadImage(21);
					loadImage(22);
					loadImage(31);
					loadImage(32);
					loadImage(24);
				} else {
					loadImage(2);
					loadImage(19);
					loadImage(23);
				}
				if (gRound >= 0) {
					gSelectedTeamA = gTeamsGroup[0];
				}
				gSelectedTeamB = -1;
				gSelectedAlineationA = -1;
				gSelectedAlineationB = -1;
				gSomeoneMustWin = true;
				break;
			case 3: {
				switch (gRound) {
				case 3:
					if (gEnableExecution) {
						// one row per knockout round: 8, 4, 2 and 1 teams
						gMatrixTree = new byte[4][];
						// Row sizes halve from 8 down to 1, and every slot starts as -1 for
						// undecided.
						int wshift = 8;
						for (int k = 0; k < 4; k++) {
							gMatrixTree[k] = new byte[wshift];
							for (int z = 0; z < gMatrixTree[k].length; z++) {
								gMatrixTree[k][z] = -1;
							}
							wshift /= 2;
						}
						// These locals hide the static possession counters posA and posB, so the
						// statistics panel values stay untouched here. The group winner goes into
						// slots 0 to 3 and the runner-up into slots 4 to 7. Those are opposite
						// halves of the 8-team row, so the two can only meet in the final.
						int posA = rand(4);
						gMatrixTree[gRound - 3][posA] = gTeamsGroup[gIndexWinner];
						int posB = rand(4) + 4;
						gMatrixTree[gRound - 3][posB] = gTeamsGroup[gIndexSecond];
						if (gIndexWinner == 0) {
							gPosPlayerInTree = (byte) posA;
							gIndexSecond = 0;
						} else {
							gPosPlayerInTree = (byte) posB;
							gIndexSecond = 1;
						}
						// the free slots are filled with random teams from the other groups
						Vector allTeams = new Vector();
						int i;
						for (i = 0; i < Texts.gTeams.length; i++) {
							boolean isInside = false;
							for (int j = 0; j < 4; j++) {
								if (gTeamsGroup[j] == i)
									isInside = true;
							}
							if (!isInside)
								allTeams.addElement(new Integer(i));
						}
						i = 0;
						do {
							int randSel = rand(allTeams.size());
							// Every empty slot takes a random team from outside the group, and the
							// pick is removed so no team appears twice. This needs at least six
							// teams outside the group. The player's team and the runner-up already
							// fill two of the eight slots.
							if (gMatrixTree[gRound - 3][i] == -1) {
								gMatrixTree[gRound - 3][i] = ((Integer) allTeams.elementAt(randSel)).byteValue();
								allTeams.removeElementAt(randSel);
							}
							i++;
						} while (i < 8);
					}
					// Opponents are paired by slot: an even slot plays the next one, an odd slot
					// the previous one. For example, slot 5 meets slot 4.
					gSelectedTeamA = gMatrixTree[gRound - 3][gPosPlayerInTree];
					if (gPosPlayerInTree % 2 == 0) {
						gSelectedTeamB = gMatrixTree[gRound - 3][gPosPlayerInTree + 1];
					} else {
						gSelectedTeamB = gMatrixTree[gRound - 3][gPosPlayerInTree - 1];
					}
					gSelectedAlineationA = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamA][4]);
					gSelectedAlineationB = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamB][4]);
					break;
				default: {
					int numTeamClasTmp;
					switch (gRound - 3) {
					case 1:
						numTeamClasTmp = 4;
						break;
					case 2:
						numTeamClasTmp = 2;
						break;
					default:
						numTeamClasTmp = -1;
						break;
					}
					if (numTeamClasTmp > 0) {
						// matches not played by the player are decided at random
						for (int i = 0; i < numTeamClasTmp; i++) {
							// A slot still -1 is a match without the player and takes one of its
							// two feeders, slots i*2 and i*2+1 of the row before, at random.
							if (gMatrixTree[gRound - 3][i] == -1) {
								if (rand(2) == 1)
									gMatrixTree[gRound - 3][i] = gMatrixTree[gRound - 3 - 1][i * 2];
								else
									gMatrixTree[gRound - 3][i] = gMatrixTree[gRound - 3 - 1][i * 2 + 1];
							}
						}
						// -1 in gPosPlayerInTree marks the player as out, and then no own match is
						// set up.
						if (gPosPlayerInTree != -1) {
							gSelectedTeamA = gMatrixTree[gRound - 3][gPosPlayerInTree];
							if (gPosPlayerInTree % 2 == 0) {
								gSelectedTeamB = gMatrixTree[gRound - 3][gPosPlayerInTree + 1];
							} else {
								gSelectedTeamB = gMatrixTree[gRound - 3][gPosPlayerInTree - 1];
							}
							gSelectedAlineationA = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamA][4]);
							gSelectedAlineationB = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamB][4]);
						}
					}
					break;
				}
				}
				// Here the saved value is the round as it was on entry, or -1 once the player is
				// out or the last row has been set up. For example, entering with 3 saves 3 and
				// carries on with 4. Row index gRound - 3 is 0 for 8 teams, 1 for 4, 2 for 2 and 3
				// for the final winner.
				gRound++;
				byte tmpRound = gRound;
				gRound--;
				if (gPosPlayerInTree == -1 || gRound - 3 > 2) {
					gRound = -1;
				}
				writeConfigurationData(1);
				writeConfigurationData(2);
				writeConfigurationData(3);
				writeConfigurationData(4);
				writeConfigurationData(5);
				writeConfigurationData(6);
				gEnableExecution = true;
				gRound = tmpRound;
				// gIndexSecond is reused above as a bracket half and ends here as 0; the drawing
				// loop below multiplies it into the slot index.
				gIndexSecond = 0;
				break;
			}
			default:
				switch (getInput()) {
				case -7:
					bConfiguration = null;
					loadConfiguration();
					changeState((byte) 1);
					break;
				case -6:
				case 8:
				case 53:
					playSound(2, 1);
					VibrationStart(500);
					// Another match follows while the player is still in and the row index is at
					// most 3.
					if (gPosPlayerInTree != -1 && gRound - 3 <= 3) {
						changeStateFootball((byte) 2);
						return;
					}
					gRound = -1;
					changeState((byte) 0);
					gStatePenalty = -2;
					return;

				// Up and down only give sound and vibration feedback on this screen.
				case 2:
				case 52:
					playSound(1, 1);
					VibrationStart(500);
					break;

				case 5:
				case 54:
					playSound(1, 1);
					VibrationStart(500);
					break;
				default:
					break;
				}
				if (GameScreenSoftkeyReleased(0)) {
					playSound(2, 1);
					VibrationStart(500);
					if (gPosPlayerInTree != -1 && gRound - 3 <= 3) {
						changeStateFootball((byte) 2);
						return;
					}
					gRound = -1;
					changeState((byte) 0);
					gStatePenalty = -2;
					return;
				}
				if (GameScreenSoftkeyReleased(1)) {
					bConfiguration = null;
					loadConfiguration();
					changeState((byte) 1);
				}
				break;
			}
			switch (giIterator) {
			case 1:
			case 2:
				renderLoadingScreen(gl, 3, 0, true, getTextoStatic(4, 2, -1, -1));
				break;
			default: {
				cWorld.clearScreen(gl);
				// Tree rows stand 68 apart from the bottom: the first at 412, then 344, 276 and
				// the final at 208.
				int stepVer = 68;
				if (gPosPlayerInTree != -1) {
					drawGoodBarWithCenteredText(gl, getTextoStatic(0, gRound - 3 + 14, 0, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
				} else {
					drawGoodBarWithCenteredText(gl, getTextoStatic(0, 11, 0, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
				}

				if (gRound - 3 >= 4 && gPosPlayerInTree != -1) {
					// champion screen
					cWorld.clearScreen(gl);
					if (gImages[23] != null) {
						drawImage(gl, 23, 160 - gImages[23].getWidth() / 2, 240 - gImages[23].getHeight() / 2, -1);
					}
					drawImage(gl, 19, 152, 235, gSelectedTeamA);
					break;
				}

				gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
				gl.setColor(0);
				int stepHor = 35;
				for (int i = 0; i < 8; i++) {
					gl.drawLine(gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 344, gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 412);
					if (i % 2 == 0) {
						gl.drawLine(gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 344, gWidthScreenShift + (i + 2) * stepHor, gHeightScreenShift + 344);
					}
				}
				stepHor = 64;
				for (int i = 0; i < 4; i++) {
					gl.drawLine(gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 276, gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 344);
					if (i % 2 == 0) {
						gl.drawLine(gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 276, gWidthScreenShift + (i + 2) * stepHor, gHeightScreenShift + 276);
					}
				}
				stepHor = 106;
				for (int i = 0; i < 2; i++) {
					gl.drawLine(gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 208, gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 276);
					if (i % 2 == 0) {
						gl.drawLine(gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 208, gWidthScreenShift + (i + 2) * stepHor, gHeightScreenShift + 208);
					}
				}

				int filTree = -1;
				int indexVerTmp = 0;
				int indexSubArray = 16;
				for (int v = 0; v < 4; v++) {
					filTree++;
					indexVerTmp++;
					indexSubArray /= 2;
					// Slots are spread evenly across the 320 width: 8 teams every 35, 4 every 64,
					// 2 every 106 and 1 at 160.
					stepHor = 320 / (indexSubArray + 1);
					for (int i = 0; i < indexSubArray; i++) {
						if (gMatrixTree[filTree][gIndexSecond * indexSubArray + i] != -1)
							drawImage(gl, 19, (i + 1) * stepHor - 8, 480 - stepVer * indexVerTmp - 5, gMatrixTree[filTree][gIndexSecond * indexSubArray + i]);
						// eliminated teams are crossed out in red
						if (filTree < 3 && gMatrixTree[filTree + 1][(gIndexSecond * indexSubArray + i) / 2] != -1 && gMatrixTree[filTree + 1][(gIndexSecond * indexSubArray + i) / 2] != gMatrixTree[filTree][gIndexSecond * indexSubArray + i]) {
							gl.setColor(16711680);
							gl.drawLine(gWidthScreenShift + (i + 1) * stepHor - 8, gHeightScreenShift + (480 - stepVer * indexVerTmp) - 5, gWidthScreenShift + (i + 1) * stepHor + 8, gHeightScreenShift + (480 - stepVer * indexVerTmp) + 5);
							gl.drawLine(gWidthScreenShift + (i + 1) * stepHor - 8, gHeightScreenShift + (480 - stepVer * indexVerTmp) + 5, gWidthScreenShift + (i + 1) * stepHor + 8, gHeightScreenShift + (480 - stepVer * indexVerTmp) - 5);
						}
					}
				}
				break;
			}
			}
			// The champion banners show only once the final row is passed and the player is still
			// in the tree.
			if (gRound - 3 > 3 && gPosPlayerInTree != -1) {
				drawGoodBarWithCenteredText(gl, getTextoStatic(0, 18, 0, -1), 0, 1, 8, gFrames == 0 ? 2 : 1, gFrames == 0 ? 11158596 : 13097314, 320, 30, 0, 0, false);
				drawGoodBarWithCenteredText(gl, getTextoStatic(6, gSelectedTeamA, -1, -1), 0, 1, 8, gFrames == 0 ? 2 : 1, gFrames == 0 ? 11158596 : 13097314, 320, 30, 0, 448, false);
			}
			break;
		case 21:
		case 22:
			// stadium selection, chosen at random in the tournament
			switch (gTypeRunGameFootballSelected) {
			case 0: {
				if (cWorld.gSelectedStadium == -1) {
					// The remainder of nextInt can be negative, so Math.abs gives 0 to 7.
					cWorld.gSelectedStadium = (byte) Math.abs(new Random().nextInt() % 8);
				}
				int tmp = cWorld.updateSelectStadium(gl, painting);
				if (tmp != -1) {
					changeStateFootball((byte) 24);
				}
				break;
			}
			default:
				// Resetting to -1 on every call means a stadium is only kept on the call that
				// confirms it.
				cWorld.gSelectedStadium = -1;
				cWorld.gSelectedStadium = (byte) cWorld.updateSelectStadium(gl, painting);
				if (cWorld.gSelectedStadium != -1) {
					changeStateFootball((byte) 23);
				}
				break;
			}
			break;
		case 23:
		case 24:
			// weather selection, chosen at random in the tournament
			switch (gTypeRunGameFootballSelected) {
			case 0: {
				if (cWorld.gSelectedWeather == -1) {
					// 0, 1 or 2 is drawn, and only 1 goes on to a second draw of 1 or 2. Weather 0
					// thus comes up about two times in three, and 1 and 2 about one in six each.
					cWorld.gSelectedWeather = (byte) Math.abs(new Random().nextInt() % 3);
					if (cWorld.gSelectedWeather == 1) {
						cWorld.gSelectedWeather = (byte) (Math.abs(new Random().nextInt() % 2) + 1);
					} else {
						cWorld.gSelectedWeather = 0;
					}
				}
				byte tmp = (byte) cWorld.updateSelectWeather(gl, painting);
				if (tmp != -1) {
					changeStateFootball((byte) 3);
				}
				break;
			}
			default:
				cWorld.gSelectedWeather = -1;
				cWorld.gSelectedWeather = (byte) cWorld.updateSelectWeather(gl, painting);
				if (cWorld.gSelectedWeather != -1) {
					changeStateFootball((byte) 3);
				}
				break;
			}
			break;
		default:
			break;
		}

		// soft key hints
		switch (gStateFootball) {
		case 1:
		case 3:
		case 4:
		case 21:
		case 22:
		case 23:
		case 24:
			// The soft key hints are drawn only once a screen's set-up steps are over.
			if (giIterator > 0) {
				paintChinoOk(gl);
				paintChinoBack(gl);
			}
			break;
		case 2:
			if (gTypeRunGameFootballSelected != 0) {
				paintChinoOk(gl);
				paintChinoBack(gl);
			} else {
				paintChinoOk(gl);
			}
			break;
		case 6:
		case 9:
		case 15:
		case 16:
			paintChinoOk(gl);
			break;
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
			if (giIterator == 0)
				paintChinoOk(gl);
			break;
		case 19:
		case 20:
			if (giIterator > 2) {
				paintChinoOk(gl);
				paintChinoBack(gl);
			}
			break;
		default:
			break;
		}
	}
}
