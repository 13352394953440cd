package com.renrolia.footballchampionship;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

/** Jobs 4, 5, 10, 11 and 12: main menu, game type, help, about and exit. */
public class MenuTest extends GameTest {

    /**
     * Job 4: each row opens its screen (Options with the confirm sound), Next moves with the
     * select sound, and SK-R or Back open Exit. The ways back are those of jobs 9-12. The menu
     * music plays on through them all.
     */
    @Test
    public void menuRowsAndBackOpenTheirScreens() throws Exception {
        startToMenu(true);
        waitFor(() -> SndManager.ms_iCurrentClip == 0, 3000);
        ShadowSoundPool fx = effects();
        tap(160, 213);
        waitFor(() -> cGame.gState == 6 && fx.wasResourcePlayed(R.raw.s2), 3000);
        key(-7);
        waitFor(() -> cGame.gState == 1, 3000);
        tap(160, 243);
        waitFor(() -> cGame.gState == 5, 3000);
        tapRightSoftkey();
        waitFor(() -> cGame.gState == 1, 3000);
        tap(160, 273);
        waitFor(() -> cGame.gState == 9, 3000);
        key(-7);
        waitFor(() -> cGame.gState == 1, 3000);
        tap(160, 303);
        waitFor(() -> cGame.gState == 10, 3000);
        key(-7);
        waitFor(() -> cGame.gState == 1, 3000);
        tapRightSoftkey();
        waitFor(() -> cGame.gState == 10, 3000);
        tapRightSoftkey();
        waitFor(() -> cGame.gState == 1, 3000);
        key(-2);
        waitFor(() -> cGame.giSelection == 1 && fx.wasResourcePlayed(R.raw.s1), 3000);
        key(-7);
        waitFor(() -> cGame.gState == 10, 3000);
        assertEquals(1, music.size());
        assertEquals(0, SndManager.ms_iCurrentClip);
    }

    /** Job 5: SK-R goes back; Tournament leads to state 3, Penalties to the match setup. */
    @Test
    public void gameTypeRowsChooseTheMode() throws Exception {
        startToMenu(false);
        tap(160, 183);
        waitFor(() -> cGame.gState == 2, 3000);
        tapRightSoftkey();
        waitFor(() -> cGame.gState == 1, 3000);
        tap(160, 183);
        waitFor(() -> cGame.gState == 2, 3000);
        tap(160, 213);
        waitFor(() -> cGame.gState == 3 && cGame.gTypeRunGameFootballSelected == 0, 3000);
        key(-7);
        waitFor(() -> cGame.gState == 1, 3000);
        tap(160, 183);
        waitFor(() -> cGame.gState == 2, 3000);
        tap(160, 273);
        waitFor(() -> cGame.gState == 12 && cGame.gTypeRunGameFootballSelected == 2, 3000);
    }

    /** Job 10: four help pages: Next, Prev and SK-L turn them, and going on from the last leaves. */
    @Test
    public void helpPagesTurnAndTheLastLeaves() throws Exception {
        startToMenu(false);
        tap(160, 243);
        waitFor(() -> cGame.gState == 5, 3000);
        key(-2);
        waitFor(() -> cGame.giSelection == 1, 3000);
        key(-1);
        waitFor(() -> cGame.giSelection == 0, 3000);
        tapLeftSoftkey();
        waitFor(() -> cGame.giSelection == 1, 3000);
        key(-5);
        key(-5);
        waitFor(() -> cGame.giSelection == 3, 3000);
        assertEquals(5, cGame.gState);
        key(-5);
        waitFor(() -> cGame.gState == 1, 3000);
    }

    /**
     * Job 11: About leaves on OK while locked; the keypad code 1-3-7-9-0 plays music 7 and opens the
     * hidden pages, which OK turns and, after the last, leaves.
     */
    @Test
    public void aboutCodeOpensTheHiddenPages() throws Exception {
        startToMenu(true);
        tap(160, 273);
        waitFor(() -> cGame.gState == 9, 3000);
        key(-5);
        waitFor(() -> cGame.gState == 1, 3000);
        tap(160, 273);
        waitFor(() -> cGame.gState == 9, 3000);
        for (int k : new int[] {49, 51, 55, 57, 48}) {
            key(k);
        }
        waitFor(() -> cGame.gEnableTeam && SndManager.ms_iCurrentClip == 1, 3000);
        key(-5);
        waitFor(() -> cGame.giSelection == 1, 3000);
        assertEquals(9, cGame.gState);
        key(-5);
        waitFor(() -> cGame.gState == 1, 3000);
    }

    /** Job 12: NO goes back to the menu, YES ends the loop in System.exit. */
    @Test
    public void exitNoReturnsAndYesEndsTheProgram() throws Exception {
        startToMenu(false);
        tap(160, 303);
        waitFor(() -> cGame.gState == 10, 3000);
        tap(160, 258);
        waitFor(() -> cGame.gState == 1, 3000);
        tap(160, 303);
        waitFor(() -> cGame.gState == 10, 3000);
        int before = exits;
        tap(160, 228);
        waitFor(() -> exits > before, 5000);
        assertEquals(-1, cGame.gState);
    }
}
