package com.renrolia.footballchampionship;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.PlayerListener;

/*
 * This file shows one part of the cGame class. The part covers the
 * tournament result tables, the penalty shootout flow and the drawing of
 * the penalty score board. The members it uses from other parts are:
 *
 * static void VibrationStart(int _iDuration)
 * static int rand(int scale)
 * static void setPositionReference(int x, int y)
 * static boolean isInsideWindow(Point2D pos)
 * static Point2D getScreenPoint(int px, int py)
 * public static void resetInput()
 * static String getTextoStatic(int type, int pos, int subpos, int extrapos)
 * static void drawGameString(Graphics gl, String str, int x, int y, int fontGame, int alignGame)
 * static void drawImage(Graphics gl, int id, int x, int y, int selection)
 * static void paintMenu(Graphics g)
 * static void paintChinoOk(Graphics g)
 * static void playSound(int id, int iter)
 * static int drawGoodBarWithCenteredText(Graphics gl, String str, int fontGame, int alignGame, int idImageBar, int selection, int colorBar, int barWidth, int barHeight, int x, int y, boolean arrowShow)
 * static cObject getNearestPlayerToPosition(byte index, byte team, Point2D posBall, int maxRange)
 * static void resetPlayerInWaypointsPositions(byte pteam, byte pindex, boolean calculateShift)
 * static void resetPlayerInWaypointsPositions(byte pteam, byte pindex, byte pteam2, byte pindex2, boolean calculateShift)
 * static void renderPlayfield(Graphics gl)
 * static void renderPlayers(Graphics gl)
 */
public class cGame extends Canvas implements Runnable, PlayerListener {
	public static int iActualKeyPressed;

	static int gFrames = 0;

	static byte giIterator = 0;
	static byte gTeamControled = 0;
	static byte gLastTeamTouchBall;

	static cObject gGoalKeeperTeamA;
	static cObject gGoalKeeperTeamB;

	static cObject[] gPlayersTeamA;
	static cObject[] gPlayersTeamB;
	static cObject[] gPlayerProtagonist;
	static cObject gPlayerWidthTheBall;

	static byte gSelectedTeamA;
	static byte gSelectedAlineationA = 5;
	static byte gSelectedTeamB;
	static byte gSelectedAlineationB = 4;

	static cObject gBall;

	static cWorld gWorld = null;

	static Point2D gPosOutsideField;
	static Point2D gPosBallInsideTheField;
	static byte gStateFootball;
	static boolean asignedDistanceFromBall;

	/**
	 * Rows are the four group teams. Columns: 0 played, 1 won, 2 drawn, 3 lost, 4 goals for, 5
	 * goals against, 6 points.
	 */
	static byte[][] gMatrixClassification;
	static byte[][] gMatrixTree = null;
	/**
	 * Slot of the player's team in the current knockout row; -1 once that team is out.
	 */
	static byte gPosPlayerInTree;
	static byte gRound = -1;

	static short gHeightScreenShift;
	static short gWidthScreenShift;

	/**
	 * Per kick: column 0 is the top board row, column 1 the bottom; -1 not taken, 0 red box, 1
	 * green box.
	 */
	static byte[][] gScoreCiclesPenalties;
	static byte gCounterCiclesPenalties;

	static String stringCenteredText = "";

	/**
	 * Adds one match to the group table: 3 points for a win, 1 each for a draw. Counts are kept in
	 * bytes.
	 */
	static void updateResultChartTournament(int scoreA, int scoreB,
			int indexA, int indexB) {
		gMatrixClassification[indexA][0]++;
		gMatrixClassification[indexB][0]++;
		gMatrixClassification[indexA][4] += scoreA;
		gMatrixClassification[indexB][4] += scoreB;
		gMatrixClassification[indexA][5] += scoreB;
		gMatrixClassification[indexB][5] += scoreA;
		if (scoreA > scoreB) {
			gMatrixClassification[indexA][6] += 3;
			gMatrixClassification[indexA][1]++;
			gMatrixClassification[indexB][3]++;
		} else if (scoreA < scoreB) {
			gMatrixClassification[indexB][6] += 3;
			gMatrixClassification[indexA][3]++;
			gMatrixClassification[indexB][1]++;
		} else if (scoreA == scoreB) {
			gMatrixClassification[indexA][6]++;
			gMatrixClassification[indexB][6]++;
			gMatrixClassification[indexA][2]++;
			gMatrixClassification[indexB][2]++;
		}
	}

	/**
	 * Returns the row with most points among the four, skipping row pindex (-1 skips none). The
	 * scan starts at row 1 when row 0 is skipped.
	 */
	static byte getWinnerGroup(byte pindex) {
		byte indexMax;
		int pointsMax, goalsFavor, goalsContra, tmpPoints, difActual;
		if (pindex == -1) {
			indexMax = 0;
			pointsMax = gMatrixClassification[indexMax][6];
			goalsFavor = gMatrixClassification[indexMax][4];
			goalsContra = gMatrixClassification[indexMax][5];
		} else if (pindex == 0) {
			indexMax = 1;
			pointsMax = gMatrixClassification[indexMax][6];
			goalsFavor = gMatrixClassification[indexMax][4];
			goalsContra = gMatrixClassification[indexMax][5];
		} else {
			indexMax = 0;
			pointsMax = gMatrixClassification[indexMax][6];
			goalsFavor = gMatrixClassification[indexMax][4];
			goalsContra = gMatrixClassification[indexMax][5];
		}
		for (int i = indexMax + 1; i < 4; i++) {
			if (i != pindex) {
				tmpPoints = gMatrixClassification[i][6];
				if (pointsMax < tmpPoints) {
					indexMax = (byte) i;
					pointsMax = gMatrixClassification[indexMax][6];
					goalsFavor = gMatrixClassification[indexMax][4];
					goalsContra = gMatrixClassification[indexMax][5];
				} else if (pointsMax == tmpPoints) {
					// On equal points the better goal difference wins
					difActual = goalsFavor - goalsContra;
					if (difActual < gMatrixClassification[i][4]
							- gMatrixClassification[i][5]) {
						indexMax = (byte) i;
						pointsMax = gMatrixClassification[indexMax][6];
						goalsFavor = gMatrixClassification[indexMax][4];
						goalsContra = gMatrixClassification[indexMax][5];
					}
				}
			}
		}
		return indexMax;
	}

	/**
	 * Row gRound-3 is the round being filled and row gRound-4 the one just played, so gRound must
	 * be at least 4. A draw counts as a loss.
	 */
	static void updateResultTreeTournament(int scorePlayer, int scoreRival) {
		if (scorePlayer > scoreRival) {
			// Winner moves to half its slot: slot 5 writes row[2] and becomes 2.
			gMatrixTree[gRound - 3][gPosPlayerInTree / 2] = gMatrixTree[gRound
					- 3 - 1][gPosPlayerInTree];
			gPosPlayerInTree /= 2;
		} else if (scorePlayer <= scoreRival) {
			// On a loss the opponent is the paired slot: 4 against 5, 6 against 7.
			if (gPosPlayerInTree % 2 == 0) {
				gMatrixTree[gRound - 3][gPosPlayerInTree / 2] = gMatrixTree[gRound
						- 3 - 1][gPosPlayerInTree + 1];
			} else {
				gMatrixTree[gRound - 3][gPosPlayerInTree / 2] = gMatrixTree[gRound
						- 3 - 1][gPosPlayerInTree - 1];
			}
			gPosPlayerInTree = -1;
		}
	}

	/**
	 * Penalty state machine driven by giIterator: 1 waits for the kick to be confirmed and aims, 2
	 * follows the kicked ball, 0 shows the result. Returns 1 only when the ball logic returns 0
	 * after the kick, else 0.
	 */
	static int runPenalty(Graphics gl, boolean painting) {
		int i, tmpRet;
		cObject playerToThrowTheBall = null;
		int shiftToLanzarAlea;
		switch (giIterator) {
		case 1:
			if (gPlayerWidthTheBall != null
					&& gPlayerWidthTheBall.ballAttached != null) {
				gPlayerWidthTheBall.ballAttached = null;
				gPlayerWidthTheBall.flagDirection_stateObjetive = -1;
				gPlayerWidthTheBall
						.changeState((byte) (gPlayerWidthTheBall.state % 8));
				gPlayerWidthTheBall.keepRollingAnimation = false;
				gPlayerWidthTheBall = null;
				gBall.changeState((byte) 0);
				gBall.iterationsToFree = 20;
				gBall.vy0 = null;
				// Clears the key so the same press does not also confirm the kick.
				iActualKeyPressed = -10000;
			}
			setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
			if ((gBall.vy0 == null || !isInsideWindow(gBall.pos))
					&& (iActualKeyPressed == 8 || iActualKeyPressed == -6
							|| iActualKeyPressed == 53)) {
				if (gStateFootball == 17) {
					playSound(3, 1);
				}
				VibrationStart(500);
				iActualKeyPressed = -10000;
				giIterator = 1;
				// Team 0 kicks from near the north circle at team B's keeper; team 1 kicks from
				// near the south circle at team A's keeper.
				switch (gLastTeamTouchBall) {
				case 0:
					gPosOutsideField.setLocation(
							gWorld.circleNorthField.x - 14,
							gWorld.circleNorthField.y + 7);
					gBall.pos.setLocation(gPosOutsideField);
					gBall.initFootballBall(gBall.pos, new Point2D());
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 0;
					// Players go back to their waypoints before the nearest one is picked as
					// kicker, so the choice does not depend on where the last play left them.
					resetPlayerInWaypointsPositions((byte) -1, (byte) -1,
							false);
					playerToThrowTheBall = getNearestPlayerToPosition(
							(byte) -1, (byte) 0, gPosOutsideField, 1000);
					playerToThrowTheBall.pos.setLocation(gPosOutsideField);
					playerToThrowTheBall.initFootballPlayer(
							playerToThrowTheBall.index, (byte) 0, (byte) 1,
							"", null, gSelectedAlineationA);
					playerToThrowTheBall.waypoint = gBall.pos;
					playerToThrowTheBall.changeState((byte) 55);
					gGoalKeeperTeamB.changeState((byte) 5);
					gGoalKeeperTeamB.logic(-1);
					// Aim start offset from the keeper: shift 20 gives (wx-20, wy-10), shift -20
					// gives (wx+20, wy+10).
					shiftToLanzarAlea = rand(40);
					if (rand(2) < 1) {
						shiftToLanzarAlea = -shiftToLanzarAlea;
					}
					gPosBallInsideTheField
							.setLocation(gGoalKeeperTeamB.waypoint.x
									- shiftToLanzarAlea,
									gGoalKeeperTeamB.waypoint.y
											- (shiftToLanzarAlea >> 1)); // Dispersion en la barra
					// gPosOutsideField is reused as the camera anchor from here on, 40 across and
					// 20 up from the keeper.
					gPosOutsideField.setLocation(
							gGoalKeeperTeamB.waypoint.x + 40,
							gGoalKeeperTeamB.waypoint.y - 20);
					break;
				case 1:
					gPosOutsideField
							.setLocation(gWorld.circleSouthField.x + 14,
									gWorld.circleSouthField.y - 7);
					gBall.pos.setLocation(gPosOutsideField);
					gBall.initFootballBall(gBall.pos, new Point2D());
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 0;
					resetPlayerInWaypointsPositions((byte) -1, (byte) -1,
							false);
					playerToThrowTheBall = getNearestPlayerToPosition(
							(byte) -1, (byte) 1, gPosOutsideField, 1000);
					playerToThrowTheBall.pos.setLocation(gPosOutsideField);
					playerToThrowTheBall.initFootballPlayer(
							playerToThrowTheBall.index, (byte) 1, (byte) 1,
							"", null, gSelectedAlineationB);
					playerToThrowTheBall.waypoint = gBall.pos;
					playerToThrowTheBall.changeState((byte) 54);
					gGoalKeeperTeamA.changeState((byte) 5);
					gGoalKeeperTeamA.logic(-1);
					shiftToLanzarAlea = rand(40);
					if (rand(2) < 1) {
						shiftToLanzarAlea = -shiftToLanzarAlea;
					}
					gPosBallInsideTheField
							.setLocation(gGoalKeeperTeamA.waypoint.x
									- shiftToLanzarAlea,
									gGoalKeeperTeamA.waypoint.y
											- (shiftToLanzarAlea >> 1)); // Dispersion en la barra
					gPosOutsideField.setLocation(
							gGoalKeeperTeamA.waypoint.x - 40,
							gGoalKeeperTeamA.waypoint.y + 20);
					break;
				}
				// Re-anchor the camera now that gPosOutsideField has moved.
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				resetPlayerInWaypointsPositions(playerToThrowTheBall.team,
						playerToThrowTheBall.index, false);
			} else {
				resetInput();
				// Drops to the result frame, painted under case 0 below.
				giIterator = 0;
				gBall.logic(-1);
				gBall.iterationsToFree = 20;
				for (i = 0; i < 10; i++) {
					gPlayersTeamA[i].timeToWait = 500;
					gPlayersTeamA[i].logic(-1);
					gPlayersTeamB[i].timeToWait = 500;
					gPlayersTeamB[i].logic(-1);
				}
			}
			break;
		case 2:
			// Stays 1 until the ball gets a velocity, then moves to 2.
			giIterator = 1;
			gBall.logic(-1);
			if (gLastTeamTouchBall == gTeamControled) {
				// The aim bar speeds up with the shootout count: count 6 moves it 16 across and 8
				// down each frame.
				gPosBallInsideTheField.x += (gCounterCiclesPenalties >> 1 << 1) + 10;
				gPosBallInsideTheField.y += (gCounterCiclesPenalties >> 1) + 5;
				// The sign of sideChamp picks which keeper is active; at 0 neither is updated.
				if (gWorld.sideChamp < 0) {
					gGoalKeeperTeamA.logic(iActualKeyPressed);
					// Past 40 beyond the keeper, the bar wraps back to 40 before and 20 above him.
					if (gPosBallInsideTheField.x > gGoalKeeperTeamA.waypoint.x + 40) {
						gPosBallInsideTheField.setLocation(
								gGoalKeeperTeamA.waypoint.x - 40,
								gGoalKeeperTeamA.waypoint.y - 20);
					}
					setPositionReference(gGoalKeeperTeamA.waypoint.x + 10,
							gGoalKeeperTeamA.waypoint.y);
				}
				if (gWorld.sideChamp > 0) {
					gGoalKeeperTeamB.logic(iActualKeyPressed);
					if (gPosBallInsideTheField.x > gGoalKeeperTeamB.waypoint.x + 40) {
						gPosBallInsideTheField.setLocation(
								gGoalKeeperTeamB.waypoint.x - 40,
								gGoalKeeperTeamB.waypoint.y - 20);
					}
					setPositionReference(gGoalKeeperTeamB.waypoint.x - 10,
							gGoalKeeperTeamB.waypoint.y);
				}
			} else {
				// When the other team kicks, the bar sits on the keeper's waypoint.
				if (gWorld.sideChamp < 0) {
					gPosBallInsideTheField.setLocation(
							gGoalKeeperTeamA.waypoint.x,
							gGoalKeeperTeamA.waypoint.y);
					setPositionReference(gGoalKeeperTeamA.waypoint.x + 10,
							gGoalKeeperTeamA.waypoint.y);
				}
				if (gWorld.sideChamp > 0) {
					gPosBallInsideTheField.setLocation(
							gGoalKeeperTeamB.waypoint.x,
							gGoalKeeperTeamB.waypoint.y);
					setPositionReference(gGoalKeeperTeamB.waypoint.x - 10,
							gGoalKeeperTeamB.waypoint.y);
				}
			}
			for (i = 0; i < 10; i++) {
				gPlayersTeamA[i].timeToWait = 500;
				gPlayersTeamA[i].logic(iActualKeyPressed);
				gPlayersTeamB[i].timeToWait = 500;
				gPlayersTeamB[i].logic(iActualKeyPressed);
			}
			if (gBall.vy0 != null) {
				giIterator = 2;
				// The camera then follows the kicking team's protagonist.
				gPosOutsideField.setLocation(gPlayerProtagonist[gLastTeamTouchBall].pos);
			}
			break;
		default:
			setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
			tmpRet = gBall.logic(-1);
			if (gWorld.sideChamp < 0) {
				gGoalKeeperTeamA.logic(iActualKeyPressed);
			}
			if (gWorld.sideChamp > 0) {
				gGoalKeeperTeamB.logic(iActualKeyPressed);
			}
			for (i = 0; i < 10; i++) {
				gPlayersTeamA[i].logic(iActualKeyPressed);
				gPlayersTeamB[i].logic(iActualKeyPressed);
			}
			if (tmpRet == 0) {
				// Clears the centred text before reporting the shot finished.
				stringCenteredText = "";
				return 1;
			}
			break;
		}
		if (painting) {
			switch (giIterator) {
			case 0:
				// Result frame: while the ball is still in view only the field is drawn; the
				// banner appears after it leaves or stops.
				if (gBall.vy0 != null && isInsideWindow(gBall.pos)) {
					renderPlayfield(gl);
					gBall.render(gl);
					renderPlayers(gl);
				} else {
					renderPlayfield(gl);
					gBall.render(gl);
					renderPlayers(gl);
					if (gStateFootball == 17) {
						drawScorePenalties(gl);
					} else {
						playSound(3, 1);
						VibrationStart(500);
					}
					drawGoodBarWithCenteredText(gl,
							getTextoStatic(0, 5, -1, -1), 0, 1, 8, 0,
							0x448843, 320, 30, 0, 0, false);
				}
				break;
			case 1:
				renderPlayfield(gl);
				if (gLastTeamTouchBall == gTeamControled) {
					Point2D centerScreen = getScreenPoint(gPosOutsideField.x
							+ gWidthScreenShift, gPosOutsideField.y
							+ gHeightScreenShift);
					// Target ellipse under the ball; gFrames 0 and 1 swap its two colours to make
					// it blink.
					gl.setClip(centerScreen.x - 10, centerScreen.y - 5, 20, 10);
					if (gFrames == 1) {
						gl.setColor(0x000000);
					} else {
						gl.setColor(0xffffff);
					}
					gl.fillArc(centerScreen.x - 10, centerScreen.y - 5, 20, 10,
							0, 360);
					if (gFrames == 0) {
						gl.setColor(0x000000);
					} else {
						gl.setColor(0xffffff);
					}
					gl.fillArc(centerScreen.x - 4, centerScreen.y - 2, 8, 4, 0,
							360);
				}
				gBall.render(gl);
				renderPlayers(gl);
				if (gLastTeamTouchBall == gTeamControled) {
					// Restore the full 320x480 clip narrowed for the ellipse before drawing the
					// aim bar.
					gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
					gl.setColor(0x000000);
					Point2D barraLanzamientoScreen = getScreenPoint(
							gPosBallInsideTheField.x + gWidthScreenShift,
							gPosBallInsideTheField.y + gHeightScreenShift);
					gl.fillRect(barraLanzamientoScreen.x - 2,
							barraLanzamientoScreen.y - 5, 4, 10);
					gl.setColor(0xffffff);
					gl.drawRect(barraLanzamientoScreen.x - 2,
							barraLanzamientoScreen.y - 5, 4, 10);
				}
				paintMenu(gl);
				break;
			default:
				renderPlayfield(gl);
				gBall.render(gl);
				renderPlayers(gl);
				paintMenu(gl);
				break;
			}
		}
		return 0;
	}

	/**
	 * Returns 0 while the kick is running, 1 when it ends without a goal, 2 for ball results 6 or
	 * 7 when the ball is not in state 2.
	 */
	static int logicForPenalty(Graphics gl, boolean painting) {
		int output = 0;
		switch (gBall.logic(-1)) {
		case 0:
			gPosBallInsideTheField.setLocation(gBall.pos);
			break;
		case 1:
		case 3:
		case 4:
			if (gBall.vy0 == null || (gBall.vy0 != null && !isInsideWindow(gBall.pos))) {
				output = 1;
			}
			break;
		case 5:
			break;
		case 6:
			if (gBall.state != 2) {
				output = 2;
				playSound(5, 1);
				VibrationStart(500);
			}
			break;
		case 7:
			if (gBall.state != 2) {
				output = 2;
				playSound(5, 1);
				VibrationStart(500);
			}
			break;
		default:
			break;
		}
		if (gBall.state == 0) {
			setPositionReference(gPosBallInsideTheField.x,
					gPosBallInsideTheField.y);
		} else {
			// Any ball state other than 0 needs gPlayerWidthTheBall to be set, as the camera
			// follows it.
			setPositionReference(gPlayerWidthTheBall.pos.x,
					gPlayerWidthTheBall.pos.y);
		}
		if (gWorld.sideChamp < 0) {
			gGoalKeeperTeamA.logic(iActualKeyPressed);
			// This check runs after the ball result, so it can replace an output of 2 with 1.
			if (gBall.state == 2 && gGoalKeeperTeamA.state == 0
					&& gGoalKeeperTeamA.timeAcum > 500) {
				output = 1;
			}
		}
		if (gWorld.sideChamp > 0) {
			gGoalKeeperTeamB.logic(iActualKeyPressed);
			if (gBall.state == 2 && gGoalKeeperTeamB.state == 0
					&& gGoalKeeperTeamB.timeAcum > 500) {
				output = 1;
			}
		}
		// Reset every frame before the players run their logic.
		asignedDistanceFromBall = false;
		for (int i = 0; i < 10; i++) {
			gPlayersTeamA[i].logic(iActualKeyPressed);
			gPlayersTeamB[i].logic(iActualKeyPressed);
		}
		renderPlayfield(gl);
		// A ball higher than 15 is drawn over the players, a low ball under them.
		if (gBall.posByte_Height_BallY_timeAcumTurn > 15) {
			renderPlayers(gl);
			gBall.render(gl);
		} else {
			gBall.render(gl);
			renderPlayers(gl);
		}
		return output;
	}

	/**
	 * Score board 316x240 with a team row above y+120 and one below. drawGameString and drawImage
	 * take coordinates with the screen shift removed; Graphics calls take them shifted.
	 */
	static void drawScorePenalties(Graphics gl) {
		int i;
		int xIni = gWidthScreenShift + 2;
		int yIni = gHeightScreenShift + 144;
		int widthScore = 316;
		int heightScore = 240;
		gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
		gl.setColor(0x000000);
		gl.fillRect(xIni, yIni, widthScore, heightScore);
		gl.setColor(0xffffff);
		gl.drawRect(xIni, yIni, widthScore, heightScore);
		// Draw team names
		gl.drawLine(xIni, yIni + 120, xIni + widthScore, yIni + 120);
		// On odd counts the team names and images swap rows.
		if (gCounterCiclesPenalties % 2 == 0) {
			drawGameString(gl, getTextoStatic(6, gSelectedTeamA, -1, -1), xIni
					- gWidthScreenShift + 2, yIni + 120 - gHeightScreenShift
					- 6, 2, -1);
			drawGameString(gl, getTextoStatic(6, gSelectedTeamB, -1, -1), xIni
					- gWidthScreenShift + 2, yIni + 240 - gHeightScreenShift
					- 6, 2, -1);
			drawImage(gl, 18, xIni - gWidthScreenShift + 1, yIni
					- gHeightScreenShift + 42, gSelectedTeamA);
			drawImage(gl, 18, xIni - gWidthScreenShift + 1, yIni + 120
					- gHeightScreenShift + 42, gSelectedTeamB);
		} else {
			drawGameString(gl, getTextoStatic(6, gSelectedTeamB, -1, -1), xIni
					- gWidthScreenShift + 2, yIni + 120 - gHeightScreenShift
					- 6, 2, -1);
			drawGameString(gl, getTextoStatic(6, gSelectedTeamA, -1, -1), xIni
					- gWidthScreenShift + 2, yIni + 240 - gHeightScreenShift
					- 6, 2, -1);
			drawImage(gl, 18, xIni - gWidthScreenShift + 1, yIni
					- gHeightScreenShift + 42, gSelectedTeamB);
			drawImage(gl, 18, xIni - gWidthScreenShift + 1, yIni + 120
					- gHeightScreenShift + 42, gSelectedTeamA);
		}
		gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
		// Draw Penalties
		int limitTmp = 0;
		// Finds the first untaken kick among 20 rows, so the array needs at least 20 rows.
		for (i = 0; i < 20; i++) {
			if (gScoreCiclesPenalties[i][0] == (byte) -1) {
				limitTmp = i;
				break;
			}
		}
		if (--limitTmp < 0) {
			limitTmp = 0;
		}
		// Shows pages of five kicks holding the last taken one: first -1 at 7 gives last 6 and
		// shows 5 to 9.
		int indexToBeginRender = limitTmp / 5;
		// Boxes start 110 from the left edge, 30 wide every 42; the fifth ends at 308, inside the
		// 316 board.
		xIni += 108;
		int increment = 632 / 3;
		for (i = indexToBeginRender * 5; i < (indexToBeginRender * 5) + 5; i++) {
			switch (gScoreCiclesPenalties[i][0]) {
			case -1:
				break;
			case 0:
				gl.setColor(0xff0000);
				gl.fillRect(xIni, yIni + 30, 30, 60);
				break;
			case 1:
				gl.setColor(0x00bd49);
				gl.fillRect(xIni, yIni + 30, 30, 60);
				break;
			}
			gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
			gl.setColor(0xffffff);
			gl.drawRect(xIni, yIni + 30, 30, 60);
			switch (gScoreCiclesPenalties[i][1]) {
			case -1:
				break;
			case 0:
				gl.setColor(0xff0000);
				gl.fillRect(xIni, yIni + 120 + 30, 30, 60);
				break;
			case 1:
				gl.setColor(0x00bd49);
				gl.fillRect(xIni, yIni + 120 + 30, 30, 60);
				break;
			}
			gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
			gl.setColor(0xffffff);
			gl.drawRect(xIni, yIni + 120 + 30, 30, 60);
			xIni += 42;
		}
		paintChinoOk(gl);
	}

}
