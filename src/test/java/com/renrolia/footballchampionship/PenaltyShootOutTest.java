package com.renrolia.footballchampionship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 30: the penalty shoot-out of game type Penalties, and the rule that ends it. */
public class PenaltyShootOutTest extends GameTest {

    /** Menu, Play, Penalties, both teams with SK-L: ends waiting for the first kick. */
    void startShootOut() throws Exception {
        startToMenu(true);
        tap(160, 183);
        waitFor(() -> cGame.gState == 2, 5000);
        tap(160, 273);
        waitFor(() -> cGame.gState == 12 && cGame.gStateFootball == 1, 5000);
        tapLeftSoftkey();
        tapLeftSoftkey();
        reachKick(0);
    }

    @Test
    public void kicksFillTheBoardAndTheWinnerGetsWinMusic() throws Exception {
        startShootOut();
        // First kick: the rival shoots at the player's keeper once OK is given.
        key(53);
        reachKick(1);
        assertTrue(cGame.gScoreCiclesPenalties[0][0] == 0 || cGame.gScoreCiclesPenalties[0][0] == 1);
        assertEquals(-1, cGame.gScoreCiclesPenalties[0][1]);
        // Straight to the player's fifth kick, leading 4-3 (slot 0 is the player's team here).
        cGame.gCounterCiclesPenalties = 9;
        cGame.gScoreFootballGame[0] = 4;
        cGame.gScoreFootballGame[1] = 3;
        key(53);
        key(53);
        waitFor(() -> cGame.gState != 12, 20000);
        assertEquals(0, cGame.gState);
        assertTrue("win music", music.contains(raw(R.raw.s7)));
        assertFalse("lose music", music.contains(raw(R.raw.s8)));
    }

    @Test
    public void scoredLastKickThatLevelsGoesToSuddenDeath() throws Exception {
        startShootOut();
        // The tenth kick goes in for the side trailing 3-4: 4-4 after five kicks each.
        cGame.gCounterCiclesPenalties = 9;
        cGame.gScoreFootballGame[0] = 3;
        cGame.gScoreFootballGame[1] = 4;
        cGame.giSelection = 2;
        cGame.gStatePenalty = 3;
        cGame.giIterator = 0;
        waitFor(() -> cGame.gCounterCiclesPenalties == 10 || cGame.gState != 12, 5000);
        assertEquals("the shoot-out must go on", 12, cGame.gState);
        assertEquals(10, cGame.gCounterCiclesPenalties);
        assertEquals(4, cGame.gScoreFootballGame[0]);
        assertEquals(4, cGame.gScoreFootballGame[1]);
    }
}
