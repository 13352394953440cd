package com.renrolia.footballchampionship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.Test;

/**
 * Jobs 22-28: the events of a friendly match in play (gState 12, gStateFootball 8). Each test
 * starts a match through the menus, puts the ball (or a player) where the event happens, lets the
 * real loop detect it, and takes the restart through input until play resumes.
 */
public class MatchEventsTest extends GameTest {

    /** English, sound on, a friendly with the defaults, kicked off and in play. */
    void kickOff() throws Exception {
        kickOff(true);
    }

    /** The same, in EASY (true) or FULL (false) control mode. */
    void kickOff(boolean easyControl) throws Exception {
        startToMenu(true);
        toWalkIn(easyControl);
        key(-6);
        waitFor(() -> cGame.gStateFootball == 9, 3000);
        key(-6);
        // Play has started once the kicker has the ball.
        waitFor(() -> cGame.gStateFootball == 8 && cGame.gPlayerWidthTheBall != null, 3000);
    }

    /** Puts the ball loose and still at (x, y), last touched by team lastTouch. */
    void placeBall(int x, int y, int lastTouch) throws Exception {
        inFrame(() -> looseBall(x, y, lastTouch));
    }

    /** The same, to be run between two frames. */
    static void looseBall(int x, int y, int lastTouch) {
        cObject holder = cGame.gPlayerWidthTheBall;
        if (holder != null) {
            holder.ballAttached = null;
            holder.changeState((byte) (holder.type == 2 ? 1 : holder.state % 8));
            cGame.gPlayerWidthTheBall = null;
        }
        cGame.gBall.initFootballBall(new Point2D(x, y), new Point2D());
        cGame.gBall.changeState((byte) 0);
        // As when the game frees a ball: the old holder, whose distance to it is that of the last
        // frame, cannot take it back at once.
        cGame.gBall.iterationsToFree = 20;
        cGame.gLastTeamTouchBall = (byte) lastTouch;
    }

    /** Puts a player at (x, y), standing (QUIETO) with the facing 0..7. */
    static void stand(cObject p, int x, int y, int facing) {
        p.pos.setLocation(x, y);
        p.posFloat_X.set(x);
        p.posFloat_Y.set(y);
        p.changeState((byte) facing);
    }

    /**
     * The referee calls the foul on a frame of a fall when rand(2) gives 0: the first throw of
     * the dice gives 0, the rest are left to chance. Nothing else throws them in open play.
     */
    static void loadTheRefereesDice() {
        cGame.randomNumber = new Random() {
            boolean thrown;

            @Override
            public int nextInt() {
                if (thrown) {
                    return super.nextInt();
                }
                thrown = true;
                return 0;
            }
        };
    }

    /** Brings down team A's player 5 at (x, y), as a tackle leaves him (state 32, LESIONADO). */
    void bringDownAt(int x, int y) throws Exception {
        loadTheRefereesDice();
        inFrame(() -> {
            cObject p = cGame.gPlayersTeamA[5];
            p.pos.setLocation(x, y);
            p.posFloat_X.set(x);
            p.posFloat_Y.set(y);
            p.changeState((byte) 32);
        });
    }

    /** The text of the centred banner the game shows now. */
    static String banner(int text) {
        return cGame.getTextoStatic(0, text, -1, -1);
    }

    /** How many times the effect pool has played the raw sound. */
    int plays(int rawId) throws Exception {
        return effects().getResourcePlaybacks(rawId).size();
    }

    /** Reads a condition between two frames. */
    boolean between(BooleanSupplier condition) throws Exception {
        boolean[] v = new boolean[1];
        inFrame(() -> v[0] = condition.getAsBoolean());
        return v[0];
    }

    /**
     * Presses OK until the game takes it: a state waiting for OK keeps giIterator at 0 between
     * frames and drops a press that falls between its read and its resetInput.
     */
    void confirm(int state) throws Exception {
        for (int i = 0; i < 5; i++) {
            key(-6);
            if (between(() -> cGame.gStateFootball != state || cGame.giIterator != 0)) {
                return;
            }
        }
        fail("OK not taken in state " + state);
    }

    /** Presses OK while the game stays in the state. */
    void leaveWithOk(int state) throws Exception {
        for (int i = 0; i < 5 && cGame.gStateFootball == state; i++) {
            key(-6);
        }
        assertTrue(cGame.gStateFootball != state);
    }

    /**
     * Holds 5 until the taker lets the ball go; gives the aim (the blinking marker) and the point
     * the ball was sent to, read before it lands.
     */
    Point2D[] kickWithFive() throws Exception {
        Point2D aim = new Point2D(cGame.gPosOutsideField.x, cGame.gPosOutsideField.y);
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5));
        waitFor(() -> cGame.gPlayerWidthTheBall == null, 3000);
        Point2D sent = new Point2D();
        inFrame(() -> sent.setLocation(cGame.gBall.goal));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_5));
        idle(100);
        return new Point2D[] {aim, sent};
    }

    static void assertTarget(Point2D[] aimAndSent) {
        assertEquals(aimAndSent[0].x, aimAndSent[1].x);
        assertEquals(aimAndSent[0].y, aimAndSent[1].y);
    }

    /** Sets the match clock one second before the end of the half. */
    void clockToEndOfHalf() throws Exception {
        inFrame(() -> {
            cGame.gTimeMinutesCounter = (byte) (cGame.gTimeLimitHalfGameFootball - 1);
            cGame.gTimeSecondsCounter = 59;
        });
    }

    @Test
    public void tackleFromBehindIsAFoulAgainstTheTacklerAndTheOtherSideTakesTheFreeKick()
            throws Exception {
        kickOff(false);
        cObject tackler = cGame.gPlayerControled;
        cObject holder = cGame.gPlayersTeamB[9];
        loadTheRefereesDice();
        // Team B's player 9 takes the ball at (708, 300), both facing right, the user's player
        // 8 behind him; the user holds the pad centre without the ball, from the next frame on.
        inFrame(() -> {
            looseBall(722, 300, 1);
            stand(tackler, 700, 300, 2);
            stand(holder, 708, 300, 2);
            holder.attachBallToPlayer(false);
            touch(MotionEvent.ACTION_DOWN, 160, 390);
        });
        // The tackle (ENTRADA, 40 + facing) reaches him: he falls (LESIONADO), the ball goes.
        waitFor(() -> tackler.state == 42, 1000);
        touch(MotionEvent.ACTION_UP, 160, 390);
        waitFor(() -> holder.state >= 32 && holder.state < 40, 1000);
        assertNull(holder.ballAttached);
        waitFor(() -> cGame.gStateFootball == 10 && banner(4).equals(cGame.stringCenteredText), 5000);
        assertEquals(1, cGame.FaultA);
        assertEquals(0, cGame.FaultB);
        // Team B, brought down, takes the free kick by itself; then play goes on.
        confirm(10);
        cObject[] taker = new cObject[1];
        waitFor(() -> (taker[0] = cGame.gPlayerWidthTheBall) != null, 3000);
        assertEquals(1, taker[0].team);
        waitFor(() -> cGame.gStateFootball == 8, 5000);
    }

    /** A foul on the user's side: the user takes the free kick, aimed at the blinking target. */
    @Test
    public void foulOnTheUsersSideGivesAFreeKickTakenWithFive() throws Exception {
        kickOff();
        bringDownAt(700, 300);
        waitFor(() -> cGame.gStateFootball == 10 && banner(4).equals(cGame.stringCenteredText), 5000);
        assertEquals(1, cGame.FaultB);
        confirm(10);
        waitFor(() -> cGame.gPlayerWidthTheBall != null, 3000);
        assertEquals(0, cGame.gPlayerWidthTheBall.team);
        assertTarget(kickWithFive());
        waitFor(() -> cGame.gStateFootball == 8, 5000);
    }

    @Test
    public void foulInThePenaltyAreaGivesAPenaltyTakenWithFive() throws Exception {
        kickOff();
        bringDownAt(900, 200);
        waitFor(() -> cGame.gStateFootball == 11 && banner(5).equals(cGame.stringCenteredText), 5000);
        // The whistle blows once, as for every other restart, not on each frame of the wait.
        int whistles = plays(R.raw.s3);
        idle(500);
        assertEquals(whistles, plays(R.raw.s3));
        confirm(11);
        waitFor(() -> cGame.gPlayerWidthTheBall != null, 3000);
        assertEquals(0, cGame.gPlayerWidthTheBall.team);
        // Shot at the blinking target; play goes on (a save, or a goal soon after).
        assertTarget(kickWithFive());
        waitFor(() -> cGame.gStateFootball != 11, 5000);
    }

    @Test
    public void cornerIsCountedAndKickedWhereAimed() throws Exception {
        kickOff();
        // Team B puts it behind its own goal line, wide of the goal.
        placeBall(1150, 130, 1);
        waitFor(() -> cGame.gStateFootball == 13 && banner(2).equals(cGame.stringCenteredText), 3000);
        assertEquals(1, cGame.CornerA);
        assertEquals(0, cGame.CornerB);
        cObject taker = cGame.gPlayersTeamA[9];
        confirm(13);
        waitFor(() -> cGame.gPlayerWidthTheBall == taker, 3000);
        int x0 = cGame.gPosOutsideField.x;
        int y0 = cGame.gPosOutsideField.y;
        // 4 moves the aim up-left, 20 and 10 a frame while held.
        key(52);
        int dx = x0 - cGame.gPosOutsideField.x;
        assertTrue(dx > 0);
        assertEquals(dx, 2 * (y0 - cGame.gPosOutsideField.y));
        assertTarget(kickWithFive());
        waitFor(() -> cGame.gStateFootball == 8, 5000);
    }

    @Test
    public void goalKickGivesTheBallToTheKeeper() throws Exception {
        kickOff();
        // Team A puts it over the north goal line, beside the goal.
        placeBall(1110, 165, 0);
        waitFor(() -> cGame.gStateFootball == 14 && banner(3).equals(cGame.stringCenteredText), 3000);
        confirm(14);
        assertEquals(8, cGame.gStateFootball);
        assertSame(cGame.gGoalKeeperTeam[1], cGame.gPlayerWidthTheBall);
    }

    @Test
    public void keeperWhoCatchesAShotAtThePostKeepsItInPlayAndKicksItOut() throws Exception {
        kickOff();
        cObject keeper = cGame.gGoalKeeperTeam[1];
        // Team A shoots at the north goal's right post; the keeper, at the right end of his
        // reach, dives right and holds the ball behind the goal line, beside the goal.
        inFrame(() -> {
            looseBall(960, 180, 0);
            stand(cGame.gPlayerControled, 800, 150, 0);
            stand(keeper, 1024, 168, cObject.STATE_FOOTBALL_GOALKEEPER_WALK);
            cGame.gBall.initFootballBall(new Point2D(960, 180), new Point2D(1050, 175));
            cGame.gBall.setUpEquation();
            cGame.gBall.iterationsToFree = 20;
        });
        waitFor(() -> keeper.ballAttached != null, 3000);
        assertEquals(cObject.STATE_FOOTBALL_GOALKEEPER_FLY_RIGHT, keeper.state);
        // His dive steps along his line, as his walk does: twice as far on x as on y.
        assertEquals(2 * MatchRulesTest.value(keeper.posFloat_Height_Ball_Y),
                MatchRulesTest.value(keeper.posFloat_Height_Ball_X), 1e-9);
        // No corner: he kicks it out himself, and play goes on.
        waitFor(() -> keeper.ballAttached == null, 10000);
        assertEquals(0, cGame.CornerA);
        assertKickStaysAway(keeper);
    }

    /** A keeper's kick flies off: a second later he has not caught it again, and play goes on. */
    void assertKickStaysAway(cObject keeper) throws Exception {
        idle(1000);
        assertNull(keeper.ballAttached);
        assertEquals(8, cGame.gStateFootball);
    }

    @Test
    public void usersKeeperInFullControlKicksWithFive() throws Exception {
        kickOff(false);
        cObject keeper = cGame.gGoalKeeperTeam[0];
        // A loose ball of team B's lies just in front of the user's keeper, who takes it.
        inFrame(() -> {
            looseBall(keeper.pos.x + 16, keeper.pos.y - 8, 1);
            cGame.gBall.iterationsToFree = 0;
        });
        waitFor(() -> keeper.state == cObject.STATE_FOOTBALL_GOALKEEPER_KICK, 8000);
        assertSame(keeper, cGame.gPlayerControled);
        frames(3);
        assertTarget(kickWithFive());
        assertKickStaysAway(keeper);
    }

    @Test
    public void halfTimeSwapsEndsAndFullTimeEndsTheFriendly() throws Exception {
        kickOff();
        byte teamA = cGame.gSelectedTeamA;
        byte teamB = cGame.gSelectedTeamB;
        clockToEndOfHalf();
        waitFor(() -> cGame.gStateFootball == 16 && banner(6).equals(cGame.stringCenteredText), 5000);
        assertEquals(1, plays(R.raw.s6));
        leaveWithOk(16);
        waitFor(() -> cGame.gStateFootball == 9, 3000);
        assertEquals(teamB, cGame.gSelectedTeamA);
        assertEquals(teamA, cGame.gSelectedTeamB);
        assertEquals(1, cGame.gTeamControled);
        assertEquals(cGame.gTimeLimitRunGameFootball / 2, cGame.gTimeMinutesCounter);
        leaveWithOk(9);
        waitFor(() -> cGame.gStateFootball == 8, 3000);

        clockToEndOfHalf();
        waitFor(() -> cGame.gStateFootball == 16, 5000);
        // A draw: the side the player controls did not win.
        waitFor(() -> music.contains(raw(R.raw.s8)), 3000);
        assertEquals(2, plays(R.raw.s6));
        leaveWithOk(16);
        waitFor(() -> cGame.gState == 1, 10000);
    }

    @Test
    public void throwInGoesToTheOtherSidesPlayerNineWhoThrowsWithADigit() throws Exception {
        kickOff();
        // Team B kicks it over the top-left side line.
        placeBall(420, 215, 1);
        waitFor(() -> cGame.gStateFootball == 12 && banner(1).equals(cGame.stringCenteredText), 3000);
        cObject thrower = cGame.gPlayersTeamA[9];
        confirm(12);
        waitFor(() -> cGame.gPlayerWidthTheBall == thrower, 3000);
        // The throw-in stance of the top-left line, which throws right (3, 6) or down (9).
        assertEquals(48, thrower.state);
        key(51);
        waitFor(() -> cGame.gStateFootball == 8, 5000);
        assertTrue(cGame.gBall.pos.x > 420);
    }

    @Test
    public void goalRaisesScorePlaysGoalSoundAndLeadsToKickOff() throws Exception {
        kickOff();
        // Team B puts it in the south goal mouth (GOAL2), behind the goal line.
        placeBall(270, 505, 1);
        waitFor(() -> cGame.gStateFootball == 15, 3000);
        waitFor(() -> cGame.gScoreFootballGame[1] == 1, 3000);
        idle(300);
        assertEquals(0, cGame.gScoreFootballGame[0]);
        assertEquals(1, cGame.gScoreFootballGame[1]);
        assertEquals(1, plays(R.raw.s5));
        // OK once the ball lies still starts the celebration, OK again cuts the camera's way
        // back short.
        leaveWithOk(15);
        waitFor(() -> cGame.gStateFootball == 9, 5000);
        // The side that conceded kicks off.
        assertEquals(0, cGame.gLastTeamTouchBall);
        leaveWithOk(9);
        waitFor(() -> "0-1".equals(cGame.gStringScore), 3000);
    }
}
