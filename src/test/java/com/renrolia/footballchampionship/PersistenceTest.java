package com.renrolia.footballchampionship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Jobs 34 and 35: settings and language kept when the program starts again. */
public class PersistenceTest extends GameTest {

    /** Ends the running program and its activity, and starts them afresh on the same files. */
    void restart() throws Exception {
        int before = exits;
        cGame.gState = -1;
        waitFor(() -> exits > before, 5000);
        controller.pause().stop().destroy();
        resetGame();
        start();
    }

    /**
     * The control mode chosen with the keys is read back at the next start, and the language
     * chosen at the first start is not asked again: the first row answers the sound question.
     */
    @Test
    public void controlModeAndLanguageSurviveARestart() throws Exception {
        startToMenu(false);
        tap(160, 213);
        waitFor(() -> cGame.gState == 6, 3000);
        tap(160, 258);
        waitFor(() -> cGame.gState == 8, 3000);
        key(-2);
        key(-5);
        waitFor(() -> cGame.gState == 6, 3000);
        restart();
        assertEquals(0, cGame.idioma);
        waitFor(() -> cGame.ms_iInitState >= 8, 15000);
        assertFalse(cGame.gControlSystemMode);
        tap(160, 228);
        waitFor(() -> cGame.gState == 1, 3000);
    }
}
