package com.renrolia.footballchampionship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import java.lang.reflect.Field;

import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs 6-9: the options rows sound, control mode and language, and leaving options. */
public class OptionsTest extends GameTest {

    /** The text of a record of a store, as the next start would read it. */
    static String record(String store, int id) throws Exception {
        RecordStore rs = RecordStore.openRecordStore(store, false);
        try {
            return new String(rs.getRecord(id));
        } finally {
            rs.closeRecordStore();
        }
    }

    /**
     * Jobs 6 and 9: the row and OK flip sound, turning it off stops the music and releases its
     * player; SK-R leaves.
     */
    @Test
    public void soundRowStopsMusicAndOkTurnsItBackOnThenSoftkeyLeaves() throws Exception {
        startToMenu(true);
        waitFor(() -> SndManager.ms_iCurrentClip == 0, 3000);
        Field player = SndManager.class.getDeclaredField("ms_vMusicPlayer");
        player.setAccessible(true);
        MediaPlayer menuMusic = (MediaPlayer) player.get(null);
        tap(160, 213);
        waitFor(() -> cGame.gState == 6, 3000);
        tap(160, 228);
        waitFor(() -> !SndManager.ms_bSound && SndManager.ms_iCurrentClip == -1, 3000);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(menuMusic).getState());
        key(-5);
        waitFor(() -> SndManager.ms_bSound, 3000);
        tapRightSoftkey();
        waitFor(() -> cGame.gState == 1, 3000);
    }

    /** Job 7: SK-R cancels; FULL is taken, saved as record 5 of the store, and options return. */
    @Test
    public void controlModeCancelsOrIsSaved() throws Exception {
        startToMenu(false);
        tap(160, 213);
        waitFor(() -> cGame.gState == 6, 3000);
        tap(160, 258);
        waitFor(() -> cGame.gState == 8, 3000);
        tapRightSoftkey();
        waitFor(() -> cGame.gState == 6, 3000);
        assertTrue(cGame.gControlSystemMode);
        tap(160, 258);
        waitFor(() -> cGame.gState == 8, 3000);
        tap(160, 83);
        waitFor(() -> cGame.gState == 6, 3000);
        assertFalse(cGame.gControlSystemMode);
        assertEquals("0", record("Germany2005Za", 5));
    }

    /** Job 8: the language row switches to Spanish and rewrites the FUTLang record. */
    @Test
    public void languageRowSwitchesAndIsSaved() throws Exception {
        startToMenu(false);
        tap(160, 213);
        waitFor(() -> cGame.gState == 6, 3000);
        tap(160, 288);
        waitFor(() -> cGame.idioma == 1, 3000);
        int frame = cGame.gPaintCalls;
        waitFor(() -> cGame.gPaintCalls > frame, 3000);
        assertEquals("1", record("FUTLang", 1));
    }
}
