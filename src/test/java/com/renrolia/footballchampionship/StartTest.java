package com.renrolia.footballchampionship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Jobs 1-3: logos, then the language and sound questions, ending in the main menu. */
public class StartTest extends GameTest {

    @Test
    public void startAsksLanguageThenSoundThenShowsMenu() throws Exception {
        start();
        // A softkey tap and OK during the logos choose nothing: the rows are not shown yet.
        waitFor(() -> cGame.ms_iInitState >= 5, 5000);
        tapLeftSoftkey();
        key(-5);
        waitFor(() -> cGame.ms_iInitState >= 8, 15000);
        frames(3);
        assertEquals(0, cGame.gState);
        assertEquals(-1, cGame.idioma);
        tap(160, 258);
        waitFor(() -> cGame.idioma == 1, 3000);
        tap(160, 228);
        waitFor(() -> cGame.gState == 1, 3000);
        assertTrue(SndManager.ms_bSound);

        // A frame that takes longer than the loop's 75 ms counts its own length, not twice it:
        // this one waits 400 ms for the canvas' image.
        cGame game = controller.get().midlet.theGame;
        int[] frame = new int[1];
        inFrame(() -> {
            long end = System.currentTimeMillis() + 400;
            while (System.currentTimeMillis() < end) {
                Thread.onSpinWait();
            }
            frame[0] = game.loopCount;
        });
        while (game.loopCount == frame[0]) {
            Thread.sleep(1);
        }
        int slow = cGame.gTimeDif;
        assertTrue("frame of " + slow + " ms", slow > 300 && slow < 600);
    }
}
