/*
 * Checks that the game's record-store writer and reader round-trip its settings and tournament
 * state, and that the language store holds a single record. Each case writes through every
 * cGame.writeConfigurationData step, wipes the fields in memory with writeAndForget, then reloads
 * them with read, so a passing assertion can only come from the store. A fresh activity becomes
 * the MIDlet's host before each test.
 */
package com.renrolia.footballchampionship;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The record layouts of the stores "Germany2005Za" (settings, tournament) and "FUTLang". */
public class StoreRulesTest extends GameTest {

    /** The record stores live in the files folder of the activity that hosts the MIDlet. */
    @Before
    public void host() {
        MIDlet.setActivity(Robolectric.buildActivity(Activity.class).get());
    }

    /** Writes all records as options and the tournament do, then clears what was written. */
    static void writeAndForget() throws Exception {
        // Runs every step from 1 to 6 in turn, the full sequence that the read-back below relies
        // on.
        for (int step = 1; step <= 6; step++) {
            cGame.writeConfigurationData(step);
        }
        // Each field gets a value unlike any the tests write (false, 0, true, null), so a field
        // the reader skipped would fail its assertion.
        cGame.bConfiguration[0] = false;
        cGame.giKeyACTION = cGame.giKeyPAUSE = cGame.giKeyCANCEL = 0;
        cGame.gControlSystemMode = true;
        cGame.gRound = 0;
        cGame.gIndexWinner = cGame.gIndexSecond = cGame.gPosPlayerInTree = 0;
        cGame.gTeamsGroup = null;
        cGame.gMatrixClassification = null;
        cGame.gMatrixTree = null;
        cGame.gCounterDemoTimes = cGame.gIsPayed = 0;
    }

    /**
     * The store is opened before the read and closed after it, the order the game's reader needs.
     */
    static void read() throws Exception {
        cGame.openRMS();
        cGame.readConfigurationData();
        cGame.closeRMS();
    }

    /**
     * Each tournament stage has its own layout (group table, knock-out tree, none); each reads
     * back as written, and writing again replaces the store.
     */
    @Test
    public void configurationReadsBackAsWrittenInEachLayout() throws Exception {
        cGame.bConfiguration = new boolean[] {true};
        cGame.giKeyACTION = 8;
        cGame.giKeyPAUSE = -6;
        cGame.giKeyCANCEL = -7;
        byte[] group = {4, 7, 9, 12};
        byte[][] table = new byte[4][7];
        // Fills the 4x7 table with -9 through 18, for example table[0][0] = 0 - 9 = -9 and
        // table[3][6] = 27 - 9 = 18, so negative bytes must survive the round trip.
        for (int i = 0; i < 28; i++) {
            table[i / 7][i % 7] = (byte) (i - 9);
        }
        // Rows of 8, 4, 2 and 1 slots, one per knock-out stage, with a -1 left in the semi-final
        // row.
        byte[][] tree = {{1, 2, 3, 4, 5, 6, 7, 8}, {9, 10, 11, 12}, {13, -1}, {15}};

        cGame.gControlSystemMode = false;
        cGame.gRound = 2;
        cGame.gIndexWinner = 3;
        cGame.gIndexSecond = 5;
        // A copy goes to the game, so group stays the expected value whatever becomes of the
        // game's array.
        cGame.gTeamsGroup = group.clone();
        cGame.gMatrixClassification = table;
        cGame.gCounterDemoTimes = 2;
        cGame.gIsPayed = 1;
        writeAndForget();
        read();
        assertTrue(cGame.bConfiguration[0]);
        assertEquals(8, cGame.giKeyACTION);
        assertEquals(-6, cGame.giKeyPAUSE);
        assertEquals(-7, cGame.giKeyCANCEL);
        assertFalse(cGame.gControlSystemMode);
        assertEquals(2, cGame.gRound);
        assertEquals(3, cGame.gIndexWinner);
        assertEquals(5, cGame.gIndexSecond);
        assertArrayEquals(group, cGame.gTeamsGroup);
        assertArrayEquals(table, cGame.gMatrixClassification);
        assertEquals(2, cGame.gCounterDemoTimes);
        assertEquals(1, cGame.gIsPayed);

        // gIsPayed is not set again, so its 1 has to pass through a second write and read.
        cGame.gRound = 3;
        cGame.gPosPlayerInTree = 6;
        cGame.gMatrixTree = tree;
        cGame.gCounterDemoTimes = 4;
        writeAndForget();
        read();
        assertEquals(3, cGame.gRound);
        assertEquals(6, cGame.gPosPlayerInTree);
        assertArrayEquals(tree, cGame.gMatrixTree);
        assertEquals(4, cGame.gCounterDemoTimes);
        assertEquals(1, cGame.gIsPayed);

        // Round -1 checks the layout that has neither table nor tree.
        cGame.gRound = -1;
        cGame.gCounterDemoTimes = 9;
        writeAndForget();
        read();
        assertEquals(-1, cGame.gRound);
        assertEquals(9, cGame.gCounterDemoTimes);
        assertEquals(1, cGame.gIsPayed);
        // Three full writes leave 8 records, not three times as many, so each write replaced the
        // store.
        cGame.openRMS();
        assertEquals(8, cGame.gRecordStore.getNumRecords());
        cGame.closeRMS();
    }

    /** The language is one record, read back as "" before the first write. */
    @Test
    public void languageIsKeptInOneRecord() {
        RecordLanguage.openLanguage();
        assertEquals("", RecordLanguage.readLanguage());
        // Writing "1" then "0" and reopening shows the second write replaced the first instead of
        // adding a record.
        RecordLanguage.writeLanguage("1");
        RecordLanguage.writeLanguage("0");
        RecordLanguage.closeLanguage();
        RecordLanguage.openLanguage();
        assertEquals("0", RecordLanguage.readLanguage());
        assertEquals(1, RecordLanguage.gRecordLang.getNumRecords());
        RecordLanguage.closeLanguage();
    }
}
