package com.renrolia.footballchampionship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * Rules of the pitch that the match events rest on, read from the real /w.bin by cWorld: where
 * the ball is in play, out over a side or goal line, or in a goal; that a ball in a keeper's
 * hands is never out; the penalty area; where the players line up.
 */
public class PitchRulesTest extends GameTest {

    cWorld world;

    @Before
    public void loadPitch() throws Exception {
        // The pitch needs the sizes of the publicity images, as the match loading gives it.
        cGame.loadFATImages();
        for (int id : new int[] {29, 30, 55, 56, 57, 58}) {
            cGame.loadImage(id);
        }
        world = new cWorld(40, 50);
        world.init("/w.bin");
    }

    @Test
    public void collisionTellsInPlayThrowInGoalLineAndGoal() {
        // in play: centre spot, both penalty spots, and the inner half of each border cell
        assertEquals(0, world.collision(640, 320));
        assertEquals(0, world.collision(924, 178));
        assertEquals(0, world.collision(356, 462));
        assertEquals(0, world.collision(470, 235));
        assertEquals(0, world.collision(810, 405));
        assertEquals(0, world.collision(1050, 195));
        // over the side lines: throw-in cells, top-left 2 and bottom-right 5
        assertEquals(2, world.collision(420, 215));
        assertEquals(5, world.collision(860, 435));
        // over the goal lines beside the goals: north 3, south 4
        assertEquals(3, world.collision(1110, 165));
        assertEquals(4, world.collision(330, 555));
        // in the goal mouths: north GOAL1, south GOAL2; in front of the line still in play
        assertEquals(6, world.collision(1020, 125));
        assertEquals(7, world.collision(270, 505));
        assertEquals(0, world.collision(980, 155));
        // past the corners and off the map: solid
        assertEquals(1, world.collision(1150, 130));
        assertEquals(1, world.collision(100, 100));
        assertEquals(1, world.collision(-100, 300));
        assertEquals(1, world.collision(1300, 700));
    }

    @Test
    public void aBallInAKeepersHandsIsNeverOut() {
        // Each keeper walks along his goal line within 40 of his spot (south for side 0, north
        // for side 1); a dive steps x further than the line's slope, which leaves him up to 12
        // off the line. He holds the ball at his side's QUIET, FLY_RIGHT and FLY_LEFT offsets.
        int[][] spots = {{296, 492}, {984, 148}};
        int[][][] holds = {{{7, -3}, {17, 3}, {-17, -3}}, {{-7, -13}, {17, -17}, {-17, -23}}};
        for (int side = 0; side < 2; side++) {
            for (int dx = -40; dx <= 40; dx++) {
                for (int off = -12; off <= 12; off++) {
                    for (int[] hold : holds[side]) {
                        int x = spots[side][0] + dx + hold[0];
                        int y = spots[side][1] + dx / 2 + off + hold[1];
                        int c = world.collision(x, y);
                        assertTrue("side " + side + " ball at " + x + "," + y, c != 1 && c != 2 && c != 5);
                    }
                }
            }
        }
    }

    @Test
    public void penaltyAreaIsTheBoxTheFouledTeamAttacks() {
        // team 0 attacks north, team 1 south
        assertTrue(world.testAreaPenalty((byte) 0, new Point2D(900, 200)));
        assertFalse(world.testAreaPenalty((byte) 1, new Point2D(900, 200)));
        assertTrue(world.testAreaPenalty((byte) 1, new Point2D(380, 440)));
        assertFalse(world.testAreaPenalty((byte) 0, new Point2D(380, 440)));
        // the edge of the north box: 485 along the pitch (u = x - 2y), 228 across (v = x + 2y - 1280)
        assertTrue(world.testAreaPenalty((byte) 0, new Point2D(890, 200)));
        assertFalse(world.testAreaPenalty((byte) 0, new Point2D(880, 200)));
        assertTrue(world.testAreaPenalty((byte) 0, new Point2D(1050, 225)));
        assertFalse(world.testAreaPenalty((byte) 0, new Point2D(1060, 230)));
    }

    @Test
    public void lineUpsAreMirroredAndKickOffSpotsLieInOwnHalf() {
        // The visitor's line-up is the home one turned about the centre spot (640, 320).
        for (int formation = 4; formation <= 8; formation++) {
            for (int i = 0; i < 10; i++) {
                Point2D home = world.getPositionInField(0, formation, i);
                Point2D away = world.getPositionInField(1, formation, i);
                assertEquals("formation " + formation + " player " + i, 1280, home.x + away.x);
                assertEquals("formation " + formation + " player " + i, 640, home.y + away.y);
                assertEquals(0, world.collision(home.x, home.y));
            }
        }
        // Kick-off by team 0 (formations 2 and 3) or team 1 (10 and 9): each side in its half.
        for (int i = 0; i < 10; i++) {
            assertTrue(world.testMiddleCamp(world.getPositionInField(0, 2, i)) < 0);
            assertTrue(world.testMiddleCamp(world.getPositionInField(1, 3, i)) > 0);
            assertTrue(world.testMiddleCamp(world.getPositionInField(0, 10, i)) < 0);
            assertTrue(world.testMiddleCamp(world.getPositionInField(1, 9, i)) > 0);
        }
    }
}
