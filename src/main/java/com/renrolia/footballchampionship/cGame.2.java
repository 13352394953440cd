package com.renrolia.footballchampionship;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.PlayerListener;
import javax.microedition.rms.RecordStore;

/**
 * Canvas that queues key presses, saves and restores settings and tournament progress in a
 * RecordStore, and measures and draws text with bitmap or system fonts.
 */
public class cGame extends Canvas implements Runnable, PlayerListener {

    // ########################################################
    // VARIABLES
    // ########################################################
    // Teclas editables pro el usuario
    static int giKeyPAUSE,
            giKeyACTION,
            giKeyCANCEL;
    /**
     * Needs at least 4 slots: resetInput clears indexes 0 to 3 and keyPressed stores up to index
     * 3.
     */
    static int keysListPressed[];
    static int keyListIndex;
    public static int iActualKeyPressed;
    static int iLastKeyPressed;

    public static int mygetinput = 0;

    static byte gState = 0;
    static byte gStateFootball;

    static byte[] gTeamsGroup;
    static byte gIndexWinner,
            gIndexSecond;

    static byte gMatrixClassification[][];
    static byte gPosPlayerInTree;
    static byte gMatrixTree[][];

    static byte gIsPayed;
    static boolean bConfiguration[]; // false -> no; true -> si
    static short gWidthScreenShift;
    static short gHeightScreenShift;
    static int idioma = -1;
    static byte gCounterDemoTimes;
    static RecordStore gRecordStore = null;
    static boolean gControlSystemMode = true;
    /**
     * -1 means no tournament data is saved: the winner, teams and tables are neither written nor
     * read.
     */
    static byte gRound = -1;


    // ########################################################
    // CONFIGURATION DATA
    // ########################################################
    static void writeConfigurationData(int step) throws Exception {
        switch (step) {
            case 1:
                // Only bConfiguration[0] is written, which becomes record 1.
                int iIni = 0;
                int iEnd = 0;
                byte tmpByte[];
                deleteRMS();
                openRMS();
                for (int i = iIni; i <= iEnd; i++) {
                    String sConfBuf = "" + ((bConfiguration[i] == false) ? 0 : 1);
                    tmpByte = sConfBuf.getBytes();
                    gRecordStore.addRecord(tmpByte, 0, tmpByte.length);
                }

                break;

            case 2:
                String sIndexTmp = "" + giKeyACTION;
                tmpByte = sIndexTmp.getBytes();
                gRecordStore.addRecord(tmpByte, 0, tmpByte.length);
                sIndexTmp = "" + giKeyPAUSE;
                tmpByte = sIndexTmp.getBytes();
                gRecordStore.addRecord(tmpByte, 0, tmpByte.length);
                sIndexTmp = "" + giKeyCANCEL;
                tmpByte = sIndexTmp.getBytes();
                gRecordStore.addRecord(tmpByte, 0, tmpByte.length);
                break;

            case 3:
                sIndexTmp = "" + (gControlSystemMode == true ? 1 : 0);
                tmpByte = sIndexTmp.getBytes();
                gRecordStore.addRecord(tmpByte, 0, tmpByte.length);
                break;

            case 4:
                sIndexTmp = "" + gRound;
                tmpByte = sIndexTmp.getBytes();
                gRecordStore.addRecord(tmpByte, 0, tmpByte.length);
                // Round, winner, second and 4 team records. With gRound -1 only the round record
                // is written.
                if (gRound != -1) {
                    tmpByte = ("" + gIndexWinner).getBytes();
                    gRecordStore.addRecord(tmpByte, 0, tmpByte.length);
                    tmpByte = ("" + gIndexSecond).getBytes();
                    gRecordStore.addRecord(tmpByte, 0, tmpByte.length);
                    for (int i = 0; i < 4; i++) {
                        tmpByte = ("" + gTeamsGroup[i]).getBytes();
                        gRecordStore.addRecord(tmpByte, 0, tmpByte.length);
                    }
                }
                break;

            case 5:
                if (gRound != -1) {
                    // Rounds 0 to 2 save the 4x7 classification table (28 records). Later rounds
                    // save the tree position and the tree rows.
                    if (gRound < 3) {
                        // Salvamos los datos de la matriz de clasificacion
                        for (int i = 0; i < 4; i++) {
                            for (int j = 0; j < 7; j++) {
                                sIndexTmp = "" + gMatrixClassification[i][j];
                                tmpByte = sIndexTmp.getBytes();
                                gRecordStore.addRecord(tmpByte, 0, tmpByte.length);
                            }
                        }
                    } else {
                        // Salvamos el arbol de torneo
                        sIndexTmp = "" + gPosPlayerInTree;
                        tmpByte = sIndexTmp.getBytes();
                        gRecordStore.addRecord(tmpByte, 0, tmpByte.length);
                        for (int i = 0; i < 4; i++) {
                            // Rows of 8, 4, 2 and 1 entries (15 records). readConfigurationData
                            // rebuilds the rows with these lengths, so the row sizes must not
                            // change.
                            for (int j = 0; j < gMatrixTree[i].length; j++) {
                                tmpByte = ("" + gMatrixTree[i][j]).getBytes();
                                gRecordStore.addRecord(tmpByte, 0, tmpByte.length);
                            }
                        }
                    }
                }
                break;

            case 6:
                sIndexTmp = "" + gCounterDemoTimes;
                tmpByte = sIndexTmp.getBytes();
                gRecordStore.addRecord(tmpByte, 0, tmpByte.length);
                sIndexTmp = "" + gIsPayed;
                tmpByte = sIndexTmp.getBytes();
                gRecordStore.addRecord(tmpByte, 0, tmpByte.length);

                closeRMS();
                break;
        }
    }

    /**
     * Reads the records by id in the order writeConfigurationData added them, starting at 1, the
     * first id a RecordStore assigns. With gRound -1 there are 8 records: config, ACTION, PAUSE,
     * CANCEL, control mode, round, demo counter, paid flag. Values are cast to byte, so anything
     * outside -128..127 wraps.
     */
    static void readConfigurationData() throws Exception {
        int iIni = 1;
        int iEnd = 1;
        String sdat;
        // Each record is a short decimal string, so 400 bytes is enough for any of them.
        byte data[] = new byte[400];
        int dataLen;

        for (int i = iIni; i <= iEnd; i++) {
            dataLen = gRecordStore.getRecord(i, data, 0);
            sdat = new String(data, 0, dataLen);
            if (Integer.parseInt(sdat) == 1) {
                bConfiguration[i - 1] = true;
            } else {
                bConfiguration[i - 1] = false;
            }
        }
        // Teclas
        iIni = iEnd + 1;
        dataLen = gRecordStore.getRecord(iIni, data, 0);
        sdat = new String(data, 0, dataLen);
        giKeyACTION = (byte) Integer.parseInt(sdat);
        iIni = iIni + 1;
        dataLen = gRecordStore.getRecord(iIni, data, 0);
        sdat = new String(data, 0, dataLen);
        giKeyPAUSE = (byte) Integer.parseInt(sdat);
        iIni = iIni + 1;
        dataLen = gRecordStore.getRecord(iIni, data, 0);
        sdat = new String(data, 0, dataLen);
        giKeyCANCEL = (byte) Integer.parseInt(sdat);

        iIni = iIni + 1;
        dataLen = gRecordStore.getRecord(iIni, data, 0);
        sdat = new String(data, 0, dataLen);
        gControlSystemMode = Integer.parseInt(sdat) == 0 ? false : true;

        iIni = iIni + 1;
        dataLen = gRecordStore.getRecord(iIni, data, 0);
        sdat = new String(data, 0, dataLen);
        gRound = (byte) Integer.parseInt(sdat);
        if (gRound != -1) {
            iIni = iIni + 1;
            dataLen = gRecordStore.getRecord(iIni, data, 0);
            sdat = new String(data, 0, dataLen);
            gIndexWinner = (byte) Integer.parseInt(sdat);
            iIni = iIni + 1;
            dataLen = gRecordStore.getRecord(iIni, data, 0);
            sdat = new String(data, 0, dataLen);
            gIndexSecond = (byte) Integer.parseInt(sdat);
            gTeamsGroup = new byte[4];
            for (int i = 0; i < 4; i++) {
                iIni = iIni + 1;
                dataLen = gRecordStore.getRecord(iIni, data, 0);
                sdat = new String(data, 0, dataLen);
                gTeamsGroup[i] = (byte) Integer.parseInt(sdat);
            }
            // This uses the same round test as the write, so the reader picks the same table
            // layout.
            if (gRound < 3) {
                gMatrixClassification = new byte[4][7];
                // Leemos los datos de la matriz de clasificacion
                for (int i = 0; i < 4; i++) {
                    for (int j = 0; j < 7; j++) {
                        iIni = iIni + 1;
                        dataLen = gRecordStore.getRecord(iIni, data, 0);
                        sdat = new String(data, 0, dataLen);
                        gMatrixClassification[i][j] = (byte) Integer.parseInt(sdat);
                    }
                }
            } else {
                iIni = iIni + 1;
                dataLen = gRecordStore.getRecord(iIni, data, 0);
                sdat = new String(data, 0, dataLen);
                gPosPlayerInTree = (byte) Integer.parseInt(sdat);
                gMatrixTree = new byte[4][];
                // Row lengths halve: 8, 4, 2, 1.
                int wshift = 8;
                for (int i = 0; i < 4; i++) {
                    gMatrixTree[i] = new byte[wshift];
                    for (int j = 0; j < gMatrixTree[i].length; j++) {
                        iIni = iIni + 1;
                        dataLen = gRecordStore.getRecord(iIni, data, 0);
                        sdat = new String(data, 0, dataLen);
                        gMatrixTree[i][j] = (byte) Integer.parseInt(sdat);
                    }
                    wshift = wshift >> 1;
                }
            }
        }

        iIni = iIni + 1;
        dataLen = gRecordStore.getRecord(iIni, data, 0);
        sdat = new String(data, 0, dataLen);
        gCounterDemoTimes = (byte) Integer.parseInt(sdat);
        iIni = iIni + 1;
        dataLen = gRecordStore.getRecord(iIni, data, 0);
        sdat = new String(data, 0, dataLen);
        gIsPayed = (byte) Integer.parseInt(sdat);
    }

    /**
     * 40 entries, indexes 0 to 39. charSize clamps larger glyph indexes to 39.
     */
    static final byte gSizeFontsBigExtra[] = new byte[]{
        14,
        13,
        14,
        13,
        14,
        13,
        14,
        13,
        4,
        9,
        14,
        13,
        21,
        13,
        14,
        13,
        14,
        14,
        13,
        13,
        14,
        13,
        21,
        12,
        13,
        13,
        4,
        12,
        11,
        12,
        12,
        13,
        12,
        14,
        13,
        14,
        10,
        11,
        4,
        7};

    /**
     * Big-endian 16-bit read. The short cast sign-extends: bytes 0x01 0x02 give 258 and 0xFF 0xFE
     * give -2.
     */
    static int readShort(InputStream is) throws IOException {
        short data = 0;
        data |= (is.read() << 8);
        return (short) (data | is.read());
    }

    /**
     * Big-endian 32-bit read: bytes 00 00 01 00 give 256.
     */
    static int readInt(InputStream is) throws IOException {
        int data = is.read() << 24;
        data |= (is.read() << 16);
        data |= (is.read() << 8);
        return (data | is.read());
    }

    /**
     * Returns -10000, the "no key" value, when the queue index is below 0. Otherwise it takes slot
     * 0 and lowers the index.
     */
    public static int getInput() {
        mygetinput++;
        int tmp;
        if (keyListIndex < 0) {
            tmp = -10000;
        } else {
            tmp = keysListPressed[0];
            keyListIndex--;
        }
        return tmp;
    }

    /**
     * -10000 marks an empty slot and no key held.
     */
    public static void resetInput() {
        for (int i = 0; i < 4; i++) {
            keysListPressed[i] = -10000;
        }
        iActualKeyPressed = iLastKeyPressed = -10000;
        keyListIndex = 0;
    }

    /**
     * The argument is a game action, not a raw key code. Only football states 8 to 14 inclusive
     * turn directions and FIRE into digit keys. Elsewhere the action passes through unchanged.
     */
    public static int mapToNumeric(int keyCode) {
        // Durante los estados de juego las acciones de direccion pasan a teclas numericas
        if (gStateFootball >= 8 && gStateFootball <= 14) {
            switch (keyCode) {
                case Canvas.UP:
                    keyCode = Canvas.KEY_NUM2;
                    break;
                case Canvas.DOWN:
                    keyCode = Canvas.KEY_NUM8;
                    break;
                case Canvas.LEFT:
                    keyCode = Canvas.KEY_NUM4;
                    break;
                case Canvas.RIGHT:
                    keyCode = Canvas.KEY_NUM6;
                    break;
                case Canvas.FIRE:
                    keyCode = Canvas.KEY_NUM5;
                    break;
            }
        }
        return keyCode;
    }

    /**
     * Maps the raw codes -1 to -5 to digit keys. Any other code is returned unchanged.
     */
    public static int mapToNumericCte(int keyCode) {
        switch (keyCode) {
            case -1:
                keyCode = Canvas.KEY_NUM2;
                break;
            case -2:
                keyCode = Canvas.KEY_NUM8;
                break;
            case -3:
                keyCode = Canvas.KEY_NUM4;
                break;
            case -4:
                keyCode = Canvas.KEY_NUM6;
                break;
            case -5:
                keyCode = Canvas.KEY_NUM5;
                break;
        }
        return keyCode;
    }
    public static int myrele = 0;
    public static int mykey = 0;
    public static int mykey2 = 0;

    @Override
    public void keyPressed(int keyCode) {
        mykey = keyCode;
        mykey2 = keyCode;
        try {
            // Softkeys (-6 izquierda, -7 derecha) y acciones de juego
            if (keyCode < 35) {
                switch (keyCode) {
                    case -4:
                        // On devices where code -4 reports FIRE, the key is treated as the right
                        // softkey (-7). Code -1 reporting FIRE becomes the left softkey (-6).
                        if (this.getGameAction(keyCode) == Canvas.FIRE) {
                            keyCode = -7;
                        } else {
                            keyCode = mapToNumeric(this.getGameAction(keyCode));
                        }

                        break;
                    case -1:
                        if (this.getGameAction(keyCode) == Canvas.FIRE) {
                            keyCode = -6;
                        } else {
                            keyCode = mapToNumeric(this.getGameAction(keyCode));
                        }
                        break;
                    case 22:
                    case -22:
                        // Codes 21 and 22 with no game action are treated as the left and right
                        // softkeys.
                        if (this.getGameAction(keyCode) == 0) {
                            keyCode = -7;
                        } else {
                            keyCode = mapToNumeric(this.getGameAction(keyCode));
                        }
                        break;
                    case 21:
                    case -21:
                        if (this.getGameAction(keyCode) == 0) {
                            keyCode = -6;
                        } else {
                            keyCode = mapToNumeric(this.getGameAction(keyCode));
                        }
                        break;
                    case -6:
                        break;
                    case -7:
                        break;
                    default:
                        // Outside football states 8 to 14 this queues the game action constant,
                        // not the raw key code.
                        keyCode = mapToNumeric(this.getGameAction(keyCode));
                }
            }


            iActualKeyPressed = keyCode;
            // The queue holds at most 3 pending keys. Later presses still update iActualKeyPressed
            // but are not queued.
            if (keyListIndex < 3) {
                keyListIndex++;
                keysListPressed[keyListIndex] = keyCode;
            }
            prese++;
        } catch (Exception e) {
        }
    }
    int prese = 0;

    @Override
    public void keyReleased(int keyCode) {
        myrele = keyCode;
        // Any release clears the held key, whichever key it was.
        iActualKeyPressed = -10000;
    }

    /**
     * Texts are stored as UTF-8 byte arrays and decoded on every call. Any exception, such as a
     * bad index or idioma still -1, returns "". Types 9 and 10 are plain strings and need no
     * decoding.
     */
    static String getTextoStatic(int type, int pos, int subpos, int extrapos) {
        String output = "";
        try {
            switch (type) {
                case 0:
                    output = new String(Texts.gTextsFootballGame[idioma][pos], "UTF-8");
                    break;

                case 1:
                    output = new String(Texts.gTextsPause[idioma][pos], "UTF-8");
                    break;

                case 2:
                    output = new String(Texts.gTextsSetUpGameOptions[idioma][pos][subpos], "UTF-8");
                    break;

                case 3:
                    output = new String(Texts.gTextsStates[idioma][pos][subpos], "UTF-8");
                    break;

                case 4:
                    output = new String(Texts.gsVariousText[idioma][pos], "UTF-8");
                    break;

                case 5:
                    output = new String(Texts.gsSoftkeyText[idioma][pos], "UTF-8");
                    break;

                case 6:
                    output = new String(Texts.gTeamsNames[idioma][pos], "UTF-8");
                    break;

                case 7:
                    output = new String(Texts.gTextsSetUpGameOptions[idioma][6][pos], "UTF-8");
                    break;

                case 8:
                    output = new String(Texts.gStadiums[idioma][pos + subpos], "UTF-8");
                    break;

                case 9:
                    output = Texts.gsNews[idioma][11];
                    break;

                case 10:
                    output = Texts.gsNews[idioma][12];
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
        }

        return output;
    }

    /**
     * Glyph index in the fonts used by sizes 4 and 5. The default assumes uppercase A to Z from
     * index 0. Letters after N move up one to leave index 14 for Ñ: 'O' is 79-65 = 14, which
     * becomes 15.
     */
    static int charPosition(char c) {
        int pos = 0;
        switch (c) {
            case ' ':
                pos = 48;
                break;

            case '!':
                pos = 47;
                break;

            case ',':
                pos = 29;
                break;

            case '-':
                pos = 43;
                break;

            case '.':
                pos = 31;
                break;

            case '0':
                pos = 42;
                break;

            case '1':
                pos = 33;
                break;

            case '2':
                pos = 34;
                break;

            case '3':
                pos = 35;
                break;

            case '4':
                pos = 36;
                break;

            case '5':
                pos = 37;
                break;

            case '6':
                pos = 38;
                break;

            case '7':
                pos = 39;
                break;

            case '8':
                pos = 40;
                break;

            case '9':
                pos = 41;
                break;

            case ':':
                pos = 32;
                break;

            case ';':
                pos = 30;
                break;

            case '<':
                pos = 27;
                break;

            case '>':
                pos = 28;
                break;

            case '?':
                pos = 45;
                break;

            case '\u00bf':
                pos = 44;
                break;

            case '\u00d1':
                pos = 14;
                break;

            case '\u00a1':
                pos = 46;
                break;

            default:
                pos = (int) (c - 65);
                if (pos > 13) {
                    pos++;
                }
                break;
        }

        return pos;
    }

    /**
     * Glyph index for sizes 6 and 7. Unlike charPosition there is no gap after N. Digits are 26 to
     * 35 with '0' last, and several marks share one glyph: ',', '.', '¡' and '¿' are all 41.
     */
    static int charPositionExtra(char c) {
        int pos = 0;
        switch (c) {
            case ' ':
                pos = 44;
                break;

            case '!':
                pos = 38;
                break;

            case ',':
            case '.':
                pos = 41;
                break;

            case '-':
                pos = 43;
                break;

            case ':':
            case ';':
                pos = 42;
                break;

            case '<':
                pos = 39;
                break;

            case '>':
                pos = 40;
                break;

            case '?':
                pos = 37;
                break;

            case 'Ñ':
                pos = 36;
                break;

            case '0':
                pos = 35;
                break;
            case '1':
                pos = 26;
                break;
            case '2':
                pos = 27;
                break;
            case '3':
                pos = 28;
                break;
            case '4':
                pos = 29;
                break;
            case '5':
                pos = 30;
                break;
            case '6':
                pos = 31;
                break;
            case '7':
                pos = 32;
                break;
            case '8':
                pos = 33;
                break;
            case '9':
                pos = 34;
                break;

            case '¡':
            case '¿':
                pos = 41;
                break;

            default:
                pos = (int) (c - 65);
                break;
        }

        return pos;
    }

    /**
     * Width in pixels of one glyph. An unknown size or an out-of-range index, such as a lowercase
     * letter past the table, gives 0.
     */
    static int charSize(char c, int sizeFont) {
        switch (sizeFont) {
            case 5:
                try {
                    return gSizeFontsSmall[charPosition(c)];
                } catch (Exception e) {
                    break;
                }

            case 7:
                try {
                    return gSizeFontsSmallExtra[charPositionExtra(c)];
                } catch (Exception e) {
                    break;
                }

            case 4:
                try {
                    return gSizeFontsBig[charPosition(c)];
                } catch (Exception e) {
                    break;
                }

            case 6:
                try {
                    byte charPosTmp = (byte) charPositionExtra(c);

                    // gSizeFontsBigExtra ends at index 39, so space (44) and the punctuation
                    // glyphs 40 to 43 take the width of entry 39.
                    if (charPosTmp > 39) {
                        charPosTmp = 39;
                    }

                    return gSizeFontsBigExtra[charPosTmp];
                } catch (Exception e) {
                    break;
                }
        }

        return 0;
    }

    /**
     * Pixel x-offset of the glyph in the font strip: the sum of the widths of all glyphs before
     * it. For size 6, 'C' (index 2) gives 14+13 = 27. Every size uses the charPositionExtra order.
     */
    static int charTotalShift(char c, int sizeFont) {
        int shift = 0;
        int pos = charPositionExtra(c);
        switch (sizeFont) {
            case 5:
                for (int i = 0; i < pos; i++) {
                    shift += gSizeFontsSmall[i];
                }
                break;

            case 7:
                for (int i = 0; i < pos; i++) {
                    shift += gSizeFontsSmallExtra[i];
                }
                break;

            case 4:
                for (int i = 0; i < pos; i++) {
                    shift += gSizeFontsBig[i];
                }
                break;

            case 6:
                for (int i = 0; i < pos; i++) {
                    shift += gSizeFontsBigExtra[i];
                }
                break;
        }
        return shift;
    }

    static int stringSize(String str, int sizeFont) {
        int size = 0;
        int length = str.length();
        for (int i = 0; i < length; i++) {
            size += charSize(str.charAt(i), sizeFont);
        }



        return size;
    }

    /**
     * Measures with the small system font and adds width extra pixels per character.
     */
    static int stringSystemSize(String str, int width) {
        int size = 0;
        int length = str.length();
        Font m_fontMsg = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        for (int i = 0; i < length; i++) {
            int ch = str.charAt(i);
            size += m_fontMsg.charWidth((char) ch) + width;

        }
        return size;
    }

    static void drawGameStringSystem(Graphics gl, String str, int x, int y, int fontGame, int alignGame) {
        int width = stringSystemSize(str, 0);
        gl.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));

        // 1 centers, 2 right-aligns, any other value left-aligns on x.
        switch (alignGame) {
            case 1:
                x -= width >> 1;
                break;

            case 2:
                x -= width;
                break;
        }

        // The screen shift is added after alignment, so callers pass coordinates relative to the
        // 320x480 play area.
        x += gWidthScreenShift;
        y += gHeightScreenShift;

        gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
        // In state 12 with football state 8 the text is drawn without the black outline.
        if (gState == 12 && gStateFootball == 8) {
            gl.setColor(0xffffff);
            gl.drawString(str, x, y, Graphics.LEFT | Graphics.TOP);
        } else {
            if (Define.ENABLE_BORDER_FONTS_SYSTEM) {
                // Four black copies offset by one pixel draw an outline under the white text.
                gl.setColor(0);
                gl.drawString(str, x - 1, y, Graphics.LEFT | Graphics.TOP);
                gl.drawString(str, x + 1, y, Graphics.LEFT | Graphics.TOP);
                gl.drawString(str, x, y - 1, Graphics.LEFT | Graphics.TOP);
                gl.drawString(str, x, y + 1, Graphics.LEFT | Graphics.TOP);
            }

            gl.setColor(0xffffff);
            gl.drawString(str, x, y, Graphics.LEFT | Graphics.TOP);
        }
    }

    static void drawGameString(Graphics gl, String str, int x, int y, int fontGame, int alignGame) {
        int size = 0;
        int fontType = 7;
        // Font 0 uses size 6; every other font uses size 7.
        switch (fontGame) {
            case 0:
                fontType = 6;
                break;
            case 1:
            case 2:
                fontType = 7;
                break;
        }

        int width = stringSize(str, fontType);

        switch (alignGame) {
            case 1:
                x -= width >> 1;
                break;

            case 2:
                x -= width;
                break;
        }

        int lengtString = str.length();
        for (int i = 0; i < lengtString; i++) {
            char schar = str.charAt(i);

            int charSize = charSize(schar, fontType);

            // Spaces are not drawn but still advance x by their width.
            if (schar != ' ') {
                drawFontImage(gl, fontType, x + size, y, charPositionExtra(schar), charSize, charTotalShift(schar, fontType));
            }

            size += charSize;
        }
    }
}
