package com.renrolia.footballchampionship;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.util.DataSource;

/**
 * Jobs 31-33: tournament new / continue, group table, knock-out tree and champion (with the
 * shoot-out of a drawn knock-out match), then the rules of the tables and the tree.
 */
public class TournamentTest extends GameTest {

    /** On a time-out, tells where the game stood. */
    @Override
    void waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        try {
            super.waitFor(condition, ms);
        } catch (AssertionError e) {
            throw new AssertionError("timed out in " + cGame.gState + "/" + cGame.gStateFootball
                    + " pen " + cGame.gStatePenalty + " kick " + cGame.gCounterCiclesPenalties
                    + " it " + cGame.giIterator + " clock " + cGame.gTimeMinutesCounter + ":"
                    + cGame.gTimeSecondsCounter + " half " + cGame.gTimeLimitHalfGameFootball + "/"
                    + cGame.gTimeLimitRunGameFootball + " round " + cGame.gRound);
        }
    }

    /** Main menu, Play, Tournament: ends in state 3 once it has read the saved round. */
    void toTournamentMenu() throws Exception {
        tap(160, 183);
        waitFor(() -> cGame.gState == 2, 5000);
        tap(160, 213);
        waitFor(() -> cGame.gState == 3 && cGame.giIterator > 2, 5000);
    }

    void waitForTable(int footballState) throws Exception {
        waitFor(() -> cGame.gState == 12 && cGame.gStateFootball == footballState
                && cGame.giIterator > 3, 10000);
    }

    /** Saves a tournament with the game's own writer and lets state 3 read it back. */
    static void saveTournament(int round) throws Exception {
        cGame.gRound = (byte) round;
        for (int step = 1; step <= 6; step++) {
            cGame.writeConfigurationData(step);
        }
        cGame.bConfiguration = null;
    }

    static void saveGroup(int[][] table) throws Exception {
        cGame.gTeamsGroup = new byte[] {5, 4, 6, 7};
        cGame.gMatrixClassification = new byte[4][7];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 7; j++) {
                cGame.gMatrixClassification[i][j] = (byte) table[i][j];
            }
        }
        saveTournament(2);
    }

    /** Waits for a football state and lets it run a few frames, as a player would. */
    void reach(int footballState, long ms) throws Exception {
        waitFor(() -> cGame.gState == 12 && cGame.gStateFootball == footballState, ms);
        frames(3);
    }

    /**
     * From the versus screen through a tournament match (random stadium and weather): each half
     * is brought to its last second, the score (player, rival) is set in the second half, and
     * full time is confirmed.
     */
    void playMatch(int player, int rival) throws Exception {
        reach(2, 5000);
        key(-6);
        key(-6);
        for (int state : new int[] {22, 24, 3, 4, 6, 9}) {
            reach(state, 10000);
            key(-6);
        }
        reach(8, 5000);
        endHalf();
        key(-6);
        reach(9, 5000);
        key(-6);
        reach(8, 5000);
        // After half time the player's team is side 1.
        cGame.gScoreFootballGame[1] = (byte) player;
        cGame.gScoreFootballGame[0] = (byte) rival;
        endHalf();
        key(-6);
    }

    void endHalf() throws Exception {
        cGame.gTimeMinutesCounter = (byte) (cGame.gTimeLimitHalfGameFootball - 1);
        cGame.gTimeSecondsCounter = 59;
        reach(16, 10000);
    }

    @Test
    public void newTournamentMatchResultEntersGroupTableAndContinueKeepsIt() throws Exception {
        startToMenu(false);
        toTournamentMenu();
        assertEquals("nothing to continue", 0, cGame.giSelection);
        tap(160, 228);
        waitFor(() -> cGame.gState == 12 && cGame.gStateFootball == 1, 5000);
        tapLeftSoftkey();
        waitForTable(19);
        byte team = cGame.gSelectedTeamA;
        assertEquals(0, cGame.gRound);
        assertEquals(team, cGame.gTeamsGroup[0]);
        for (byte t : cGame.gTeamsGroup) {
            assertEquals(team / 4, t / 4);
        }
        assertEquals(cGame.gTeamsGroup[1], cGame.gSelectedTeamB);

        key(-6);
        playMatch(2, 1);
        waitForTable(19);
        assertEquals(1, cGame.gRound);
        assertArrayEquals(new byte[] {1, 1, 0, 0, 2, 1, 3}, cGame.gMatrixClassification[0]);
        assertArrayEquals(new byte[] {1, 0, 0, 1, 1, 2, 0}, cGame.gMatrixClassification[1]);
        assertEquals(1, cGame.gMatrixClassification[2][0]);
        assertEquals(1, cGame.gMatrixClassification[3][0]);
        byte[] row2 = cGame.gMatrixClassification[2].clone();

        // Back reads the save written on this visit; Continue shows the same table.
        tapRightSoftkey();
        waitFor(() -> cGame.gState == 1, 5000);
        toTournamentMenu();
        assertEquals("continue offered", 1, cGame.giSelection);
        tap(160, 258);
        waitForTable(19);
        assertEquals(1, cGame.gRound);
        assertArrayEquals(new byte[] {1, 1, 0, 0, 2, 1, 3}, cGame.gMatrixClassification[0]);
        assertArrayEquals(row2, cGame.gMatrixClassification[2]);
        assertEquals(cGame.gTeamsGroup[2], cGame.gSelectedTeamB);
    }

    @Test
    public void groupEndSendsTopTwoToTreeAndEndsTournamentForOthers() throws Exception {
        startToMenu(false);
        // Player's team 5 second behind team 4: both go to the tree, 4 in slots 0-3, 5 in 4-7.
        saveGroup(new int[][] {{3, 2, 0, 1, 5, 3, 6}, {3, 3, 0, 0, 7, 1, 9},
                {3, 1, 0, 2, 3, 5, 3}, {3, 0, 0, 3, 1, 7, 0}});
        toTournamentMenu();
        tap(160, 258);
        waitForTable(19);
        assertEquals(3, cGame.gRound);
        assertEquals(1, cGame.gIndexWinner);
        assertEquals(0, cGame.gIndexSecond);
        key(-6);
        waitForTable(20);
        byte[] eight = cGame.gMatrixTree[0];
        int pos = cGame.gPosPlayerInTree;
        assertTrue(pos >= 4 && pos < 8);
        assertEquals(5, eight[pos]);
        Set<Byte> teams = new HashSet<>();
        for (int i = 0; i < 8; i++) {
            teams.add(eight[i]);
            if (eight[i] == 4) {
                assertTrue(i < 4);
            } else if (i != pos) {
                assertTrue(eight[i] < 4 || eight[i] > 7);
            }
        }
        assertEquals(8, teams.size());
        assertTrue(teams.contains((byte) 4));
        assertEquals(5, cGame.gSelectedTeamA);
        assertEquals(eight[pos ^ 1], cGame.gSelectedTeamB);
        tapRightSoftkey();
        waitFor(() -> cGame.gState == 1, 5000);

        // Player's team last: out after the group, and no tournament is left to continue,
        // neither in this run nor in the save.
        saveGroup(new int[][] {{3, 0, 1, 2, 2, 6, 1}, {3, 3, 0, 0, 7, 1, 9},
                {3, 2, 0, 1, 4, 3, 6}, {3, 0, 1, 2, 2, 5, 1}});
        toTournamentMenu();
        tap(160, 258);
        waitForTable(19);
        assertEquals(1, cGame.gIndexWinner);
        assertEquals(2, cGame.gIndexSecond);
        key(-6);
        waitFor(() -> cGame.gState == 0 && cGame.giIterator > 2, 5000);
        tap(160, 258);
        waitFor(() -> cGame.gState == 1, 5000);
        toTournamentMenu();
        assertEquals(-1, cGame.gRound);
        assertEquals(0, cGame.giSelection);
        tapRightSoftkey();
        waitFor(() -> cGame.gState == 1, 5000);
        cGame.bConfiguration = null;
        toTournamentMenu();
        assertEquals("saved round", -1, cGame.gRound);
    }

    @Test
    public void drawnFinalGoesToShootOutAndItsWinnerIsChampion() throws Exception {
        startToMenu(true);
        // Saved at the semi-final's tree visit: team 0 (slot 0) meets team 13 in the final.
        cGame.gTeamsGroup = new byte[] {0, 1, 2, 3};
        cGame.gIndexWinner = 0;
        cGame.gIndexSecond = 0;
        cGame.gPosPlayerInTree = 0;
        cGame.gMatrixTree = new byte[][] {{0, 4, 8, 12, 1, 5, 9, 13}, {0, 8, 5, 13}, {0, 13}, {-1}};
        saveTournament(5);
        toTournamentMenu();
        tap(160, 258);
        waitForTable(20);
        assertEquals(0, cGame.gSelectedTeamA);
        assertEquals(13, cGame.gSelectedTeamB);
        key(-6);
        playMatch(1, 1);

        reachKick(0);
        int before = music.size();
        // The player's team kicks first; straight to its fifth kick, leading 4-2.
        cGame.gCounterCiclesPenalties = 8;
        cGame.gScoreFootballGame[0] = 4;
        cGame.gScoreFootballGame[1] = 2;
        key(53);
        key(53);
        reachKick(9);
        key(53);
        waitForTable(20);
        assertEquals(0, cGame.gMatrixTree[3][0]);
        assertEquals(0, cGame.gPosPlayerInTree);
        assertEquals("champion screen", 4, cGame.gRound - 3);
        List<DataSource> shootOutMusic = new ArrayList<>(music.subList(before, music.size()));
        assertTrue("win music", shootOutMusic.contains(raw(R.raw.s7)));
        assertFalse("lose music", shootOutMusic.contains(raw(R.raw.s8)));
        assertNotNull("trophy image", cGame.gImages[23]);
        key(-6);
        waitFor(() -> cGame.gState == 0, 5000);
        assertEquals(-1, cGame.gRound);
    }

    @Test
    public void groupTableCountsResultsAndRanksByPointsThenGoalDifference() {
        cGame.gMatrixClassification = new byte[4][7];
        cGame.updateResultChartTournament(2, 0, 0, 1);
        cGame.updateResultChartTournament(1, 0, 0, 2);
        cGame.updateResultChartTournament(1, 0, 1, 3);
        cGame.updateResultChartTournament(5, 0, 2, 3);
        cGame.updateResultChartTournament(0, 0, 0, 3);
        assertArrayEquals(new byte[] {3, 2, 1, 0, 3, 0, 7}, cGame.gMatrixClassification[0]);
        assertArrayEquals(new byte[] {2, 1, 0, 1, 1, 2, 3}, cGame.gMatrixClassification[1]);
        assertArrayEquals(new byte[] {2, 1, 0, 1, 5, 1, 3}, cGame.gMatrixClassification[2]);
        assertArrayEquals(new byte[] {3, 0, 1, 2, 0, 6, 1}, cGame.gMatrixClassification[3]);
        // Points first: row 2 has the best goal difference but fewer points than row 0.
        assertEquals(0, cGame.getWinnerGroup((byte) -1));
        // Without row 0, rows 1 and 2 tie on points and row 2's goal difference decides.
        assertEquals(2, cGame.getWinnerGroup((byte) 0));
    }

    @Test
    public void knockOutWinnerMovesUpAndLoserOrDrawLetsRivalThrough() {
        cGame.gMatrixTree = new byte[][] {{10, 11, 12, 13, 14, 15, 16, 17}, {-1, -1, -1, 9}, {-1, -1}, {-1}};
        // Quarter-final won from slot 5: team 15 takes slot 2 of the next row.
        cGame.gRound = 4;
        cGame.gPosPlayerInTree = 5;
        cGame.updateResultTreeTournament(2, 1);
        assertEquals(15, cGame.gMatrixTree[1][2]);
        assertEquals(2, cGame.gPosPlayerInTree);
        // Semi-final drawn from slot 2: the rival in slot 3 goes on, the player is out.
        cGame.gRound = 5;
        cGame.updateResultTreeTournament(1, 1);
        assertEquals(9, cGame.gMatrixTree[2][1]);
        assertEquals(-1, cGame.gPosPlayerInTree);
        // Quarter-final lost from slot 5: the rival in slot 4 goes on.
        cGame.gRound = 4;
        cGame.gPosPlayerInTree = 5;
        cGame.updateResultTreeTournament(0, 1);
        assertEquals(14, cGame.gMatrixTree[1][2]);
        assertEquals(-1, cGame.gPosPlayerInTree);
    }
}
