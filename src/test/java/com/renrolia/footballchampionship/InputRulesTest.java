package com.renrolia.footballchampionship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * Rules the menus and the match read input by: the touch zones fed by the pointer events, and
 * the key codes and key queue fed by keyPressed and keyReleased.
 */
public class InputRulesTest extends GameTest {

    cGame game;

    @Before
    public void canvas() {
        game = new cGame(null);
        game.initScreenBuffer();
    }

    /**
     * A press, or a drag of fewer than 5 events, counts strictly inside a zone; a plain query may
     * consume it, a drag query neither consumes it nor stops following a long drag.
     */
    @Test
    public void touchCountsWhilePressedOrShortlyDraggedInsideExclusiveEdges() {
        game.pointerPressed(10, 20);
        assertTrue(cGame.GameScreenTouched(9, 19, 11, 21, false, false));
        assertFalse(cGame.GameScreenTouched(10, 19, 11, 21, false, false));
        assertFalse(cGame.GameScreenTouched(9, 19, 10, 21, false, false));
        assertFalse(cGame.GameScreenTouched(9, 20, 11, 21, false, false));
        assertFalse(cGame.GameScreenTouched(9, 19, 11, 20, false, false));
        assertTrue(cGame.GameScreenTouched(9, 19, 11, 21, true, true));
        assertTrue(cGame.GameScreenTouched(9, 19, 11, 21, true, false));
        assertFalse(cGame.GameScreenTouched(false, false));

        game.pointerPressed(10, 20);
        assertTrue(cGame.GameScreenTouched(true, false));
        assertFalse(cGame.GameScreenTouched(9, 19, 11, 21, false, false));

        game.pointerPressed(10, 20);
        for (int i = 0; i < 4; i++) {
            game.pointerDragged(10, 20);
        }
        assertTrue(cGame.GameScreenTouched(false, false));
        game.pointerDragged(10, 20);
        assertFalse(cGame.GameScreenTouched(false, false));
        assertFalse(cGame.GameScreenTouched(9, 19, 11, 21, false, false));
        assertTrue(cGame.GameScreenTouched(9, 19, 11, 21, false, true));
        game.pointerReleased(10, 20);
        assertFalse(cGame.GameScreenTouched(false, true));
    }

    /**
     * A release answers one query, zone or softkey, strictly inside; the softkeys are the 53x48
     * bottom corners.
     */
    @Test
    public void releaseAnswersOneQueryStrictlyInsideItsZone() {
        game.pointerPressed(100, 200);
        assertFalse(cGame.GameScreenTouchedReleased(99, 199, 101, 201));
        game.pointerReleased(100, 200);
        assertFalse(cGame.GameScreenTouchedReleased(100, 199, 101, 201));
        assertFalse(cGame.GameScreenTouchedReleased(99, 199, 100, 201));
        assertFalse(cGame.GameScreenTouchedReleased(99, 200, 101, 201));
        assertFalse(cGame.GameScreenTouchedReleased(99, 199, 101, 200));
        assertTrue(cGame.GameScreenTouchedReleased(99, 199, 101, 201));
        assertFalse(cGame.GameScreenTouchedReleased(99, 199, 101, 201));

        int[][] left = {{2, 433}, {52, 479}};
        int[][] right = {{268, 433}, {319, 479}};
        int[][] none = {{1, 456}, {53, 456}, {27, 432}, {267, 456}, {293, 432}};
        for (int[] p : left) {
            release(p);
            assertFalse(cGame.GameScreenSoftkeyReleased(1));
            assertTrue(cGame.GameScreenSoftkeyReleased(0));
            assertFalse(cGame.GameScreenSoftkeyReleased(0));
        }
        for (int[] p : right) {
            release(p);
            assertFalse(cGame.GameScreenSoftkeyReleased(0));
            assertTrue(cGame.GameScreenSoftkeyReleased(1));
            assertFalse(cGame.GameScreenTouchedReleased(0, 0, 320, 480));
        }
        for (int[] p : none) {
            release(p);
            assertFalse(cGame.GameScreenSoftkeyReleased(0));
            assertFalse(cGame.GameScreenSoftkeyReleased(1));
        }
    }

    void release(int[] p) {
        game.pointerPressed(p[0], p[1]);
        game.pointerReleased(p[0], p[1]);
    }

    int pressed(int code) {
        game.keyPressed(code);
        return cGame.getInput();
    }

    /**
     * Softkeys, digits and other codes from 35 up pass; 21/22 without a game action are the
     * softkeys; the rest become their game action, and in play (football states 8-14) the
     * directions and FIRE become keypad digits.
     */
    @Test
    public void keysPassOrBecomeTheirGameAction() {
        int[][] menu = {{-6, -6}, {-7, -7}, {53, 53}, {35, 35}, {21, -6}, {22, -7},
                {-5, 8}, {-1, 1}, {-4, 5}, {-2, 6}, {-3, 2}};
        for (int[] k : menu) {
            assertEquals("key " + k[0], k[1], pressed(k[0]));
        }
        int[][] play = {{-6, -6}, {53, 53}, {-5, 53}, {-1, 50}, {-4, 54}, {-2, 56}, {-3, 52}};
        for (byte s : new byte[] {8, 14}) {
            cGame.gStateFootball = s;
            for (int[] k : play) {
                assertEquals("key " + k[0] + " in " + s, k[1], pressed(k[0]));
            }
        }
        for (byte s : new byte[] {7, 15}) {
            cGame.gStateFootball = s;
            assertEquals(8, pressed(-5));
        }
    }

    /**
     * A key is handed out once and stays queued after its release; at most four wait; any key
     * or pointer release clears the held key; resetInput drops what waits.
     */
    @Test
    public void keyQueueHandsKeysOutOnceAndReleasesClearTheHeldKey() {
        assertEquals(-10000, cGame.getInput());
        game.keyPressed(52);
        assertEquals(52, cGame.iActualKeyPressed);
        game.keyReleased(52);
        assertEquals(-10000, cGame.iActualKeyPressed);
        assertEquals(52, cGame.getInput());
        assertEquals(-10000, cGame.getInput());

        for (int k = 49; k <= 53; k++) {
            game.keyPressed(k);
        }
        assertEquals(53, cGame.iActualKeyPressed);
        int queued = 0;
        while (cGame.getInput() != -10000) {
            queued++;
        }
        assertEquals(4, queued);
        game.pointerReleased(0, 0);
        assertEquals(-10000, cGame.iActualKeyPressed);

        game.keyPressed(50);
        cGame.resetInput();
        assertEquals(-10000, cGame.iActualKeyPressed);
        assertEquals(-10000, cGame.getInput());
        assertEquals(-10000, cGame.getInput());
        assertEquals(51, pressed(51));
    }
}
