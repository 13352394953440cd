package com.renrolia.footballchampionship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Jobs 13-21 and 29: a friendly from its loading screen to play and the pause menu. */
public class MatchTest extends GameTest {

    void waitForFootball(int state) throws InterruptedException {
        waitFor(() -> cGame.gStateFootball == state, 5000);
    }

    /** The colour of the shirt pixel of a player sprite sheet. */
    static int shirt(int imageId) throws Exception {
        Field f = Image.class.getDeclaredField("bitmap");
        f.setAccessible(true);
        return ((Bitmap) f.get(cGame.gImages[imageId])).getPixel(8, 10) & 0xFFFFFF;
    }

    @Test
    public void friendlySetUpTakesTheChoiceOfEachScreen() throws Exception {
        startToMenu(false);
        openFriendly();
        // 13: loading ends in the team choice.
        waitForFootball(1);
        assertNotNull(cGame.gImages[20]);

        // 14: Prev wraps from the first team to the last; the right half of the arrow strip
        // steps team B on from its preselection (the team after A, wrapping to 0).
        key(-3);
        tapLeftSoftkey();
        waitFor(() -> cGame.gSelectedTeamA == 15, 3000);
        tap(240, 320);
        tapLeftSoftkey();
        waitForFootball(2);
        assertEquals(1, cGame.gSelectedTeamB);

        // 15: versus screen, then the formation rows; PAN's own formation is 6.
        tapLeftSoftkey();
        tap(160, 290);
        waitForFootball(21);
        assertEquals(7, cGame.gSelectedAlineationA);

        // 16: the left half of the arrow strip wraps to the last stadium.
        tap(80, 340);
        tapLeftSoftkey();
        waitForFootball(23);
        assertEquals(7, cWorld.gSelectedStadium);

        // 17: the third box is snow.
        tap(244, 236);
        waitForFootball(3);
        assertEquals(2, cWorld.gSelectedWeather);

        // 18: the first row is the shortest match.
        tap(160, 215);
        waitForFootball(4);
        assertEquals(4, cGame.gTimeLimitRunGameFootball);

        // 19: the second row turns the in-match control mode off.
        assertTrue(cGame.gControlSystemMode);
        tap(160, 93);
        waitFor(() -> cGame.gStateFootball == 6, 8000);
        assertFalse(cGame.gControlSystemMode);

        // The match is built from the choices: stadium tiles 47 and the snow overlay 52,
        // team A's formation, team B's own formation, 2-minute halves, and each side's shirt.
        assertNotNull(cGame.gImages[47]);
        assertNotNull(cGame.gImages[52]);
        assertEquals(7, cGame.gPlayersTeamA[3].alineationSelected);
        assertEquals(8, cGame.gPlayersTeamB[3].alineationSelected);
        assertEquals(2, cGame.gTimeLimitHalfGameFootball);
        assertEquals(0xE6C896, shirt(12));
        assertEquals(0x1E46DC, shirt(13));
    }

    @Test
    public void kickOffPlayAndPauseMenu() throws Exception {
        startToMenu(true);
        toWalkIn(false);
        // 20: OK ends the walk-in with the whistle; the kick-off banner waits for OK.
        effects().clearPlayed();
        key(-6);
        waitForFootball(9);
        assertTrue(effects().wasResourcePlayed(R.raw.s3));
        idle(300);
        assertEquals(9, cGame.gStateFootball);
        assertEquals("KICK OFF", cGame.stringCenteredText);
        key(-6);
        waitForFootball(8);

        // 21: the kicker takes the ball; holding the pad's lower cell runs him down-left with
        // it, and the centre cell kicks it away (a pass or a shot) with the kick sound.
        cObject p = cGame.gPlayerControled;
        waitFor(() -> p.ballAttached != null, 3000);
        int x = p.pos.x, y = p.pos.y;
        touch(MotionEvent.ACTION_DOWN, 160, 440);
        waitFor(() -> p.pos.x < x - 8 && p.pos.y > y + 4, 3000);
        touch(MotionEvent.ACTION_UP, 160, 440);
        idle(150);
        assertNotNull(p.ballAttached);
        Point2D ball = new Point2D(cGame.gBall.pos);
        tap(160, 390);
        waitFor(() -> ball.distance(cGame.gBall.pos.x, cGame.gBall.pos.y) > 40, 3000);
        assertTrue(effects().wasResourcePlayed(R.raw.s4));

        // 29: SK-L pauses; the middle resumes; the items open options, help, the exit
        // question (each coming back to the pause menu) and the main menu.
        tapLeftSoftkey();
        waitFor(() -> cGame.gState == 13, 3000);
        tap(160, 100);
        waitFor(() -> cGame.gState == 12, 3000);
        assertEquals(8, cGame.gStateFootball);
        tapLeftSoftkey();
        waitFor(() -> cGame.gState == 13, 3000);
        key(-4);
        key(-6);
        waitFor(() -> cGame.gState == 6, 3000);
        tapRightSoftkey();
        waitFor(() -> cGame.gState == 13, 3000);
        key(-4);
        key(-4);
        key(-6);
        waitFor(() -> cGame.gState == 5, 3000);
        tapRightSoftkey();
        waitFor(() -> cGame.gState == 13, 3000);
        key(-3);
        key(-6);
        waitFor(() -> cGame.gState == 10, 3000);
        key(-7);
        waitFor(() -> cGame.gState == 13, 3000);
        key(-3);
        key(-3);
        key(-6);
        waitFor(() -> cGame.gState == 1, 3000);
        assertNull(cGame.gWorld);
    }
}
