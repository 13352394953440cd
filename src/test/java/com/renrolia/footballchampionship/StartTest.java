package com.renrolia.footballchampionship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Jobs 1-3: logos, then the language and sound questions, ending in the main menu. */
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
}
