package com.renrolia.footballchampionship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Jobs 1-4: logos, language and sound questions, main menu. */
public class StartTest extends GameTest {

    @Test
    public void startAsksLanguageThenSoundThenShowsMenu() throws Exception {
        start();
        waitFor(() -> cGame.ms_iInitState >= 8, 15000);
        assertEquals(0, cGame.gState);
        assertEquals(-1, cGame.idioma);
        tap(160, 258);
        waitFor(() -> cGame.idioma == 1, 3000);
        tap(160, 228);
        waitFor(() -> cGame.gState == 1, 3000);
        assertTrue(SndManager.ms_bSound);
    }

    @Test
    public void menuPlayOpensGameType() throws Exception {
        startToMenu();
        assertFalse(SndManager.ms_bSound);
        tap(160, 183);
        waitFor(() -> cGame.gState == 2, 3000);
    }
}
