package com.renrolia.footballchampionship;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.rms.RecordStore;

/**
 * Canvas that queues key presses, saves and restores settings and tournament progress in a
 * RecordStore, and measures and draws text with bitmap or system fonts.
 * <p>
 * Canvas that runs the menu state machine; all menu state is held in static fields and updateMenu
 * is static.
 * <p>
 * Game canvas. The static fields hold the whole match and tournament state, and gTheGame is the
 * instance that touch input is fed into as key presses.
 */
public class cGame extends Canvas implements Runnable, PlayerListener {



	static boolean
		gIsConnectionMade;


    static RecordStore gRecordStore = null;
    static Player gSound;
    static int gSoundCurrentLevel;
    static Image gImages[];
    static Image virtualpadImage;
    public static int possessionPercentA, possessionPercentB, virtualpadDraw, virtualpadHeight;
    static final int TOUCH_L_SOFTK = 0;
    static final int TOUCH_R_SOFTK = 1;
    static final int ACTION_UP = 0;
    static final int ACTION_DOWN = 1;
    static final int ACTION_MOVE = 2;
    static final int TOUCH_SPANISH = 0;
    static final int TOUCH_ENGLISH = 1;
    static boolean ms_bScreenTouchReset;
    static int ms_iScreenTouched_X;
    static int ms_iScreenTouched_Y;
    static int ms_iScreenTouched_X_ant;
    static int ms_iScreenTouched_Y_ant;
    public static int TOUCH_ICON_SIZE_X;


    static int ms_iScreenOrigin_X;
    static int ms_iScreenOrigin_Y;
    static int ENGLISH = 0;
    static int SPANISH = 1;
    static int BRASILEIRO = 2;
    static boolean vibration = false;

    static cGame gTheGame;
    static Copaamerica gTheMIDlet;
    static byte gLastState;
    //STATES FOOTBALL
    static byte gStateFootball;
    static byte gLastStateFootball;

    static short gTimeDif;
    static short gTimeAcum;
    static short gTimeAcumRecalDistancias;

    static Random randomNumber = null;

    static short gWidthScreenShift;
    static short gHeightScreenShift;

    static short[][][][] gPosFrame;
    static byte[][][][] gSizeFrame;
    static byte[][] gTotalFrameAnim;
    static int keyListIndex;
    static int iLastKeyPressed;

    static final byte[] gSizeFontsSmall = {
        6, 5, 6, 5, 5, 4, 6, 5,
        4, 5, 6, 4, 6, 5, 5, 7,
        5, 7, 5, 6, 6, 5, 6, 6,
        6, 6, 6, 5, 5, 4, 4, 4,
        4, 6, 6, 6, 6, 6, 6, 6,
        6, 6, 6, 5, 5, 5, 5, 5, 6
    };

    static final byte[] gSizeFontsBig = {
        9, 8, 9, 9, 9, 8, 9, 10,
        7, 8, 9, 8, 12, 10, 10, 9,
        8, 9, 9, 7, 9, 9, 9, 13,
        10, 9, 7, 7, 7, 5, 5, 5,
        5, 7, 8, 7, 8, 7, 7, 8,
        7, 7, 8, 5, 7, 7, 7, 5, 8
    };
    static short giXIniWindow;
    static short giXEndWindow;
    static short giYIniWindow;
    static short giYEndWindow;
    static final byte[] gSizeFontsSmallExtra = {
        6, 6, 6, 6, 6, 6, 6, 6,
        3, 6, 6, 6, 9, 6, 6, 6,
        6, 6, 6, 5, 6, 6, 9, 6,
        6, 5, 3, 9, 9, 9, 9, 10,
        9, 10, 9, 10, 6, 5, 3, 7,
        7, 3, 3, 8, 6
    };

    static int gFrames = 0;
    static boolean gPainting = true;
    static int idSoundSeleted = -1;
    static byte giSelection = 0;
    static boolean gSomeoneMustWin = false;
    static boolean gModeTwoPlayers = false;
    static byte gTeamControled = 0;
    static String gStringScore = null;
    static byte gStringScoreLenght;
    static byte gSelectedAlineationA = 5;
    static byte gSelectedAlineationB = 4;
    static int shiftOfAlineacionX = 0;
    static int shiftOfAlineacionY = 0;
    static cWorld gWorld = null;
    static byte gExistFault = 0;
    static int alineacion = 1;

    static byte gSelectedTeamA;
    static byte gSelectedTeamB;
    static byte gIndexImageTeamA;
    static byte gIndexImageTeamB;
    static byte gIndexSecond;
    static byte gIndexWinner;
    static byte[] gTeamsGroup;
    static boolean gEnableTeam = false;

    static boolean gControlSystemMode = true;

    static cObject gBall;
    static cObject[] gGoalKeeperTeam;
    static cObject gGoalKeeperTeamA;
    static cObject gGoalKeeperTeamB;
    static cObject[] gPlayerProtagonist;
    static cObject gPlayerWidthTheBall;
    static cObject[] gPlayersTeamA;
    static cObject[] gPlayersTeamB;
    static short[][] gTeamRender;
    static byte gIterationsPlayerWidthBall;
    static byte gLastTeamTouchBall;
    static byte gPotenceShoot;
    static byte gTypeCellBall;
    static String gStringPlayerWidthBall;
    static Point2D gLastPositionReference;
    static Point2D gPositionReference;
    static Point2D gPosBallInsideTheField;
    static Point2D gPosOutsideField;
    static byte gCounterCiclesPenalties;
    static byte[] gScoreFootballGame;
    static byte gTimeLimitHalfGameFootball;
    static byte gTimeLimitRunGameFootball;
    static byte gTimeMinutesCounter;
    static byte gTimeSecondsCounter;

    static int ms_iScreenTouched_Map = 0;
    static int ms_iScreenTouched_Frames = 0;
    static boolean VIBRATION_SUPPORTED = false;
    public static boolean TOUCHSCREEN_SUPPORTED = true;
    static int ancla = 0;
    static boolean pulsada = false;
    static int iTotalTime = 0;
    public static boolean checkVB = false;
    public static int gGetInputCalls = 0;
    static byte debugCurrentCircle = 0;
    public static int gRawKeyPressed = 0;
    public static int gRawKeyPressedCopy = 0;
    public static int gRawKeyReleased = 0;
    static short yPosPause = -1;
    static short xPosPause = -1;
    static String gCadMenu = null;
    static byte gLengthCadMenu = 0;
    static short yPosOk = -1;
    static short xPosOk = -1;
    static String gCadIzquierda = null;
    static byte gLengthCadIzquierda = 0;
    static short yPosBack = -1;
    static short xPosBack = -1;
    static String gCadDerecha = null;
    static byte gLengthCadDerecha = 0;
    static int gPaintCalls = 0;
    static byte gSoundIsFinished = 0;
    static short sPositionLoading = 0;
    static short sIncrementLoading = -1;
    static short sSizeLoadingBar = -1;
    static String stringCenteredText = "";
    public static int possesionA = 0;
    public static int possesionB = 0;
    public static int ShootA = 0;
    public static int ShootB = 0;
    public static int CornerA = 0;
    public static int CornerB = 0;
    public static int FaultA = 0;
    public static int FaultB = 0;
    public static int secondHalf = 0;

    static void VibrationCheck() {

        // Support is always reported as false, so VibrationStart never does anything inside its
        // if.
        VIBRATION_SUPPORTED = false;
    }

    static void VibrationStart(int _iDuration) {
        try {
            if (VIBRATION_SUPPORTED) {
            }
        } catch (Exception e) {
            System.err.println(e);
        }
    }
    //**************************************************************************************************
    //Metodos para las pulsaciones en pantalla
    //**************************************************************************************************


    void TouchScreenCheck() {
        TOUCHSCREEN_SUPPORTED = false;
        // Touch is enabled only when the device reports both press and motion events.
        TOUCHSCREEN_SUPPORTED = (hasPointerEvents() && hasPointerMotionEvents());
    }

    int pointerPresses = 0;

    @Override
    protected void pointerPressed(int _iX, int _iY) {
        detectatouch = true;
        pointerPresses++;
        // ms_iScreenTouched_Map always holds one of the ACTION_* values.
        ms_iScreenTouched_Map = ACTION_DOWN;
        ms_iScreenTouched_X = _iX;
        ms_iScreenTouched_Y = _iY;
        // Resetting the drag frame count makes this a fresh tap for the touch queries.
        ms_iScreenTouched_Frames = 0;
        // Remembers where the press began, while X/Y follow the finger during a drag.
        ms_iScreenOrigin_X = ms_iScreenTouched_X;
        ms_iScreenOrigin_Y = ms_iScreenTouched_Y;
    }
    int pointerDrags = 0;

    @Override
    protected void pointerDragged(int _iX, int _iY) {

        pointerDrags++;
        ms_iScreenTouched_Map = ACTION_MOVE;
        ms_iScreenTouched_X = _iX;
        ms_iScreenTouched_Y = _iY;
        // After 5 drag events, a moving finger no longer counts as a tap.
        ms_iScreenTouched_Frames++;
    }

    int pointerReleases = 0;

    @Override
    protected void pointerReleased(int _iX, int _iY) {
        detectatouch = false;
        pointerReleases++;

        ms_iScreenTouched_Map = ACTION_UP;
        // The release point is saved separately so the release queries can test it after X/Y
        // change.
        ms_iScreenTouched_X_ant = ms_iScreenTouched_X;
        ms_iScreenTouched_Y_ant = ms_iScreenTouched_Y;
        pulsada = false;
        ms_iScreenTouched_Frames = 0;
        // Also reports a key release with code -1, alongside the touch release.
        keyReleased(-1);
    }

    // a touch counts while pressed, or while dragged for fewer than 5 frames (or any drag when _bGetMove)
    static boolean GameScreenTouched(boolean _bResetTouch, boolean _bGetMove) {
        boolean bResult = true;

        if (((ms_iScreenTouched_Map != ACTION_DOWN) && (ms_iScreenTouched_Map != ACTION_MOVE || ms_iScreenTouched_Frames >= 5) && (!(ms_iScreenTouched_Map == ACTION_MOVE && _bGetMove)))
                || (!TOUCHSCREEN_SUPPORTED)) {
            bResult = false;
        }

        // Consuming a plain touch turns it into ACTION_UP so the same press is not reported on the
        // next frame. Drag queries leave the state alone so the drag keeps tracking.
        if ((bResult) && (_bResetTouch) && (!_bGetMove)) {

            ms_iScreenTouched_Map = ACTION_UP;

        }

        return bResult;
    }

    /**
     * Same test as above, limited to a rectangle. All four edges are exclusive, so a touch exactly
     * on a border misses.
     */
    static boolean GameScreenTouched(int _iX0, int _iY0, int _iX1, int _iY1, boolean _bResetTouch, boolean _bGetMove) {

        boolean bResult = true;

        if (((ms_iScreenTouched_Map != ACTION_DOWN) && (ms_iScreenTouched_Map != ACTION_MOVE || ms_iScreenTouched_Frames >= 5) && (!(ms_iScreenTouched_Map == ACTION_MOVE && _bGetMove)))
                || (!TOUCHSCREEN_SUPPORTED)
                || ms_iScreenTouched_X <= _iX0
                || ms_iScreenTouched_X >= _iX1
                || ms_iScreenTouched_Y <= _iY0 || ms_iScreenTouched_Y >= _iY1) {
            bResult = false;
        }

        if (bResult) {

            if (_bResetTouch && (!_bGetMove)) {
                ms_iScreenTouched_Map = ACTION_UP;

            }
        }

        return bResult;
    }

    static boolean GameScreenTouchedReleased(int _iX0, int _iY0, int _iX1, int _iY1) {
        boolean bResult;

        // Tests where the finger was lifted, not where it is now, so it fires only after a
        // release.
        if ((ms_iScreenTouched_Map == ACTION_UP)
                && (TOUCHSCREEN_SUPPORTED)
                && ms_iScreenTouched_X_ant > _iX0 && ms_iScreenTouched_X_ant < _iX1
                && ms_iScreenTouched_Y_ant > _iY0 && ms_iScreenTouched_Y_ant < _iY1) {
            bResult = true;
        } else {
            bResult = false;
        }
        if (bResult) {
            // Marks the release as used, so one lift answers only one query.
            ms_iScreenTouched_X_ant = -1;
            ms_iScreenTouched_Y_ant = -1;
        }


        return bResult;
    }

    boolean GameScreenSoftkey(int _iSoftKey, boolean _bResetTouch) {
        boolean bPressed = false;
        int Alto = GameHeight;
        if ((TOUCHSCREEN_SUPPORTED)) {
            // Only a fresh press, or a drag shorter than 5 frames, can hit a softkey.
            if ((ms_iScreenTouched_Map == ACTION_DOWN) || (ms_iScreenTouched_Map == ACTION_MOVE && ms_iScreenTouched_Frames < 5)) {
                // With 53x48 icons on a 480-high screen, the left softkey zone is x 2..52 and y
                // 433..479.
                if ((_iSoftKey == TOUCH_L_SOFTK)
                        && (ms_iScreenTouched_X > 1 && ms_iScreenTouched_X < TOUCH_ICON_SIZE_X)
                        && (ms_iScreenTouched_Y > Alto - TOUCH_ICON_SIZE_Y && ms_iScreenTouched_Y < Alto)) {

                    // Setting the frame count to 5 makes a continuing drag stop counting as a tap,
                    // so one drag cannot press the softkey again.
                    ms_iScreenTouched_Frames = 5;
                    bPressed = true;

                }
                if ((_iSoftKey == TOUCH_R_SOFTK)
                        && (ms_iScreenTouched_X > GameWidth - TOUCH_ICON_SIZE_X && ms_iScreenTouched_X < GameWidth)
                        && (ms_iScreenTouched_Y > Alto - TOUCH_ICON_SIZE_Y && ms_iScreenTouched_Y < Alto)) {

                    ms_iScreenTouched_Frames = 5;
                    bPressed = true;

                }
            }

            if ((bPressed) && (_bResetTouch)) {
                ms_iScreenTouched_Map = ACTION_UP;

            }
        }

        return bPressed;
    }

    static boolean GameScreenSoftkeyReleased(int _iSoftKey) {
        boolean bPressed = false;
        // The fixed 480 and the 320 below match the screen size set in the constructor. Keep them
        // in step if that size changes.
        int Alto = 480;
        int altoSoft = TOUCH_ICON_SIZE_Y;
        // An (-1, -1) release position means the last lift was already consumed by another query.
        if ((TOUCHSCREEN_SUPPORTED) && (ms_iScreenTouched_Map == ACTION_UP) && (ms_iScreenTouched_X_ant != -1 || ms_iScreenTouched_Y_ant != -1)) {
            if ((_iSoftKey == TOUCH_L_SOFTK)
                    && (ms_iScreenTouched_X_ant > 1 && ms_iScreenTouched_X_ant < TOUCH_ICON_SIZE_X)
                    && (ms_iScreenTouched_Y_ant > Alto - altoSoft && ms_iScreenTouched_Y_ant < Alto)) {
                bPressed = true;
            }
            if ((_iSoftKey == TOUCH_R_SOFTK)
                    && (ms_iScreenTouched_X_ant > 320 - TOUCH_ICON_SIZE_X && ms_iScreenTouched_X_ant < 320)
                    && (ms_iScreenTouched_Y_ant > Alto - altoSoft && ms_iScreenTouched_Y_ant < Alto)) {
                bPressed = true;
            }
        }
        if (bPressed) {
            ms_iScreenTouched_X_ant = -1;
            ms_iScreenTouched_Y_ant = -1;
        }
        return bPressed;
    }

    public boolean TouchScreenReleased() {
        return (ms_iScreenTouched_X == -1);
    }

    public cGame(Copaamerica pTheMIDlet) {
        try {
            Calendar ahora = Calendar.getInstance();
            // Seeds the generator from the current time, so each run gives a different sequence.
            randomNumber = new Random(ahora.getTime().hashCode());
            gTheMIDlet = pTheMIDlet;

            gState = State.LOAD_MENU;

            gTheGame = this;
            TOUCH_ICON_SIZE_X = 53;
            TOUCH_ICON_SIZE_Y = 48;
            // The game logic assumes a fixed 320x480 screen. The window and screen mapping use its
            // halves, 160 and 240.
            GameHeight = 480;

            GameWidth = 320;
            TouchScreenCheck();
            RecordLanguage.openLanguage();
                
            String mylanguage = RecordLanguage.readLanguage();
            RecordLanguage.closeLanguage();
            // Any failure here, such as a non-numeric stored value, is swallowed. idioma then
            // stays -1, but the fields set above are already in place.
            idioma = Integer.parseInt(mylanguage);
                
        } catch (Exception e) {
        }
    }
    public int hideNotifyCalls = 0;
    public int showNotifyCalls = 0;
    int WL = 0;
    int HL = 0;
    short oriW = 0;
    short oriH = 0;
    int sizeChangedCalls = 0;
    int keyPresses = 0;

    public int GameHeight, GameWidth;
    boolean detectatouch = false;

    int loopCount = 0;

    public void start() {
        // Runs the game loop on the calling thread. This call does not return, because the loop
        // ends in System.exit.
        run();
    }

    void initScreenBuffer() {
        // Room for 4 pending keys. An index of -1 means the list is empty.
        keysListPressed = new int[4];
        keyListIndex = -1;
        gWidthScreenShift = 0;
        gHeightScreenShift = 0;
        if (gWidthScreenShift < 0) {
            gWidthScreenShift = 0;
        }
        if (gHeightScreenShift < 0) {
            gHeightScreenShift = 0;
        }
    }

    @Override
    public void run() {

        initScreenBuffer();
       

        cObject.loadPalettes();
        SndManager.InitSndManager(ActivityMain.ms_Context);

        while (gState != State.EXIT_APPLICATION) {
            loopCount++;
            if (!checkVB) {
                VibrationCheck();
                checkVB = true;
            }
            long lTimeInit = System.currentTimeMillis();
           
            if (gPainting) {
                repaint();
            }            

            gFrames++;
            // gFrames alternates between 0 and 1 on every loop pass.
            if (gFrames > 1) {
                gFrames = 0;
            }

            long lTimeEnd = System.currentTimeMillis();
            long lFrameDelay = lTimeEnd - lTimeInit;
            // Pads each frame up to Define.MAX_DELAY so the loop runs at a steady rate whatever
            // the paint cost.
            if (lFrameDelay < Define.MAX_DELAY) {
                lFrameDelay = Define.MAX_DELAY - lFrameDelay;
                try {
                    Thread.sleep(lFrameDelay);
                } catch (Exception e) {
                }
            } else {
                lFrameDelay = 0;
            }
            // This adds the sleep to the work time, so gTimeDif equals Define.MAX_DELAY when the
            // frame finished early: a 10 ms frame sleeps MAX_DELAY - 10 and still reports
            // MAX_DELAY. A slower frame reports its own work time.
            gTimeDif = (short) (lFrameDelay + lTimeEnd - lTimeInit);
        }
        // Setting gState to -1 anywhere ends the loop and terminates the whole VM, not just this
        // thread.
        System.exit(0);
    }

    // non-negative random value in [0, scale)
    static int rand(int scale) {
        // Shifting left then unsigned right clears the sign bit, so the modulo never sees a
        // negative value. For example, -5 becomes 2147483643. A scale of 0 throws
        // ArithmeticException.
        return (randomNumber.nextInt() << 1 >>> 1) % scale;
    }

    static boolean gEnableExecution;
    static boolean asignedDistanceFromBall;
    static byte indexToRenderTeam;

    static void setPositionReference(int x, int y) {
        gPositionReference.setLocation(x, y);

        /* hay que verificar que la posicion no se salga del limite del terreno */
        if (x < gWorld.iFrontierXLow) {
            gPositionReference.x = gWorld.iFrontierXLow;
        }
        if (y < gWorld.iFrontierYLow) {
            gPositionReference.y = gWorld.iFrontierYLow;
        }
        if (x > gWorld.iFrontierXHigh) {
            gPositionReference.x = gWorld.iFrontierXHigh;
        }
        if (y > gWorld.iFrontierYHigh) {
            gPositionReference.y = gWorld.iFrontierYHigh;
        }


        // The visible window is the 320x480 screen centred on the reference, plus a 20 px margin
        // on each side. For reference (500, 700), it spans x 320..680 and y 440..960.
        giXIniWindow = (short) (gPositionReference.x - 160 - 20);
        giYIniWindow = (short) (gPositionReference.y - 240 - 20);
        giXEndWindow = (short) (gPositionReference.x + 160 + 20);
        giYEndWindow = (short) (gPositionReference.y + 240 + 20);

    }
    static int contTrue = 0;
    static int contFalse = 0;

    static boolean isInsideWindow(Point2D pos) {
        boolean inside;
        // All bounds are strict, so a point on the window edge counts as outside.
        if (giXIniWindow < pos.x && giYIniWindow < pos.y && giXEndWindow > pos.x && giYEndWindow > pos.y) {
            inside = true;
        } else {
            inside = false;
        }
        if (!inside) {
            contFalse++;
        } else {
            contTrue++;
        }
        return inside;
    }

    /**
     * Converts a world point to screen coordinates, with the reference at the screen centre. For
     * reference (500, 700), point (510, 690) maps to (170, 230).
     */
    static Point2D getScreenPoint(Point2D ppos) {
        Point2D pos_output = new Point2D(ppos);
        int ref_x = gPositionReference.x, ref_y = gPositionReference.y;
        pos_output.x -= ref_x;
        pos_output.y -= ref_y;
        pos_output.x += 160;
        pos_output.y += 240;
        return pos_output;
    }

    static Point2D getScreenPoint(int px, int py) {
        Point2D pos_output = new Point2D(px, py);
        int ref_x = gPositionReference.x, ref_y = gPositionReference.y;
        pos_output.x -= ref_x;
        pos_output.y -= ref_y;
        pos_output.x += 160;
        pos_output.y += 240;
        return pos_output;
    }
    static cObject gPlayerControled;
    static byte gCounterDemoTimes;
    static byte gIsPayed;
    static boolean[] bConfiguration; // false -> no; true -> si

    static void loadConfiguration() {
        try {
            // bConfiguration stays non-null after the first call, so later calls do nothing.
            if (bConfiguration == null) {
                /* solo se realiza una vez durante la ejecucion */
                gCounterDemoTimes = 0;
                gIsPayed = 0;
                bConfiguration = new boolean[1];
                for (int i = 0; i < 1; i++) {
                    bConfiguration[i] = false;
                }


                // The defaults are set before reading, so stored data can override them and a
                // failed read leaves them in place.
                giKeyACTION = Canvas.FIRE;
                giKeyPAUSE = -6;
                giKeyCANCEL = -7;

                gControlSystemMode = true;
                gTimeLimitRunGameFootball = 6;

                openRMS();
                try {                  
                    readConfigurationData();
                } catch (Exception e) {
                }
                // The store is closed even when the read fails, because that failure is caught
                // just above.
                closeRMS();
            }
        } catch (Exception e) {
        }
    }

    static void openRMS() throws Exception {        
        try {
            // Passing true creates the store on first use. If opening fails, gRecordStore keeps
            // its previous value.
            gRecordStore = RecordStore.openRecordStore("Germany2005Za", true);
        } catch (Exception e) {
        }        
    }

    static void closeRMS() throws Exception {
        try {
            // Any failure, including a store that was never opened, is swallowed here.
            gRecordStore.closeRecordStore();
        } catch (Exception e) {
        }
    }

    static void deleteRMS() throws Exception {
        try {
            // listRecordStores returns null when the suite has no stores at all, so deletion is
            // attempted only when some store exists.
            if (RecordStore.listRecordStores() != null) {
                RecordStore.deleteRecordStore("Germany2005Za");
            }
        } catch (Exception e) {
        }                
    }


    // ########################################################
    // VARIABLES
    // ########################################################
    /**
     * Needs at least 4 slots: resetInput clears indexes 0 to 3 and keyPressed stores up to index
     * 3.
     */
    static int keysListPressed[];
    /**
     * -1 means no tournament data is saved: the winner, teams and tables are neither written nor
     * read.
     *
     * -1 means no saved round. State 3 then shows only its first row.
     *
     * -1 outside the tournament, 0 to 3 in the group stage, and from 3 on gRound - 3 indexes the
     * knockout rows.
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
     * 0, moves the later keys up one slot and lowers the index.
     */
    public static int getInput() {
        gGetInputCalls++;
        int tmp;
        if (keyListIndex < 0) {
            tmp = Key.NONE;
        } else {
            tmp = keysListPressed[0];
            System.arraycopy(keysListPressed, 1, keysListPressed, 0, 3);
            keyListIndex--;
        }
        return tmp;
    }

    /**
     * -10000 marks an empty slot and no key held.
     */
    public static void resetInput() {
        for (int i = 0; i < 4; i++) {
            keysListPressed[i] = Key.NONE;
        }
        iActualKeyPressed = iLastKeyPressed = Key.NONE;
        keyListIndex = 0;
    }

    /**
     * The argument is a game action, not a raw key code. Only football states 8 to 14 inclusive
     * turn directions and FIRE into digit keys. Elsewhere the action passes through unchanged.
     */
    public static int mapToNumeric(int keyCode) {
        // Durante los estados de juego las acciones de direccion pasan a teclas numericas
        if (gStateFootball >= StateFootball.RUN && gStateFootball <= StateFootball.RUN_SAQUE_DE_PUERTA) {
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

    @Override
    public void keyPressed(int keyCode) {
        gRawKeyPressed = keyCode;
        gRawKeyPressedCopy = keyCode;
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
            keyPresses++;
        } catch (Exception e) {
        }
    }

    @Override
    public void keyReleased(int keyCode) {
        gRawKeyReleased = keyCode;
        // Any release clears the held key, whichever key it was.
        iActualKeyPressed = Key.NONE;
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
                pos = c - 65;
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
                pos = c - 65;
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
                // The table ends at index 39, as in charSize: the shift of the punctuation 41 to
                // 43 stops at its end.
                for (int i = 0; i < pos && i < gSizeFontsBigExtra.length; i++) {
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
     * Measures with the small proportional font, the one drawGameStringSystem draws with, and adds
     * width extra pixels per character.
     */
    static int stringSystemSize(String str, int width) {
        int size = 0;
        int length = str.length();
        Font m_fontMsg = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        for (int i = 0; i < length; i++) {
            size += m_fontMsg.charWidth(str.charAt(i)) + width;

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
        if (gState == State.RUN_GAME_FOOTBALL && gStateFootball == StateFootball.RUN) {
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


    /**
     * Word-wraps str into lines and draws each one, returning the y just below the last line. str
     * must be non-empty, because charAt(0) runs before any length check. Lines break at ' ', ','
     * or '@', and '@' always forces a break. Each line advances y by fontSPACEpixels + 3. For
     * example, font 1 with system fonts gives 6 + 6 + 3 = 15 pixels per line.
     */
    static short drawGameMultilineString(Graphics gl, String str, int x, int y, int w, int fontGame, int alignGame, boolean useSystemFonts)
    {
        int pos=0,size_str;
        String actualstring="";
        String lastwhitespace="";
        int fontType=7,fontSPACEpixels=10;
        switch(fontGame)
        {
            case 0:
                fontType=6;
                fontSPACEpixels=10;
                break;

            case 1:
                fontType=7;
                fontSPACEpixels=6;
                break;

            case 2:
                fontType=7;
                fontSPACEpixels=6;
                break;

        }
        if(useSystemFonts)
            fontSPACEpixels+=6;
        // The 14-pixel margin is taken from the usable width. x is always reset to 160, the centre
        // of the 320-wide virtual screen, whatever the caller passed.
        w=w-14;
        x=160;
        char[] ch = new char[1];
        while(true)
        {
            // Width is measured before the current character is appended, so a line may exceed w
            // by one word before it wraps.
            if(!useSystemFonts)
                size_str = stringSize(actualstring, fontType);
            else
                size_str = stringSystemSize(actualstring, 0);
            ch[0] = str.charAt(pos);
            pos++;
            // The last character is handled here and the method returns, so the loop only ends
            // through this branch.
            if(pos >= str.length())
            {
                // A line with no break point yet is drawn whole, however wide.
                if(size_str > w && lastwhitespace.length() > 0)
                {
                    if(!useSystemFonts)
                        drawGameString(gl, lastwhitespace, x, y, fontGame, alignGame);
                    else
                        drawGameStringSystem(gl, lastwhitespace, x, y, fontGame, alignGame);
                    y = y + fontSPACEpixels + 3;
                    // Keeps what follows the last break point, dropping the separator itself, and
                    // appends the final character.
                    actualstring = (new StringBuilder()).append(actualstring.substring(lastwhitespace.length() + 1)).append(ch[0]).append(" ").toString();
                    if(!useSystemFonts)
                        drawGameString(gl, actualstring, x, y, fontGame, alignGame);
                    else
                        drawGameStringSystem(gl, actualstring, x, y, fontGame, alignGame);

                } else
                {
                    actualstring = (new StringBuilder()).append(actualstring).append(ch[0]).toString();
                    if(!useSystemFonts)
                        drawGameString(gl, actualstring, x, y, fontGame, alignGame);
                    else
                        drawGameStringSystem(gl, actualstring, x, y, fontGame, alignGame);
                }
                ch = null;
                return (short)(y + fontSPACEpixels + 3);
            }
            if(ch[0] == ' ' || ch[0] == '@'||ch[0] == ','  )
            {
                if(useSystemFonts)
                    size_str = stringSystemSize(actualstring, 1);
                else
                    size_str = stringSize(actualstring, fontType);
                if(size_str > w && lastwhitespace.length() > 0)
                {
                    if(!useSystemFonts)
                        drawGameString(gl, lastwhitespace, x, y, fontGame, alignGame);
                    else
                        drawGameStringSystem(gl, lastwhitespace, x, y, fontGame, alignGame);
                    y = y + fontSPACEpixels + 3;
                    actualstring = (new StringBuilder()).append(actualstring.substring(lastwhitespace.length() + 1)).append(" ").toString();
                    lastwhitespace = "";
                } else
                {
                    // '@' forces a line break
                    if(ch[0] == '@')
                    {
                        if(!useSystemFonts)
                            drawGameString(gl, actualstring, x, y, fontGame, alignGame);
                        else
                            drawGameStringSystem(gl, actualstring, x, y, fontGame, alignGame);
                        y += fontSPACEpixels + 3;
                        actualstring = "";
                        lastwhitespace = "";
                        continue;
                    }
                    // Remembers the line up to this separator, so that an overflow can draw
                    // exactly that part and carry the rest onward.
                    lastwhitespace = actualstring;
                    if(ch[0] == ' ')
                        actualstring = (new StringBuilder()).append(actualstring).append(" ").toString();
                    else
                        actualstring = (new StringBuilder()).append(actualstring).append(",").toString();
                }
            } else
            {
                actualstring = (new StringBuilder()).append(actualstring).append(ch[0]).toString();
            }
        }
    }
    static void loadFATImages() throws Exception
    {
        // Makes 59 empty slots. Images load lazily through loadImage, and drawImage skips any slot
        // that is still null.
        gImages = new Image[59];
        for(int i = 0; i < 59; i++)
            gImages[i] = null;

    }
    static void loadOneImage(int id) throws Exception
    {
        gImages[id] = Image.createImage("/im"+id+".png");
    }
    static void loadImagePlayers(int id,int palette) throws Exception
    {

        cObject.loadPaletteImage(id,palette,9554,"/im12.png");
    }
    
   
    static void loadImage(int id) throws Exception
    {
       
       // Ids 4 and 5 share the font strips in slots 6 and 7, which are the ids drawFontImage
       // reads.
       if(id == 4) id=6;
       if(id == 5) id=7;
       if(gImages[id] == null)
        {
            // A failed load is only printed. The slot stays null, so later draws of this id
            // silently do nothing.
            try{loadOneImage(id);}
            catch(Exception e){ e.printStackTrace(); }
        }
    }
    static void freeImage(int id)
    {
        if(gImages[id] != null)
        {
            gImages[id] = null;
            // Dropping the reference alone does not free the bitmap, so a collection is requested
            // right away.
            System.gc();
        }
    }

    /**
     * Draws image id at virtual (x, y). The screen shift is added here, and each draw clips to the
     * 320x480 virtual area. The meaning of selection depends on the id.
     */
    static void drawImage(Graphics gl, int id, int x, int y, int selection)
    {
        int aux, xIni, xEnd, yIni, yEnd, xScreen, yScreen;

        xScreen = x + gWidthScreenShift;
        yScreen = y + gHeightScreenShift;
        if(gImages[id] == null) return;
        switch(id)
        {
            case Define.IMG_LOGO_RENROLIA:
            case Define.IMG_GERMANY2005:
            case Define.IMG_MAP:
            case Define.IMG_WEATHER:
            case Define.IMG_LOGO_EXTRA1:
            case Define.IMG_LOGO_EXTRA2:
            case Define.IMG_LOGO_EXTRA3:
                gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
                gl.drawImage(gImages[id], xScreen + 160 - (gImages[id].getWidth() >> 1), yScreen +240 - (gImages[id].getHeight() >> 1), 0);
                break;
        case Define.IMG_MENU:
            if(gImages[id]!=null){
            gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
            gl.drawImage(gImages[id], xScreen + 160 - (gImages[id].getWidth() >> 1), yScreen, 0);}
            else cWorld.clearScreen(gl);
            break;
            case Define.IMG_MISCELANEA:
            {
                int nY, nH;
                nY = 32;
                nH = 32;
                xIni = xScreen;
                xEnd = 32;
                yIni = yScreen;
                yEnd = nH;
               
                 if(xIni < gWidthScreenShift)
                {
                    xIni = gWidthScreenShift;
                    xEnd = 32 - (gWidthScreenShift - xScreen);
                }
                if(yIni < gHeightScreenShift)
                {
                    yIni = gHeightScreenShift;
                    yEnd = nH - (gHeightScreenShift - yScreen);
                }
                if(xIni + xEnd > gWidthScreenShift + 320)
                    xEnd = (gWidthScreenShift + 320) - xIni;
                if(yIni + yEnd > gHeightScreenShift + 480)
                    yEnd = (gHeightScreenShift + 480) - yIni;
                gl.setClip(xIni, yIni, xEnd, yEnd);
                // Sheet of 32x32 cells with 4 rows per column. For example, selection 6 gives
                // column 1, row 2, so the sheet is drawn shifted by (-32, -64).
                aux = selection >> 2;
                gl.drawImage(gImages[id], xScreen - (aux * 32), yScreen - ((selection % 4) * nY), 0);
                
                break;
            }
            case Define.IMG_BARRAS_SELECCION:
            {
                // Horizontally centred strip. selection picks a 30-pixel-tall band.
                aux = xScreen + (160 - (gImages[id].getWidth() >> 1));
                xIni = aux;
                yIni = yScreen;
                xEnd = 320;
                yEnd = 30;
                if(xIni < gWidthScreenShift)
                {
                    xEnd = 320 - (gWidthScreenShift - xIni);
                    xIni = gWidthScreenShift;
                }
                if(yIni < gHeightScreenShift)
                {
                    yIni = gHeightScreenShift;
                    yEnd = 30 - (gHeightScreenShift - yScreen);
                }
                if(xIni + xEnd > gWidthScreenShift + 320)
                    xEnd = (gWidthScreenShift + 320) - xIni;
                if(yIni + yEnd > gHeightScreenShift + 480)
                    yEnd = (gHeightScreenShift + 480) - yIni;
                gl.setClip(xIni, yIni, xEnd, yEnd);
                gl.drawImage(gImages[id], aux, yScreen - (selection * 30), 0);
            }
            break;
            case Define.IMG_BARRAS_SELECCION_SMALL:
            {
                // The same as id 8, but with 14-pixel bands.
                aux = xScreen + (160 - (gImages[id].getWidth() >> 1));
                xIni = aux;
                yIni = yScreen;
                xEnd = 320;
                yEnd = 14;
                if(xIni < gWidthScreenShift)
                {
                    xEnd = 320 - (gWidthScreenShift - xIni);
                    xIni = gWidthScreenShift;
                }
                if(yIni < gHeightScreenShift)
                {
                    yIni = gHeightScreenShift;
                    yEnd = 14 - (gHeightScreenShift - yScreen);
                }
                if(xIni + xEnd > gWidthScreenShift + 320)
                    xEnd = (gWidthScreenShift + 320) - xIni;
                if(yIni + yEnd > gHeightScreenShift + 480)
                    yEnd = (gHeightScreenShift + 480) - yIni;
                gl.setClip(xIni, yIni, xEnd, yEnd);
                gl.drawImage(gImages[id], aux, yScreen - (selection * 14), 0);
            }
            break;

            case Define.IMG_FLAGS:
            {
                xIni = xScreen;
                yIni = yScreen;
                xEnd = 56;
                yEnd = 35;

                if(xIni < gWidthScreenShift)
                {
                    xIni = gWidthScreenShift;
                    xEnd = 56 - (gWidthScreenShift - xScreen);
                }
                if(yIni < gHeightScreenShift)
                {
                    yIni = gHeightScreenShift;
                    yEnd = 35 - (gHeightScreenShift - yScreen);
                }
                if(xIni + xEnd > gWidthScreenShift + 320)
                    xEnd = (gWidthScreenShift + 320) - xIni;
                if(yIni + yEnd > gHeightScreenShift + 480)
                    yEnd = (gHeightScreenShift + 480) - yIni;
                gl.setClip(xIni, yIni, xEnd, yEnd);
                // Grid of 56x35 cells, 8 per row. For example, selection 10 gives column 2, row 1.
                gl.drawImage(gImages[id], xScreen - ((selection % 8) * 56), yScreen - ((selection >> 3) * 35), 0);
            }
            break;

            case Define.IMG_SMALL_FLAGS:
            {
                xIni = xScreen;
                yIni = yScreen;
                xEnd = 16;
                yEnd = 10;

                if(xIni < gWidthScreenShift)
                {
                    xIni = gWidthScreenShift;
                    xEnd = 16 - (gWidthScreenShift - xScreen);
                }
                if(yIni < gHeightScreenShift)
                {
                    yIni = gHeightScreenShift;
                    yEnd = 10 - (gHeightScreenShift - yScreen);
                }
                if(xIni + xEnd > gWidthScreenShift + 320)
                    xEnd = (gWidthScreenShift + 320) - xIni;
                if(yIni + yEnd > gHeightScreenShift + 480)
                    yEnd = (gHeightScreenShift + 480) - yIni;
                gl.setClip(xIni, yIni, xEnd, yEnd);
              // Grid of 16x10 cells, 8 per row.
              gl.drawImage(gImages[id], xScreen - ((selection % 8) * 16), yScreen - ((selection >> 3) * 10), 0);
            }
            break;

            case Define.IMG_BALON_MARICON:
            {
                // advance the animation frame of the ball
                if(gMariconadaBalon[4] < gMariconadaBalon[5])
                {
                    gMariconadaBalon[2] = (short)(gMariconadaBalon[2] + gTimeDif);
                    if(gMariconadaBalon[2] >= gMariconadaBalon[3])
                    {
                        gMariconadaBalon[2] = 0;
                        gMariconadaBalon[0]++;
                        if(gMariconadaBalon[0] >= gMariconadaBalon[1])
                        {
                            gMariconadaBalon[0] = 0;
                            gMariconadaBalon[4]++;
                        }
                    }
                }
                int nW = 16, nH = 16;
                short frame = gMariconadaBalon[0];
                xIni = xScreen;
                yIni = yScreen;
                xEnd = nW;
                yEnd = nH;

                if(xIni < gWidthScreenShift)
                {
                    xIni = gWidthScreenShift;
                    xEnd = nW - (gWidthScreenShift - xScreen);
                }
                if(yIni < gHeightScreenShift)
                {
                    yIni = gHeightScreenShift;
                    yEnd = nH - (gHeightScreenShift - yScreen);
                }
                if(xIni + xEnd > gWidthScreenShift + 320)
                    xEnd = (gWidthScreenShift + 320) - xIni;
                if(yIni + yEnd > gHeightScreenShift + 480)
                    yEnd = (gHeightScreenShift + 480) - yIni;
                gl.setClip(xIni, yIni, xEnd, yEnd);
                // Frames are laid out two per column. For example, frame 3 gives column 1, row 1.
                int i = (frame >> 1);
                int j = frame % 2;
                gl.drawImage(gImages[id], xScreen - (i * nW), yScreen - (j * nH), 0);
                break;
            }
            case Define.IMG_FOOTBALL_PORTERIA_SOUTH:
            case Define.IMG_FOOTBALL_PORTERIA_NORTH:
            case Define.IMG_MARCO_SELECCION:
            case Define.IMG_MAP_STRATEGY:
            case Define.IMG_RELOJ_BONITO:
            case Define.IMG_COPA_DEL_MUNDO:
            case Define.IMG_CARATULA_SHOW_GOOL:
                gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
                gl.drawImage(gImages[id], xScreen, yScreen, 0);
                
                break;

            case Define.IMG_SOFTKEY_OK:
            case Define.IMG_SOFTKEY_BACK:
            case Define.IMG_SOFTKEY_PAUSE:
            case Define.IMG_PUBLICITY1:
            case Define.IMG_PUBLICITY2:
                gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
                gl.drawImage(gImages[id], xScreen, yScreen, 0);
                
                break;

            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
                // selection -1 draws the whole 80x80 tile. Any other value draws the 40-pixel-tall
                // band at selection * 40.
                xIni = xScreen;
                xEnd = 80;
                yIni = yScreen;
                if(selection == -1){
                yEnd=80;}
                else
                 yEnd = 40;

                if(xIni < gWidthScreenShift)
                {
                    xIni = gWidthScreenShift;
                    xEnd -= (gWidthScreenShift - xScreen);
                }
                if(yIni < gHeightScreenShift)
                {
                    yIni = gHeightScreenShift;
                    yEnd -= (gHeightScreenShift - yScreen);
                }
                if(xIni + xEnd > gWidthScreenShift + 320)
                    xEnd = (gWidthScreenShift + 320) - xIni;
                if(yIni + yEnd > gHeightScreenShift + 480)
                    yEnd = (gHeightScreenShift + 480) - yIni;

                gl.setClip(xIni, yIni, xEnd, yEnd);
                if(selection == -1)
                {
                    // The id only picks an entry in IMG_TILE_ARRAY. The image actually drawn is
                    // that entry + 40, but gImages[id] itself must still be loaded or the method
                    // returns early.
                    int tileId=id - 40;
                    tileId = Define.IMG_TILE_ARRAY[tileId] + 40;
                    gl.drawImage(gImages[tileId], xScreen, yScreen, 0);
                    // The weather overlay, slot 50 + gSelectedWeather, is drawn only when the game
                    // type is below 2 and some weather is selected.
                    if(gTypeRunGameFootballSelected < 2)
                    {
                        if(cWorld.gSelectedWeather > 0)
                            gl.drawImage(gImages[50 + cWorld.gSelectedWeather], xScreen, yScreen, 0);
                    }
                }
                else
                {
                    int tileId=id - 40;
                    tileId = Define.IMG_TILE_ARRAY[tileId] + 40;
                    gl.drawImage(gImages[tileId], xScreen, yScreen - (selection * 40), 0);
                    if(gTypeRunGameFootballSelected < 2)
                    {
                        if(cWorld.gSelectedWeather > 0)
                        {
                            gl.drawImage(gImages[50 + cWorld.gSelectedWeather], xScreen, yScreen - (selection * 40), 0);
                        }
                    }
                }
                
                break;
            
                    case Define.ARROW_LEFT:
            case Define.ARROW_RIGHT:
                             // No clip is set for these ids, so they use whatever clip the
                             // previous draw left.
                             gl.drawImage(gImages[id], xScreen, yScreen, 0);
                             break;
        }
    }

   /**
    * Draws a size-sized frame centred on the world point (pos_x, pos_y). posImage is the frame's
    * offset inside the sheet.
    */
   static void drawAnimImage(Graphics gl, int id, int pos_x, int pos_y, Point2D size, Point2D posImage)
    {
        int xIni, xEnd, yIni, yEnd;
        Point2D posScreen = getScreenPoint(pos_x, pos_y);

        posScreen.x += gWidthScreenShift;
        posScreen.y += gHeightScreenShift;

        xIni = posScreen.x - (size.x >> 1);
        xEnd = size.x;
        yIni = posScreen.y - (size.y >> 1);
        yEnd = size.y;

        if(gImages[id] == null)
            return;

        // Skips the draw when the frame lies wholly outside the virtual screen.
        if(xIni + xEnd < gWidthScreenShift)
            return;
        if(xIni > gWidthScreenShift + 320)
            return;
        if(yIni + yEnd < gHeightScreenShift)
            return;
        if(yIni > gHeightScreenShift + 480)
            return;

        if(xIni < gWidthScreenShift)
        {
            xEnd = size.x - (gWidthScreenShift - xIni);
            xIni = gWidthScreenShift;
        }
        if(yIni < gHeightScreenShift)
        {
            yEnd = size.y - (gHeightScreenShift - yIni);
            yIni =gHeightScreenShift;
        }
        if(xIni + xEnd > gWidthScreenShift + 320)
            xEnd = (gWidthScreenShift + 320) - xIni;
        if(yIni + yEnd > gHeightScreenShift + 480)
            yEnd = (gHeightScreenShift + 480) - yIni;

        gl.setClip(xIni, yIni, xEnd, yEnd);       

        gl.drawImage(gImages[id], (posScreen.x - (size.x >> 1)) - posImage.x, (posScreen.y - (size.y >> 1)) - posImage.y, 0);

    }

    static void drawAnimFlippedImage(Graphics gl, int id, int pos_x, int pos_y, Point2D size, Point2D posImage)
    {
    }

    /**
     * Draws one glyph from a font strip: strip 6 is 10 pixels tall, strip 7 is 6 pixels.
     * shiftToChar is the glyph's x offset inside the strip, and sizeChar is its width.
     */
    static void drawFontImage(Graphics gl, int id, int x, int y, int selection, int sizeChar, int shiftToChar)
    { 
        int xScreen, yScreen, xIni, xEnd, yIni, yEnd;
        int nH;

        xScreen = x + gWidthScreenShift;
        yScreen = y + gHeightScreenShift;
        switch(id)
        {
            case 6:
                nH = 10;
                xIni = xScreen;
                xEnd = sizeChar;
                yIni = yScreen;
                yEnd = nH;

                if(xIni < gWidthScreenShift)
                {
                    xIni = gWidthScreenShift;
                    xEnd = sizeChar - (gWidthScreenShift - xScreen);
                }
                if(yIni < gHeightScreenShift)
                {
                    yIni = gHeightScreenShift;
                    yEnd = nH - (gHeightScreenShift - yScreen);
                }
                if(xIni + xEnd > gWidthScreenShift + 320)
                    xEnd = (gWidthScreenShift + 320) - xIni;
                if(yIni + yEnd > gHeightScreenShift + 480)
                    yEnd = (gHeightScreenShift + 480) - yIni;

                gl.setClip(xIni, yIni, xEnd, yEnd);
                gl.drawImage(gImages[id], xScreen - shiftToChar, yScreen, 0);
                break;

            case 7:
                nH = 6;
                xIni = xScreen;
                xEnd = sizeChar;
                yIni = yScreen;
                yEnd = nH;

                if(xIni < gWidthScreenShift)
                {
                    xIni = gWidthScreenShift;
                    xEnd = sizeChar - (gWidthScreenShift - xScreen);
                }
                if(yIni < gHeightScreenShift)
                {
                    yIni = gHeightScreenShift;
                    yEnd = nH - (gHeightScreenShift - yScreen);
                }
                if(xIni + xEnd > gWidthScreenShift + 320)
                    xEnd = (gWidthScreenShift + 320) - xIni;
                if(yIni + yEnd > gHeightScreenShift + 480)
                    yEnd = (gHeightScreenShift + 480) - yIni;

                gl.setClip(xIni, yIni, xEnd, yEnd);
                gl.drawImage(gImages[id], xScreen - shiftToChar, yScreen, 0);
                break;
        }
        // Restores the full-screen clip so that later draws are not confined to this glyph.
        gl.setClip(gWidthScreenShift, gHeightScreenShift, 320,480);
    }

    /**
     * Fills a dark panel with a white border from row ypos * (480 / divisor) + 4 down to the
     * bottom. The division is integer. For example, ypos 1 and divisor 4 give top 124 and height
     * 355.
     */
    static void clearConstantRegion(Graphics gl,int ypos,int divisor){
         
         
                gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
                
                gl.setColor(0x000C0C0C);
                // The width is 319 because drawRect covers width + 1 pixels, so the border fits
                // within the 320 columns.
                gl.fillRect(gWidthScreenShift, gHeightScreenShift+((ypos*(480/divisor)))+4,319 ,480-((ypos*(480/divisor))+5) );
                gl.setColor(0x00FFFFFF);//Border
        gl.drawRect(gWidthScreenShift, gHeightScreenShift+(ypos*(480/divisor))+4,319,480-((ypos*(480/divisor))+5) );
    }
    
    static void clearConstantRegionFixed(Graphics gl,int ypos,int heigthTotal,int xpos,int widthTotal){
         
         
                gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
                
                gl.setColor(0x000C0C0C);
                
                // The height is reduced by 1 because drawRect spans height + 1 rows, so the
                // outline covers exactly heigthTotal rows.
                gl.fillRect(gWidthScreenShift+xpos, ypos+gHeightScreenShift,widthTotal,heigthTotal-1);
                gl.setColor(0x00FFFFFF);//Border
        gl.drawRect(gWidthScreenShift+xpos,ypos+gHeightScreenShift,widthTotal,heigthTotal-1);
    }

    static void  paintMenu(Graphics g){
        int Heightvirtual = 480;
        try
        {
            // The -1, -1 pair marks "not placed yet". The position is computed once, at the
            // bottom-left with a 1-pixel margin. If image 28 is not loaded, getHeight throws, the
            // error is caught, and the placement is retried on the next paint.
            if(yPosPause==-1&& xPosPause==-1){
                yPosPause=(short) (Heightvirtual-gImages[Define.IMG_SOFTKEY_PAUSE].getHeight()-1);
                 xPosPause=1;
            }
            drawImage(g, Define.IMG_SOFTKEY_PAUSE, xPosPause, yPosPause, -1);
        }
		catch(Exception e){
		System.out.println("ERROR");
    }

    }

    static void  paintChinoOk(Graphics g){
        
        try
        {
            if(yPosOk==-1&& xPosOk==-1){
            int Heightvirtual = 480;
                 yPosOk=(short) (Heightvirtual-gImages[Define.IMG_SOFTKEY_OK].getHeight()-1);
                 xPosOk=1;
            }
                drawImage(g, Define.IMG_SOFTKEY_OK, xPosOk, yPosOk, -1);
        }catch(Exception e ){
            
        }

    }

    static void  paintChinoBack(Graphics g){

        try
        {
            // Placed once at the bottom-right corner with a 1-pixel margin. It stays unplaced
            // until image 27 is loaded.
            if(yPosBack==-1&& xPosBack==-1){
                 yPosBack=(short) (480-gImages[Define.IMG_SOFTKEY_BACK].getHeight()-1);
                 xPosBack=(short) (320-gImages[Define.IMG_SOFTKEY_BACK].getWidth()-1);
            }
            drawImage(g, Define.IMG_SOFTKEY_BACK, xPosBack, yPosBack, -1);
        }catch(Exception e ){

        }

    }

    /**
     * Counts system hides and routes each one to the MIDlet's pause handling.
     */
    public void hideNotify(){
         hideNotifyCalls++;
       gTheMIDlet.pauseApp();
    }
    /**
     * Counts shows and routes each one to the MIDlet's start handling.
     */
    public void showNotify(){
        showNotifyCalls++;
        gTheMIDlet.startApp();
    }
    public void paint(Graphics _g)
    {
        gPaintCalls++;
        try
        {
      
        // Exceptions from update are printed and not rethrown, so one failing frame does not break
        // the paint cycle.
        update(_g,true);
        }catch(Exception e){e.printStackTrace();}
         // Once a match world and a controlled player exist, zoneGoal is reset after every paint.
         if(gWorld!=null&& gPlayerControled!=null)
    cWorld.zoneGoal=0;
      
   
    }

    protected void sizeChanged(int newWidth, int newHeight)
{
      // A resize is only counted. The layout keeps the fixed 320x480 virtual area.
      sizeChangedCalls++;
}
    static void loadFATSounds() throws Exception
    {

    }
    static void loadSound(int id) throws Exception
    {
        // A String literal's class is used only to reach getResourceAsStream with the absolute
        // path "/s<id>.mid".
        gSound = Manager.createPlayer("m".getClass().getResourceAsStream("/s"+id+".mid"), "audio/midi");
        // Realizing now moves part of the setup cost out of the later start call.
        gSound.realize();
        // gTheGame must already be assigned, because it is the listener registered for player
        // events.
        gSound.addPlayerListener(gTheGame);
    }

    static void freeSound(int id) throws Exception
    {
        // The id is ignored, and only the current player is released. It is stopped before
        // closing, and the null lets the next loadSound create a fresh player.
        if(gSound != null)
        {
            gSound.stop();
            gSound.close();
            gSound = null;
            System.gc();
        }
    }


  	/**
  	 * Ids 0, 7 and 8 start looping music tracks 0, 1 and 2. Ids 1 to 6 play the effect with the
  	 * same index. Any other id does nothing.
  	 */
  	static void playSound(int id, int iterations)
	{
 
	        switch (id)
            {
                case Define.SND_LOGO_MENU:
                    SndManager.PlayMusic(SndManager.MUSIC_MENU, true);
                    break;
                case Define.SND_SELECTION:
                    SndManager.PlayFX(SndManager.FX_SELECT);
                    break;
                case Define.SND_ACTION:
                    SndManager.PlayFX(SndManager.FX_CONFIRM);
                    break;
                case Define.SND_PITIDO:
                    SndManager.PlayFX(SndManager.FX_WHISTLE);
                    break;
                case Define.SND_CHUTAR:
                    SndManager.PlayFX(SndManager.FX_BALL);
                    break;
                case Define.SND_GOOL:
                    SndManager.PlayFX(SndManager.FX_GOAL);
                    break;

                case Define.SND_PITIDO_FINAL:
                    SndManager.PlayFX(SndManager.FX_END);
                    break;
                case Define.SND_VICTORIA:
                    SndManager.PlayMusic(SndManager.MUSIC_WIN, true);
                    break;
                case Define.SND_DERROTA:
                    SndManager.PlayMusic(SndManager.MUSIC_LOSE, true);
                    break;
                default:
                    break;
            }
	
	}
   
   /**
   * This method is called when an attibute of the player is modified.
   * 
   * @param   player    effective player
   * @param   event    if this event equals "stopped" or "end of media" then the
   *                   sound is finished
   * @param   data    Not used.
   */
  public void playerUpdate(Player player, String event, Object data)
  {
    // Clears gSoundIsFinished when playback stops or reaches its end, unless the selected sound is
    // 7 or 8 (looping music).
    if ("stopped".equals(event)
        || "end of media".equals(event))
    {
    	if( idSoundSeleted!=Define.SND_VICTORIA && idSoundSeleted!=Define.SND_DERROTA )
      		gSoundIsFinished = 0;
    }
  }
	
	/**
	 * gLastState takes the old gState before it is overwritten, so recoverLastState can return to
	 * it. Touch coordinates of -1 mean there is no previous touch.
	 */
	static void changeState( byte newstate )
	{
	    gLastStateFootball = StateFootball.LOAD;
        gLastState      = gState;
        gState          = newstate;
        giIterator      = 0;
        giSelection     = 0;
        gTimeAcum       = 0;
        
        cWorld.resetMariconadaBalon(true);
        
        ms_iScreenTouched_X_ant       = -1;
        ms_iScreenTouched_Y_ant       = -1;
        
        for(int i=0;i<5;i++)
    			TshiftYFont[i]=0;
	}

    /**
     * gLastState is left unchanged, so a second call stays in the same state. Unlike changeState,
     * gLastStateFootball is not reset here.
     */
    static void recoverLastState()
	{
        gState          = gLastState;
        giIterator      = 0;
        giSelection     = 0;
        gTimeAcum      = 0;
        
        cWorld.resetMariconadaBalon(true);
        
        ms_iScreenTouched_X_ant       = -1;
        ms_iScreenTouched_Y_ant       = -1;
        for(int i=0;i<5;i++)
   			TshiftYFont[i]=0;
	}    
   
    /**
     * Setting both values to -1 makes the next renderLoadingScreen call rebuild the bar from
     * position 0.
     */
    static void resetLoadingBar()
	{
	   sPositionLoading = 0;
       sIncrementLoading = -1;
       sSizeLoadingBar = -1;    
	}
     
	
   //Render loading bar
    static void renderLoadingScreen(Graphics gl, int actualIncrement, int indice, boolean gClearAll, String txt)
    {
        

        int LoadingHeight=480;
        gl.setClip(0, 0, 320,LoadingHeight );

        // Starts a 300-pixel bar split into actualIncrement steps, for example 300/10 = 30 pixels
        // per call. actualIncrement must not be 0, or the division throws ArithmeticException.
        if((sSizeLoadingBar==-1 && sIncrementLoading==-1) || sSizeLoadingBar<0 )
		{
            sPositionLoading = 0;
            sSizeLoadingBar = 300;
            sIncrementLoading = (short)(sSizeLoadingBar/actualIncrement);
		}
        
        if( gClearAll )
        {
            gl.setColor( 0x0997d2);
            gl.fillRect(0, 0,320, LoadingHeight);
        }
        
        // In state 0 at iterator 1 the text is drawn in white with Graphics.drawString instead of
        // drawGameString.
        if(  cGame.gState==State.LOAD_MENU &&  cGame.giIterator==1 )
        {
            gl.setColor(0xffffff);
            gl.drawString(txt,  gWidthScreenShift+160-20, gHeightScreenShift+440, Graphics.TOP|Graphics.LEFT);
        }
        else
            drawGameString(gl, txt, 160, 440, 0,Graphics.HCENTER);

        gl.setColor(0x0c0c0c);
        gl.drawRect( gWidthScreenShift+10, gHeightScreenShift+460, 300, 10 );

        // The position advances before drawing, so even the first call shows one step. The fill
        // starts 2 pixels inside the outline and is 3 pixels narrower than the position.
        sPositionLoading += sIncrementLoading;
        gl.fillRect(gWidthScreenShift+12, gHeightScreenShift+463, sPositionLoading-3, 5);
    }

	static int drawGoodBarWithCenteredText(Graphics gl, String value, int gameFont, int gameAlign, 
									int imageId, int codigoSeleccionado, int color, int textWidth, 
									int textHeight, int translateX, int translateY, boolean arrowHovered)
	{
		int shiftHeightText=-1;
		// guardamos para que funcione la flecha	
		stringCenteredText=value;
		gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
		// dibujamos el fondo
		if( gImages[imageId]!=null)
			drawImage(gl, imageId, translateX, translateY, codigoSeleccionado);
		else
		{
            gl.setColor( color);
			gl.fillRect(gWidthScreenShift+translateX, gHeightScreenShift+translateY, textWidth, textHeight);
			gl.setColor(0x000000);
			gl.drawRect(gWidthScreenShift+translateX, gHeightScreenShift+translateY, textWidth, textHeight);
		}
		// obtenemos el size en height de la string que se va a pintar
		switch (gameFont)
		{
		// Vertical centring offset, rounded up when the spare height is odd. For font 0 (10 high),
		// textHeight 25 gives 15/2 = 7, plus 1 = 8. Fonts 1 and 2 use a height of 6. Any other
		// font returns -1.
		case 0:
			shiftHeightText = (textHeight-10)/2;
			if((textHeight- 10)%2==1)
				shiftHeightText++;
			break;

		case 1:
		case 2:
			shiftHeightText = (textHeight-6)/2;
			if((textHeight- 6)%2==1)
				shiftHeightText++;
			break;
		}		
		// pintamos el texto centrado
		if(value.length()>0)
		{
			switch(gameAlign)	
			{
		    case 0:	
				drawGameString(gl, value, translateX, translateY+shiftHeightText, gameFont, gameAlign);
				break;
			case 1:
				drawGameString(gl, value, (translateX+textWidth/2), translateY+shiftHeightText, gameFont, gameAlign);
				break;
			case 2:
				drawGameString(gl, value, (translateX+textWidth), translateY+shiftHeightText, gameFont, gameAlign);
				break;
			}
		}
		// pintamos las flechas
		if( arrowHovered)
		{
			if( gImages[Define.IMG_MISCELANEA] == null) //no hay miscelanea
			{		
				drawGameString(gl, "<", translateX+4, translateY+shiftHeightText, gameFont, -1);
				drawGameString(gl, ">", translateX+textWidth-10, translateY+shiftHeightText, gameFont, -1);
			}
			else
			{
				// se almacenan las coordenadas de las flechas
				short shiftArrowMiscelanea = (short)( textHeight/2);
				if( (textHeight)%2==1)
					shiftArrowMiscelanea++;
				shiftArrowMiscelanea-=16;
				gMariconadaFlechas[4] = (short)translateX;
				gMariconadaFlechas[5] = (short)(translateY+shiftArrowMiscelanea);
				// flecha derecha
				gMariconadaFlechas[6] = (short)(translateX+textWidth-32);
				gMariconadaFlechas[7] = (short)(translateY+shiftArrowMiscelanea);
			}
		}
		       
		return shiftHeightText;
	}

	 static void free()
	{
	    freeMenu();
        freeImage(Define.IMG_BIG_FONTS_EXTRA);
        freeImage(Define.IMG_SMALL_FONTS_EXTRA);
	}

	 static void freeMenu()
	{
	    freeImage(Define.IMG_LOGO_RENROLIA);
        freeImage(Define.IMG_GERMANY2005);
        freeImage(Define.IMG_MENU);
	}

	 public static void update (Graphics gl, boolean _bPaint) throws Exception
    {
		// game
		if ( gState==State.RUN_GAME_FOOTBALL )
		{
			// Counts one frame of possession while gStateFootball is 8. After the half (secondHalf
			// != 0), team 0's frames go to B and the other team's to A.
			if( gStateFootball==StateFootball.RUN )
			{
				if(gLastTeamTouchBall==0)
	            {
	                if( secondHalf==0)
	                	possesionA++;
	                else
			        	possesionB++;
	            }
	            else
	            {            
				    if( secondHalf==0)
					    possesionB++;
			        else
				        possesionA++;
	            }
			}
			int aux = possesionA+possesionB;
			
			// Only recomputed once either side has had the ball, which keeps aux above 0 for the
			// division. Integer division truncates: 1 of 3 frames gives 33 and 67 percent.
			if( aux!=0 )
			{
				possessionPercentA = possesionA*100 / aux;
				possessionPercentB = (100-possessionPercentA);
			}

		    updateRunGameFootball(gl, _bPaint);	
			
			// botones virtuales
			switch( gStateFootball )
			{
				case StateFootball.PRESENTATION:
					gl.setColor(0x2d3890);
					paintChinoOk(gl);
					break;
				case StateFootball.RUN:
				case StateFootball.RUN_SAQUE_INICIAL:
				case StateFootball.RUN_FAULT:
				case StateFootball.RUN_PENALTY:
				case StateFootball.RUN_FUERA_DE_BANDA:
				case StateFootball.RUN_CORNER:
				case StateFootball.RUN_SAQUE_DE_PUERTA:
				case StateFootball.RUN_GOAL:
				case StateFootball.PENALTIES:
 					// State 17 shows the pad only when gStatePenalty is 1 and giIterator is 1.
 					// States 8 to 15 always show it.
 					if( (gStateFootball==StateFootball.PENALTIES && gStatePenalty==1 && giIterator==1) || gStateFootball!=StateFootball.PENALTIES )
 					{
						gl.setColor(0x2d3890);
						virtualpadHeight = 180;
						virtualpadDraw = (virtualpadHeight*4)/5;
						// With height 180: the ring is 144 wide, alto is (36 >> 3) = 4, and the
						// corner dots sit 48 pixels from centre. Note that "h - d >> 1" parses as
						// (h - d) >> 1 = 18, because shift binds looser than minus.
						int alto = (virtualpadHeight-virtualpadDraw)>>3;
						// rect externo
						gl.setColor(255,255,255);
						gl.drawRoundRect(160- (virtualpadDraw>>1), 480-virtualpadHeight+ (virtualpadHeight-virtualpadDraw>>1), virtualpadDraw, virtualpadDraw, virtualpadDraw, virtualpadDraw);
						// vertice sup izq
						gl.fillRoundRect(160 -(alto>>1)-(virtualpadDraw/3), 480-(virtualpadHeight>>1)-(alto>>1)-(virtualpadDraw/3), alto, alto, alto, alto);
						// vertice sup der
						gl.fillRoundRect(160 -(alto>>1)+(virtualpadDraw/3), 480-(virtualpadHeight>>1)-(alto>>1)-(virtualpadDraw/3), alto, alto, alto, alto);
						// vertice inf izq
						gl.fillRoundRect(160 -(alto>>1)-(virtualpadDraw/3), 480-(virtualpadHeight>>1)-(alto>>1)+(virtualpadDraw/3), alto, alto, alto, alto);
						// vertice inf der
						gl.fillRoundRect(160 -(alto>>1)+(virtualpadDraw/3), 480-(virtualpadHeight>>1)-(alto>>1)+(virtualpadDraw/3), alto, alto, alto, alto);

						// circulo central
						gl.drawRoundRect(160 -(alto>>1) -(virtualpadHeight-virtualpadDraw>>1), 480-(virtualpadHeight>>1)-(alto>>1) -(virtualpadHeight-virtualpadDraw>>1), virtualpadHeight-virtualpadDraw, virtualpadHeight-virtualpadDraw, virtualpadHeight-virtualpadDraw, virtualpadHeight-virtualpadDraw);
						// bordes
						gl.drawRoundRect(160 -(alto>>1) -(((virtualpadHeight-virtualpadDraw)+(virtualpadHeight-virtualpadDraw>>1))>>1), 480-(virtualpadHeight>>1)-(alto>>1) -(((virtualpadHeight-virtualpadDraw)+(virtualpadHeight-virtualpadDraw>>1))>>1), (virtualpadHeight-virtualpadDraw)+(virtualpadHeight-virtualpadDraw>>1), (virtualpadHeight-virtualpadDraw)+(virtualpadHeight-virtualpadDraw>>1), (virtualpadHeight-virtualpadDraw)+(virtualpadHeight-virtualpadDraw>>1), (virtualpadHeight-virtualpadDraw)+(virtualpadHeight-virtualpadDraw>>1));

						// triangulos internos
						gl.setColor( 0x000000 );
						gl.fillTriangle( 160-(virtualpadHeight-virtualpadDraw>>2), 480-virtualpadHeight +  ((virtualpadHeight-virtualpadDraw>>1))+(virtualpadHeight-virtualpadDraw>>1), 160+(virtualpadHeight-virtualpadDraw>>2), 480-virtualpadHeight+(virtualpadHeight-virtualpadDraw>>1)+(virtualpadHeight-virtualpadDraw>>1), 160, 480-virtualpadHeight+(virtualpadHeight-virtualpadDraw>>1) );
						gl.fillTriangle( 160-(virtualpadHeight-virtualpadDraw>>2), 480-(virtualpadHeight-virtualpadDraw>>1)-(virtualpadHeight-virtualpadDraw>>1), 160+(virtualpadHeight-virtualpadDraw>>2), 480-(virtualpadHeight-virtualpadDraw>>1)-(virtualpadHeight-virtualpadDraw>>1), 160, 480-(virtualpadHeight-virtualpadDraw>>1) );
						// izquierdo
						gl.fillTriangle( 160 - (virtualpadDraw>>1), 480-virtualpadHeight+(virtualpadHeight-virtualpadDraw>>1) + (virtualpadDraw>>1), 160 - (virtualpadDraw>>1)+(virtualpadHeight-virtualpadDraw>>1), 480-virtualpadHeight+(virtualpadHeight-virtualpadDraw>>2)+(virtualpadDraw>>1)+(virtualpadHeight-virtualpadDraw>>1), 160 - (virtualpadDraw>>1)+(virtualpadHeight-virtualpadDraw>>1), 480-virtualpadHeight+(virtualpadHeight-virtualpadDraw>>1)+(virtualpadDraw>>1)-(virtualpadHeight-virtualpadDraw>>2) );
						// derecha
						gl.fillTriangle( 160 - (virtualpadDraw>>1) + virtualpadDraw, 480-virtualpadHeight+(virtualpadHeight-virtualpadDraw>>1) + (virtualpadDraw>>1), 160 - (virtualpadDraw>>1) + virtualpadDraw -(virtualpadHeight-virtualpadDraw>>1), 480-virtualpadHeight+(virtualpadHeight-virtualpadDraw>>2)+(virtualpadDraw>>1)+(virtualpadHeight-virtualpadDraw>>1), 160 - (virtualpadDraw>>1) + virtualpadDraw -(virtualpadHeight-virtualpadDraw>>1), 480-virtualpadHeight+(virtualpadHeight-virtualpadDraw>>1)+(virtualpadDraw>>1)-(virtualpadHeight-virtualpadDraw>>2) );
 					}
				break;
			}
		}
		else 
			updateMenu(gl, _bPaint);
	}

	/**
	 * Height of the bottom touch-icon strip; the pause screen's touch zones stop this many pixels
	 * above the 480-pixel screen height.
	 */
	public static int TOUCH_ICON_SIZE_Y;

	// Teclas editables pro el usuario
	/**
	 * Key codes set in state 7. Digit keys 49 to 57 are never accepted, and each action gets a
	 * different key.
	 */
	static int giKeyACTION=0;
	static int giKeyPAUSE=0;
	static int giKeyCANCEL=0;
	/**
	 * Current menu state; updateMenu switches on it and moves between values only through
	 * changeState.
	 */
	static byte gState;
	/**
	 * Per-state call counter. States treat 1 as their first call, and updateMenu raises it by one
	 * per call up to 10.
	 */
	static int giIterator=0;
	/**
	 * Stays -1 until a language is picked on the first screen, then holds 0 or 1 and indexes the
	 * text tables.
	 */
	static int idioma=-1;
	
	/**
	 * Row picked in state 2 (0 to 2). It decides whether state 4's confirm changes state.
	 */
	static byte gTypeRunGameFootballSelected = -1;

	/**
	 * Allocated with 8 entries in init step 5. Entry 7 holds the y of the selected row, where the
	 * ball icons are drawn.
	 */
	static short[] gMariconadaBalon;
	/**
	 * Allocated with 8 entries in init step 5. Entries 4 to 7 are the x,y of the two arrows, and
	 * entry 0 chooses the last drawImage argument for each.
	 */
	static short[] gMariconadaFlechas;
	/**
	 * Digits typed so far of the unlock sequence in state 9; null while no sequence is in
	 * progress.
	 */
	static Vector gKeyCodesTeam = null;

	/**
	 * Start time of the current timed init step in state 0.
	 */
	static long ms_lInitMillics;

	/**
	 * Row labels are drawn at x = 320 / divisor, which is 160 with divisor 2.
	 */
	static int divisor = 2;
	/**
	 * Text y of each row, used as the top of that row's touch band. An entry is written only while
	 * it is 0, and the array is shared by every screen, so the first screen that paints a row
	 * fixes its band.
	 *
	 * Touch top of each menu row, recorded once while still 0.
	 */
	static int[] TshiftYFont = new int[5]; 
	
	/**
	 * Init step of state 0: 1 to 7 load and show splash images, and 8 or more show the language
	 * and sound screen.
	 */
	static int ms_iInitState=1;

	// Menu state machine: input handling and painting of the menu screens.
	public static void updateMenu( Graphics gl, boolean _bPaint ) throws Exception {
		// The counter stops at 10, so "== 1" marks the first call in a state and values 2 to 9 can
		// schedule one step per call.
		if( giIterator < 10 ) {
			giIterator++;
		}

		switch (gState) {
		case State.LOAD_MENU:
			// One init step runs per call so the loading screen can repaint between image loads.
			switch( ms_iInitState ) {
			case 1:
				resetLoadingBar();
				loadFATImages();
				loadImage( Define.IMG_BIG_FONTS );
				ms_iInitState++;
				break;
			case 2:
				// Draw loading bar once.
				ms_iInitState++;
				break;
			case 3:
				loadImage( Define.IMG_SMALL_FONTS );
				freeRunGameFootball( false );
				ms_iInitState++;
				break;
			case 4:
				loadImage( Define.IMG_LOGO_RENROLIA );
				ms_iInitState++;
				// Starts the timer for image 0, which step 5 paints.
				ms_lInitMillics = System.currentTimeMillis();
				break;
				
			case 5:
				// Image 0 stays on screen at least 1000 ms. Image 0 is freed only after the other
				// menu images are loaded, and no later step draws it.
				if( System.currentTimeMillis() - ms_lInitMillics > 1000 ) {
					loadImage( Define.IMG_SOFTKEY_OK );
					loadImage( Define.IMG_SOFTKEY_BACK );
					loadImage( Define.IMG_SOFTKEY_PAUSE );
					loadImage( Define.IMG_MISCELANEA );
					loadImage( Define.IMG_GERMANY2005 );
					loadImage( Define.IMG_BARRAS_SELECCION );
					loadImage( Define.IMG_BARRAS_SELECCION_SMALL );
					loadImage( Define.IMG_BALON_MARICON );
					
					// The arrays are kept if they already exist, so re-entering state 0 reuses
					// them.
					if( gMariconadaBalon == null ) {
						gMariconadaBalon = new short[8];
					}
					if( gMariconadaFlechas == null ) {
						gMariconadaFlechas = new short[8];
					}
					cWorld.resetMariconadaBalon( true );
					freeImage( Define.IMG_LOGO_RENROLIA );
					ms_iInitState++;
					ms_lInitMillics = System.currentTimeMillis();
				}
				break;
				
			case 6:
				// Image 1 stays at least 2000 ms before it is freed and image 2 is loaded.
				if( System.currentTimeMillis() - ms_lInitMillics > 2000 ) {
					loadConfiguration();
					freeImage( Define.IMG_GERMANY2005 );
					loadImage( Define.IMG_MENU );
					ms_iInitState++;
					ms_lInitMillics = System.currentTimeMillis();
				}
				break;
			case 7:
				if( System.currentTimeMillis() - ms_lInitMillics > 2000 ) {
					enableSoftkeysMenu();
					// A nonzero gStatePenalty skips the language and sound screen and goes
					// straight to state 1. Every exit from that screen sets it back to 0.
					if (gStatePenalty!=0) {
						changeState(State.MENU);gStatePenalty=0;
						// The fill is done here because the return skips the paint block below.
						gl.setClip(0, 0, 320, 480 );
						gl.setColor( 0x0997D2 );
						gl.fillRect( 0, 0, 320, 480 );			
						return ;
					}
					// Keys and touches made during the logos are dropped, so that only what
					// comes once the screen shows chooses on it.
					resetInput();
					ms_iScreenTouched_X_ant = -1;
					ms_iScreenTouched_Y_ant = -1;
					ms_iInitState++;
					ms_lInitMillics = System.currentTimeMillis();
				}
				
				break;
			default:
				// On the first pass (idioma still -1), confirming picks the language. On the
				// second pass, the same two rows choose sound, and row 0 turns sound on.
				switch( getInput() ) {
				case Key.OK:
				case Canvas.FIRE:
				case Canvas.KEY_NUM5:
					// The choice is saved at once, and the method returns while staying in state
					// 0, so the same screen comes back as the sound question.
					if (idioma==-1) {
						idioma=giSelection;
						RecordLanguage.openLanguage();
						RecordLanguage.writeLanguage(""+idioma);
						RecordLanguage.closeLanguage();
						return ;
					}
					
					SndManager.ms_bSound = giSelection == 0;
					changeState( State.MENU );
					gStatePenalty=0;
					return ;
					
				case Canvas.UP:
				case Canvas.LEFT:
				case Canvas.KEY_NUM2:
				case Canvas.KEY_NUM4:
					giSelection = 0;
					cWorld.resetMariconadaBalon( false );
					break;
					
				case Canvas.RIGHT:
				case Canvas.DOWN:
				case Canvas.KEY_NUM6:
				case Canvas.KEY_NUM8:
					giSelection = 1;
					cWorld.resetMariconadaBalon( false );
					break;
				} // end switch()
				break;
			} // end sub-switch()

			if( _bPaint ) {
				switch( ms_iInitState ) {
				case 1:
				case 2:
				case 3:
				case 4:
					renderLoadingScreen( gl, 8, 0, true, getTextoStatic(4, 2,-1,-1) );
					break;
				case 5:
					gl.setClip( 0, 0, 320, 480 );
					gl.setColor( 0xFFFFFF );
					gl.fillRect( 0, 0, 320, 480 );
					drawImage( gl, Define.IMG_LOGO_RENROLIA, 0, 0, 0 );
					break;
				case 6:
					gl.setClip( 0, 0, 320, 480 );
					gl.setColor( 0x000000 );
					gl.fillRect( 0, 0, 320, 480 );
					drawImage( gl, Define.IMG_GERMANY2005, 0, 0, 0 );
					break;
					
				default:
					cWorld.clearScreen( gl );
					// Header bar at 189 and rows at 203 and 233.
					int yIni=189;
					if (yIni<0) yIni=0;
					
					// Before a language is chosen, gsNews is indexed by the highlighted row, so
					// the prompt shows in the language under the cursor.
					if (idioma==-1)
						drawGoodBarWithCenteredText( gl , Texts.gsNews[giSelection][0], 2, 1, 9,0, 0x448843, 320, 14, 0, yIni, true );
					else	
						drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 0, 0, -1), 2, 1, 9,0, 0x448843, 320, 14, 0, yIni, true );
					
					yIni+=14;
					
					// A bar with empty text returns the y offset for the row's label. The selected
					// row gets style 2 and the red colour.
					int shiftYFont=drawGoodBarWithCenteredText(gl, "", 0,-1,  8,giSelection==0?2:1, giSelection==0?0xAA4444:0xC7D962, 320, 30, 0, yIni, false);
					if( TshiftYFont[0] == 0 ) {
						TshiftYFont[0] = yIni+shiftYFont;
					}
					
					if (idioma==-1)
						drawGameString( gl, Texts.gsNews[giSelection][1],  320/ divisor, yIni+shiftYFont,  0 , alineacion );
					else		
						drawGameString( gl, getTextoStatic( 3, 0, 1, -1),  320/ divisor, yIni+shiftYFont,  0 , alineacion );
					
					if( giSelection == 0 ) {
						gMariconadaBalon[7] = (short)yIni;
					}
					yIni += 30;
					
					shiftYFont=drawGoodBarWithCenteredText(gl,"", 0, -1, 8,giSelection==1?2:1, giSelection==1?0xAA4444:0xC7D962, 320, 30, 0, yIni, false);
					if( TshiftYFont[1] == 0 ) {
						TshiftYFont[1] = yIni+shiftYFont;
					}
					if (idioma==-1)
						drawGameString( gl, Texts.gsNews[giSelection][2],  320 / divisor, yIni+shiftYFont,  0 , alineacion );
					else
						drawGameString( gl, getTextoStatic(3, 0, 2, -1), 320 / divisor, yIni+shiftYFont,  0 , alineacion );
					
					if( giSelection == 1 ) {
						gMariconadaBalon[7] = (short)yIni;
					}
					break;
				}

				// Ball icons and arrows are drawn only from step 7 on, once step 5 has loaded
				// images 24 and 3 and allocated both arrays. The ball y is row y + 15 - 8, so a
				// row at 203 gives 210.
				if( ms_iInitState > 6 ) {
					// Draw mariconada balon: &)
					drawImage( gl, Define.IMG_BALON_MARICON , 4, gMariconadaBalon[7]+15-8, 5 );
					drawImage( gl, Define.IMG_BALON_MARICON , 300, gMariconadaBalon[7]+15-8, 5 );

					// Draw arrows.
					cWorld.updateMariconadaFlechas();
					drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
					drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
				}
			}

			// The rows exist from step 8 on; before it touches choose nothing.
			if( ms_iInitState < 8 ) {
				break;
			}
			// Row 0's band runs from its text y to row 1's text y, and row 1's band runs 30 pixels
			// below its own.
			if( GameScreenTouched( 0, TshiftYFont[0], 320, TshiftYFont[1], false, true ) ) {
					giSelection=0;
			}
			
			if( GameScreenTouched( 0, TshiftYFont[1], 320, TshiftYFont[1]+30, false, true ) ) {
					giSelection=1;
			}
			
			// Releasing inside a band confirms that row, the same as the confirm keys do.
			if( GameScreenTouchedReleased( 0, TshiftYFont[0], 320, TshiftYFont[1] ) ) {
				giSelection=0;
				if (idioma==-1) {
					idioma=giSelection;
					RecordLanguage.openLanguage();
					RecordLanguage.writeLanguage(""+idioma);
					RecordLanguage.closeLanguage();		
					
					return ;
				}
				if (giSelection==0)
					SndManager.ms_bSound=true;
				else
					SndManager.ms_bSound=false;

				changeState( State.MENU );
				gStatePenalty=0;
				return ;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[1], 320, TshiftYFont[1]+30 ) ) {
				giSelection=1;
				
				if (idioma==-1) {
					idioma=giSelection;
					RecordLanguage.openLanguage();
					RecordLanguage.writeLanguage(""+idioma);
					RecordLanguage.closeLanguage();		
					
					return ;
				}
				if (giSelection==0)
					SndManager.ms_bSound=true;
				else
					SndManager.ms_bSound=false;

				changeState( State.MENU );
				gStatePenalty=0;
				return ;
			}
			
			// Softkey 0 confirms the highlighted row.
			if( GameScreenSoftkeyReleased( 0 ) ) {
				if (idioma==-1) {
					idioma=giSelection;
					RecordLanguage.openLanguage();
					RecordLanguage.writeLanguage(""+idioma);
					RecordLanguage.closeLanguage();		
					
					return ;
				}
				if (giSelection==0)
					SndManager.ms_bSound=true;
				else
					SndManager.ms_bSound=false;

				changeState( State.MENU );
				gStatePenalty=0;
				return ;
			}
			
			break;

		case State.MENU:
			// First call: plays sound 0 and loads images 2, 3, 8 and 9.
			if( giIterator == 1 ) { // First execution???

				playSound(Define.SND_LOGO_MENU,1);
				VibrationStart( 500 );

				loadImage( Define.IMG_MENU );
				loadImage( Define.IMG_MISCELANEA );
				loadImage( Define.IMG_BARRAS_SELECCION );
				loadImage( Define.IMG_BARRAS_SELECCION_SMALL );
				gStateFootball = StateFootball.LOAD;
				giSelection = 0;
			}
			else {
				// Only this state keeps counting past 10. From 80 on, the device vibrates every
				// call until any input (anything but -10000) puts the counter back to 10.
				if( giIterator >= 10 ) {
					giIterator++;
				}
				if( giIterator >= 80 ) {
					if( giIterator == 160 ) {
						playSound(Define.SND_LOGO_MENU,1);
					}
					VibrationStart( 500 );
					if( getInput() != Key.NONE ) {
						giIterator = 10;
					}
				}
				else {
					switch (getInput()) {
					// Back goes to state 10, the same as softkey 1.
					case Key.CANCEL:
						changeState( State.ENDED );
						return ;
						
					case Key.OK:
					case Canvas.FIRE:
					case Canvas.KEY_NUM5:
						playSound(Define.SND_ACTION,1);
						VibrationStart( 500 );
						// Row to state: 0 to 2, 1 to 6, 2 to 5, 3 to 9, 4 to 11, 5 to 10.
						switch (giSelection) {
						case 0:
							changeState( State.MENU_PLAY );
							return ;
							
						case 1:
							changeState( State.OPTIONS );
							return ;
							
						case 2:
							changeState( State.HELP );
							return ;
							
						case 3:
							changeState( State.CREDITS );
							return ;
							
						case 4:
							changeState( State.MORE_GAMES );
							return ;
							
						case 5:
							changeState( State.ENDED );
							return ;
							
						} // end switch()
						break;
						
					case Canvas.UP:
					case Canvas.LEFT:
					case Canvas.KEY_NUM2:
					case Canvas.KEY_NUM4:
						playSound(Define.SND_SELECTION,1);
						VibrationStart( 500 );
						// Value 4 is skipped both ways (up from 5 goes to 3, down from 3 goes to
						// 5), so keys reach only the five painted rows 0, 1, 2, 3 and 5.
						giSelection--;
						if( giSelection == 4 ) {
							giSelection = 3;
						}
						if( giSelection < 0 ) {
							giSelection = 5;
						}
						cWorld.resetMariconadaBalon( false );
						break;
						
					case Canvas.RIGHT:
					case Canvas.DOWN:
					case Canvas.KEY_NUM6:
					case Canvas.KEY_NUM8:
						playSound(Define.SND_SELECTION,1);
						VibrationStart( 500 );
						giSelection++;
						if( giSelection == 4 ) {
							giSelection = 5;
						}
						if( giSelection > 5 ) {
							giSelection = 0;
						}
						cWorld.resetMariconadaBalon( false );
						break;
					} // end switch()
				}
			}
			if( _bPaint ) {
				cWorld.clearScreen( gl );
				// Header at 144, then rows at 158, 188, 218, 248 and 278.
				int yIni=144;
				if (yIni<0) yIni=0;
				drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 1, 0, -1), 2, 1, 9,0, 0x448843, 320, 14, 0, yIni, true );
				yIni += 14;
				int shiftYFont = drawGoodBarWithCenteredText(gl, "", 0,-1, 8, giSelection == 0 ?2:1, giSelection == 0 ? 0xAA4444: 0xC7D962, 320, 30, 0, yIni, false);
				if( TshiftYFont[0] == 0 ) {
					TshiftYFont[0] = yIni+shiftYFont;
				}
				drawGameString( gl, getTextoStatic(3, 1, 1, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 0 ) {
					gMariconadaBalon[7] = (short)yIni;
				}

				yIni += 30;
				shiftYFont = drawGoodBarWithCenteredText( gl ,"", 0, -1, 8, giSelection == 1 ? 2:1, giSelection == 1 ? 0xAA4444: 0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[1] == 0 ) {
					TshiftYFont[1] = yIni+shiftYFont;
				}
				drawGameString( gl , getTextoStatic(3, 1, 2, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 1 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				yIni += 30;
				shiftYFont = drawGoodBarWithCenteredText( gl ,"", 0,-1,  8, giSelection==2?2:1, giSelection==2?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[2] == 0 ) {
					TshiftYFont[2] = yIni+shiftYFont;
				}
				drawGameString( gl , getTextoStatic(3, 1, 3, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 2 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				yIni += 30;
				shiftYFont = drawGoodBarWithCenteredText( gl ,"", 0, -1, 8, giSelection==3?2:1, giSelection==3?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[3] == 0 ) {
					TshiftYFont[3] = yIni+shiftYFont;
				}
				drawGameString( gl , getTextoStatic(3, 1, 4, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 3 ) {
					gMariconadaBalon[7] = (short)yIni;
				}

				yIni += 30;
				// The fifth painted row is selection 5, but its text y is cached in slot 4.
				shiftYFont = drawGoodBarWithCenteredText( gl ,"", 0, -1, 8, giSelection==5?2:1, giSelection==5?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[4] == 0 ) {
					TshiftYFont[4] = yIni+shiftYFont;
				}
				drawGameString( gl , getTextoStatic(3, 1, 5, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 5 ) {
					gMariconadaBalon[7] = (short)yIni;
				}

				// Draw mariconada balon: &)
				drawImage( gl, Define.IMG_BALON_MARICON , 4, gMariconadaBalon[7]+15-8, 5 );
				drawImage( gl, Define.IMG_BALON_MARICON , 300, gMariconadaBalon[7]+15-8, 5 );

				// Draw arrows.
				cWorld.updateMariconadaFlechas();
				drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
				drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
			}
			
			// Each band lies between consecutive cached text y values. The last band runs 30
			// pixels.
			if( GameScreenTouched( 0, TshiftYFont[0], 320, TshiftYFont[1], false, true ) ) {
					giSelection=0;
			}
			
			if( GameScreenTouched( 0, TshiftYFont[1], 320, TshiftYFont[2], false, true ) ) {
					giSelection=1;
			}
			
			if( GameScreenTouched( 0, TshiftYFont[2], 320, TshiftYFont[3], false, true ) ) {
					giSelection=2;
			}
			
			if( GameScreenTouched( 0, TshiftYFont[3], 320, TshiftYFont[4], false, true ) ) {
					giSelection=3;
			}
			
			if( GameScreenTouched( 0, TshiftYFont[4],320, TshiftYFont[4]+30, false, true ) ) {
					giSelection=5;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[0], 320, TshiftYFont[1] ) ) {
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				giSelection=0;
				changeState( State.MENU_PLAY );
				return ;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[1], 320, TshiftYFont[2] ) ) {
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				giSelection=1;
				changeState( State.OPTIONS );
				return ;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[2], 320, TshiftYFont[3] ) ) {
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				giSelection=2;
				changeState( State.HELP );
				return ;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[3], 320, TshiftYFont[4] ) ) {
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				giSelection=3;
				changeState( State.CREDITS );
				return ;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[4], 320,  TshiftYFont[4]+30) ) {
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				giSelection=5;
				changeState( State.ENDED );
				return ;
			}
			
			if( GameScreenSoftkeyReleased( 0 ) ) {
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				switch (giSelection) {
				case 0:
					changeState( State.MENU_PLAY );
					return ;
					
				case 1:
					changeState( State.OPTIONS );
					return ;
					
				case 2:
					changeState( State.HELP );
					return ;

				case 3:
					changeState( State.CREDITS );
					return ;
					
				case 4:
					changeState( State.MORE_GAMES );
					return ;
					
				case 5:
					changeState( State.ENDED );
					return ;
				}
			}
			
			if( GameScreenSoftkeyReleased( 1 ) ) {
				changeState( State.ENDED );
				return ;
			}
			break;
			
		case State.MENU_PLAY:
			if( giIterator == 1 ) { // First execution???
				giSelection = 0;
			}
			else {
				switch (getInput()) {
				case Key.CANCEL:
					changeState( State.MENU );
					return ;
					
				case Key.OK:
				case Canvas.FIRE:
				case Canvas.KEY_NUM5:
					playSound(Define.SND_ACTION,1);
					VibrationStart( 500 );
					switch (giSelection) {
					case 0:
						// The chosen row is kept in gTypeRunGameFootballSelected. Row 0 goes to
						// state 3, and rows 1 and 2 go straight to state 12.
						gTypeRunGameFootballSelected = giSelection;
						changeState( State.ASK_NEW_TOURNAMENT );
						return ;
						
					case 1:
						gTypeRunGameFootballSelected = giSelection;
						changeState( State.RUN_GAME_FOOTBALL );
						return ;
						
					case 2:
						gTypeRunGameFootballSelected = giSelection;
						changeState( State.RUN_GAME_FOOTBALL );
						return ;
						
					} // end switch()
					break;
					
				case Canvas.UP:
				case Canvas.LEFT:
				case Canvas.KEY_NUM2:
				case Canvas.KEY_NUM4:
					playSound(Define.SND_SELECTION,1);
					VibrationStart( 500 );
					giSelection--;
					if( giSelection < 0 ) {
						giSelection = 2;
					}
					cWorld.resetMariconadaBalon( false );
					break;
					
				case Canvas.RIGHT:
				case Canvas.DOWN:
				case Canvas.KEY_NUM6:
				case Canvas.KEY_NUM8:
					playSound(Define.SND_SELECTION,1);
					VibrationStart( 500 );
					giSelection++;
					if( giSelection >= 3 ) {
						giSelection = 0;
					}
					cWorld.resetMariconadaBalon( false );
					break;
				} // end switch()
			}
			if( _bPaint ) {
				cWorld.clearScreen( gl );
				// Header at 174, rows at 188, 218 and 248.
				int yIni=174;
				if (yIni<0) yIni=0;
				drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 2, 0, -1) , 2, 1, 9,0, 0x448843, 320, 14, 0, yIni, true );
				yIni+=14;
				int shiftYFont=drawGoodBarWithCenteredText(gl, "", 0, -1, 8, giSelection==0?2:1, giSelection==0?0xAA4444:0xC7D962, 320, 30, 0, yIni, false);
				if( TshiftYFont[0] == 0 ) {
					TshiftYFont[0] = yIni+shiftYFont;
				}
				drawGameString( gl, getTextoStatic( 3, 2, 1, -1), 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 0 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				yIni += 30;
				shiftYFont=drawGoodBarWithCenteredText( gl , "", 0, -1, 8, giSelection==1?2:1, giSelection==1?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[1] == 0 ) {
					TshiftYFont[1] = yIni+shiftYFont;
				}
				drawGameString( gl , getTextoStatic( 3, 2, 2, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 1 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				yIni += 30;
				shiftYFont=drawGoodBarWithCenteredText( gl , "", 0, -1, 8, giSelection==2?2:1, giSelection==2?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[2] == 0 ) {
					TshiftYFont[2] = yIni+shiftYFont;
				}
				
				drawGameString( gl, getTextoStatic( 3, 2, 3, -1), 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 2 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				// Draw mariconada balon: &)
				drawImage( gl, Define.IMG_BALON_MARICON , 4, gMariconadaBalon[7]+15-8, 5 );
				drawImage( gl, Define.IMG_BALON_MARICON , 300, gMariconadaBalon[7]+15-8, 5 );
				
				// Draw arrows.
				cWorld.updateMariconadaFlechas();
				drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
				drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
			}
			
			if( GameScreenTouched( 0, TshiftYFont[0], 320, TshiftYFont[1], false, true ) ) {
				playSound(Define.SND_SELECTION,1);
				VibrationStart( 500 );
				giSelection=0;
				cWorld.resetMariconadaBalon( false );
			}
			
			if( GameScreenTouched( 0, TshiftYFont[1], 320, TshiftYFont[2], false, true ) ) {
				playSound(Define.SND_SELECTION,1);
				VibrationStart( 500 );
				giSelection=1;
				cWorld.resetMariconadaBalon( false );
			}
			
			if( GameScreenTouched( 0, TshiftYFont[2], 320, TshiftYFont[2]+30, false, true ) ) {
				playSound(Define.SND_SELECTION,1);
				VibrationStart( 500 );
				giSelection=2;
				cWorld.resetMariconadaBalon( false );
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[0], 320, TshiftYFont[1] ) ) {
				giSelection=0;
				gTypeRunGameFootballSelected = giSelection;
				changeState( State.ASK_NEW_TOURNAMENT );
				return ;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[1], 320, TshiftYFont[2] ) ) {
				giSelection=1;
				gTypeRunGameFootballSelected = giSelection;
				changeState( State.RUN_GAME_FOOTBALL );
				return ;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[2], 320, TshiftYFont[2]+30 ) ) {
				giSelection=2;
				gTypeRunGameFootballSelected = giSelection;
				changeState( State.RUN_GAME_FOOTBALL );
				return ;
			}
			
			if( GameScreenSoftkeyReleased( 0 ) ) {
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				switch (giSelection) {
				case 0:
					gTypeRunGameFootballSelected = giSelection;
					changeState( State.ASK_NEW_TOURNAMENT );
					return ;
					
				case 1:
					gTypeRunGameFootballSelected = giSelection;
					changeState( State.RUN_GAME_FOOTBALL );
					return ;
					
				case 2:
					gTypeRunGameFootballSelected = giSelection;
					changeState( State.RUN_GAME_FOOTBALL );
					return ;
				}
			}
			
			if( GameScreenSoftkeyReleased( 1 ) ) {
				changeState( State.MENU );
				return ;
			}
			break;
			
		case State.ASK_NEW_TOURNAMENT:
			// Call 1 resets and paints the loading bar. Call 2 loads the configuration, which may
			// set gRound, and starts on the second row when a saved round exists.
			switch( giIterator ) {
			case 1:
				resetLoadingBar();
				break;
				
			case 2:
				loadConfiguration();
				if( gRound == -1 ) {
					giSelection = 0;
				}
				else {
					giSelection = 1;
				}
				break;
				
			default:
				switch (getInput()) {
				case Key.CANCEL:
					changeState( State.MENU );
					return ;
					
				case Key.OK:
				case Canvas.FIRE:
				case Canvas.KEY_NUM5:
					playSound(Define.SND_ACTION,1);
					VibrationStart( 500 );
					// Row 0 clears the saved round and sets gEnableExecution. Row 1 keeps gRound
					// and clears gEnableExecution. Both go to state 12.
					if( giSelection == 0 ) {
						gRound = -1;
						gEnableExecution = true;
						changeState( State.RUN_GAME_FOOTBALL );
						return ;
					}
					
					gEnableExecution = false;
					changeState( State.RUN_GAME_FOOTBALL );
					return ;
					
				case Canvas.UP:
				case Canvas.LEFT:
				case Canvas.KEY_NUM2:
				case Canvas.KEY_NUM4:
					playSound(Define.SND_SELECTION,1);
					VibrationStart( 500 );
					// With no saved round only row 0 exists, so up and down keep it at 0.
					if( gRound == -1 ) {
						giSelection = 0;
					}
					else {
						giSelection--;
						if( giSelection < 0 ) {
							giSelection = 1;
						}
					}
					cWorld.resetMariconadaBalon( false );
					break;
					
				case Canvas.RIGHT:
				case Canvas.DOWN:
				case Canvas.KEY_NUM6:
				case Canvas.KEY_NUM8:
					playSound(Define.SND_SELECTION,1);
					VibrationStart( 500 );
					if( gRound == -1 ) {
						giSelection = 0;
					}
					else {
						giSelection++;
						if( giSelection > 1 ) {
							giSelection = 0;
						}
					}
					cWorld.resetMariconadaBalon( false );
					break;
				} // end switch()
				break;
			} // end sub-switch()
			
			if( _bPaint ) {
				switch( giIterator ) {
				case 1:
					renderLoadingScreen( gl, 2, 0, true, getTextoStatic(4, 2, -1, -1) );
					break;
					
				default:
					cWorld.clearScreen( gl );
					int yIni=189;
					if (yIni<0) yIni=0;
					drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 3, 0, -1), 2, 1, 9, 0, 0x448843, 320, 14, 0, yIni, true );
					
					yIni+=14;
					int shiftYFont=drawGoodBarWithCenteredText( gl , "", 0,-1,  8, giSelection==0?2:1, giSelection==0?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
					if( TshiftYFont[0] == 0 ) {
						TshiftYFont[0] = yIni+shiftYFont;
					}
					
					drawGameString( gl , getTextoStatic( 3, 3, 1, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
					if( giSelection == 0 ) {
						gMariconadaBalon[7] = (short)yIni;
					}
					
					// Draw current round?
					if( gRound != -1 ) {
						yIni += 30;
						shiftYFont = drawGoodBarWithCenteredText( gl , "", 0,-1,8,  giSelection == 1 ? 2:1, giSelection == 1 ? 0xAA4444: 0xC7D962, 320, 30, 0, yIni, false );
						if( TshiftYFont[1] == 0 ) {
							TshiftYFont[1] = yIni+shiftYFont;
						}
						
						drawGameString( gl , getTextoStatic( 3, 3, 2, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
						if( giSelection == 1 ) {
							gMariconadaBalon[7] = (short)yIni;
						}
					}
					break;
				}
				
				// Skipped on call 1, when the loading screen is painted instead.
				if( giIterator > 1 ) {
					// Draw mariconada balon: &)
					drawImage( gl, Define.IMG_BALON_MARICON , 4, gMariconadaBalon[7]+15-8, 5 );
					drawImage( gl, Define.IMG_BALON_MARICON , 300, gMariconadaBalon[7]+15-8, 5 );

					// Draw arrows.
					cWorld.updateMariconadaFlechas();
					drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
					drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
				}
			}
			
			// The touch bands depend on whether the second row is painted. Without a round, only
			// row 0 has a 30-pixel band.
			if( gRound != -1 ) {
				if( GameScreenTouched( 0, TshiftYFont[0], 320, TshiftYFont[1], false, true ) ) {
					playSound(Define.SND_SELECTION,1);
					VibrationStart( 500 );
					giSelection=0;
					cWorld.resetMariconadaBalon( false );
				}
				
				if( GameScreenTouched( 0, TshiftYFont[1], 320, TshiftYFont[1]+30, false, true ) ) {
					playSound(Define.SND_SELECTION,1);
					VibrationStart( 500 );
					giSelection=1;
					cWorld.resetMariconadaBalon( false );
				}
				
				if( GameScreenTouchedReleased( 0, TshiftYFont[0], 320, TshiftYFont[1] ) ) {
					giSelection=0;
					gRound = -1;
					gEnableExecution = true;
					changeState( State.RUN_GAME_FOOTBALL );
					return ;
				}
				
				if( GameScreenTouchedReleased( 0, TshiftYFont[1], 320, TshiftYFont[1]+30 ) ) {
					giSelection=1;
					gEnableExecution = false;
					changeState( State.RUN_GAME_FOOTBALL );
					return ;
				}
			}
			else {
				if( GameScreenTouched( 0, TshiftYFont[0], 320, TshiftYFont[0]+30, false, true ) ) {
					playSound(Define.SND_SELECTION,1);
					VibrationStart( 500 );
					giSelection=0;
					cWorld.resetMariconadaBalon( false );
				}
				
				if( GameScreenTouchedReleased( 0, TshiftYFont[0], 320, TshiftYFont[0]+30 ) ) {
					giSelection=0;
					gRound = -1;
					gEnableExecution = true;
					changeState( State.RUN_GAME_FOOTBALL );
					return ;
				}
			}
			
			if( GameScreenSoftkeyReleased( 0 ) ) {
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				if( giSelection == 0 ) {
					gRound = -1;
					gEnableExecution = true;
					changeState( State.RUN_GAME_FOOTBALL );
					return ;
				}
				
				gEnableExecution = false;
				changeState( State.RUN_GAME_FOOTBALL );
				return ;
			}
			
			if( GameScreenSoftkeyReleased( 1 ) ) {
				changeState( State.MENU );
				return ;
			}
			break;
		
		case State.ASK_MODE:
			if( giIterator == 1 ) { // First execution???
				giSelection = 0;
			}
			else {
				switch (getInput()) {
				case Key.CANCEL:
					changeState( State.MENU );
					return ;
					
				case Key.OK:
				case Canvas.FIRE:
				case Canvas.KEY_NUM5:
					playSound(Define.SND_ACTION,1);
					VibrationStart( 500 );
					// Row 0 clears gModeTwoPlayers and row 1 sets it. Only stored run types 0 to 2
					// move on to state 12.
					if( giSelection == 0 ) {
						gModeTwoPlayers = false;
					}
					else {
						gModeTwoPlayers = true;
					}
					switch (gTypeRunGameFootballSelected) {
					case 0:
						changeState( State.RUN_GAME_FOOTBALL );
						break;
						
					case 1:
						changeState( State.RUN_GAME_FOOTBALL );
						break;
						
					case 2:
						changeState( State.RUN_GAME_FOOTBALL );
						break;
					}
					break;
					
				case Canvas.UP:
				case Canvas.LEFT:
				case Canvas.KEY_NUM2:
				case Canvas.KEY_NUM4:
					playSound(Define.SND_SELECTION,1);
					VibrationStart( 500 );					
					giSelection--;
					if( giSelection < 0 ) {
						giSelection = 1;
					}
					break;
					
				case Canvas.RIGHT:
				case Canvas.DOWN:
				case Canvas.KEY_NUM6:
				case Canvas.KEY_NUM8:
					playSound(Define.SND_SELECTION,1);
					VibrationStart( 500 );
					giSelection++;
					if( giSelection > 1 ) {
						giSelection = 0;
					}
					break;
				} // end switch()
			}
			if( _bPaint ) {
				cWorld.clearScreen( gl );
				int yIni=189;
				if (yIni<0) yIni=0;
				// This screen fills no TshiftYFont entries and has no touch handling.
				drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 4, 0, -1), 2, 1, 9,0, 0, 320, 14, 0, yIni, true );
				yIni+=14;
				int shiftYFont=drawGoodBarWithCenteredText(gl, "", 0,-1, 8, giSelection==0?2:1, giSelection==0?0xAA4444:0xC7D962, 320, 30, 0, yIni, false);
				drawGameString( gl , getTextoStatic( 3, 4, 1, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 0 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				yIni += 30;
				shiftYFont=drawGoodBarWithCenteredText(gl, "", 0, -1, 8, giSelection==1?2:1, giSelection==1?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				drawGameString( gl , getTextoStatic( 3, 4, 2, -1) , 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 1 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				if( giIterator > 1 ) {
					// Draw mariconada balon: &)
					drawImage( gl, Define.IMG_BALON_MARICON , 4, gMariconadaBalon[7]+15-8, 5 );
					drawImage( gl, Define.IMG_BALON_MARICON , 300, gMariconadaBalon[7]+15-8, 5 );
					
					// Draw arrows.
					cWorld.updateMariconadaFlechas();
					drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
					drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
				}
			}
			break;
			
		case State.HELP:
			// giSelection is the help page, shown from text entry giSelection + 1. Going forward
			// from the last page leaves through recoverLastState. For example, with 4 entries,
			// pages 0 to 2 are shown and reaching 3 exits.
			if( giIterator != 1 ) {
				switch (getInput()) {
				case Key.CANCEL:
					recoverLastState();
					return ;
					
				case Key.OK:
				case Canvas.RIGHT:
				case Canvas.DOWN:
				case Canvas.FIRE:
				case Canvas.KEY_NUM5:
				case Canvas.KEY_NUM6:
				case Canvas.KEY_NUM8:
					giSelection++;
					// Exit?
					if( giSelection >= Texts.gTextsStates[idioma][5].length-1 ) {
						playSound(Define.SND_ACTION,1);
						VibrationStart( 500 );
						recoverLastState();
						return ;
					}
					
					playSound(Define.SND_SELECTION,1);
					VibrationStart( 500 );
					break;
					
				case Canvas.UP:
				case Canvas.LEFT:
				case Canvas.KEY_NUM2:
				case Canvas.KEY_NUM4:
					playSound(Define.SND_SELECTION,1);
					VibrationStart( 500 );
					// Going back stops at the first page and does not wrap.
					giSelection--;
					if( giSelection < 0 ) {
						giSelection = 0;
					}
					break;
				}
			}
			if( _bPaint ) {
				cWorld.clearScreen( gl );
				drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 5, 0, -1) , 0, 1, 8,0, 0x448843, 320, 30, 0, 0, true );
				
				clearConstantRegion( gl, 2, 10 );

				// Formatted text: entries of <yShift>%<x>$<text>&, where x == -1 means wrapped text.
				String buf = getTextoStatic( 3, 5, giSelection+1, -1);
				// Text without any '&' is drawn wrapped at x 20, y 144.
				int indexTagFormatHelp = buf.indexOf( "&" );
				if( indexTagFormatHelp != -1 ) {
					int yTmpHelp = 144;
					int positionXNotCentered = -1;
					int extraYHeightShift = -1;

					while( buf.indexOf( "&" ) != -1 ) {
						// The number before '%' is added to y, and the number between '%' and '$'
						// is x. For x = -1, the text is wrapped at x 20 and y continues from the
						// returned value; otherwise it is one line and y moves down 8. For
						// example, "6%-1$A&12%40$B&" draws A wrapped at y 150, then B at x 40, 12
						// below where A ended. A malformed number throws NumberFormatException out
						// of updateMenu.
						extraYHeightShift = Integer.parseInt( buf.substring( 0, buf.indexOf( "%" ) ) );
						
						yTmpHelp += extraYHeightShift;
						positionXNotCentered = Integer.parseInt( buf.substring( buf.indexOf( "%" )+1, buf.indexOf( "$" ) ));
						
						if( positionXNotCentered == -1 ) {
							String s = buf.substring( buf.indexOf( "$" )+1, buf.indexOf( "&" ) );
							positionXNotCentered = 20;
							yTmpHelp = drawGameMultilineString( gl, s, positionXNotCentered, yTmpHelp, 320, 2, 1, false );
						}
						else {
							drawGameString( gl, buf.substring( buf.indexOf( "$" )+1, buf.indexOf( "&" ) ), positionXNotCentered, yTmpHelp, 2, -1 );
							yTmpHelp += 8;
						}

						// The consumed entry is dropped. Text after the last '&' is never drawn.
						buf = buf.substring(  buf.indexOf( "&" )+1, buf.length() );
					}
				}
				else {
					drawGameMultilineString( gl, buf, 20, 144, 320, 2, 1, false );
				}

				// Display arrows.
				cWorld.updateMariconadaFlechas();
				drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
				drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
			}

			if( GameScreenSoftkeyReleased( 0 ) ) {
				giSelection++;
				// Exit?
				if( giSelection >= Texts.gTextsStates[idioma][5].length-1 ) {
					playSound(Define.SND_ACTION,1);
					VibrationStart( 500 );
					recoverLastState();
					return ;
				}
				
				playSound(Define.SND_SELECTION,1);
				VibrationStart( 500 );
			}
			
			if( GameScreenSoftkeyReleased( 1 ) ) {
				recoverLastState();
				return ;
			}
			break;
			
		case State.OPTIONS:
			if( giIterator != 1 ) {
				switch (getInput()) {
				case Key.CANCEL:
					// Back goes to the pause state 13 while a world exists, and to the main menu
					// otherwise.
					if( gWorld == null ) {
						changeState( State.MENU );
						return ;
					}
					changeState( State.PAUSE_GAME );
					return ;
					
				case Key.OK:
				case Canvas.FIRE:
				case Canvas.KEY_NUM5:
					playSound(Define.SND_ACTION,1);
					VibrationStart( 500 );
					switch (giSelection) {
					case 0: // Music options.
						// Music is stopped before the flag flips, so nothing keeps playing after
						// sound is turned off.
						SndManager.StopMusic();
						SndManager.ms_bSound = !SndManager.ms_bSound;
						return ;
					case 1: // Control options.
						changeState( State.CONTROL_SYSTEM );
						return ;
					case 2: // Language options.
						// Switches between languages 0 and 1 and saves the choice right away.
						idioma=(idioma+1)%2;
						RecordLanguage.openLanguage();
						RecordLanguage.writeLanguage(""+idioma);
						RecordLanguage.closeLanguage();
						return ;
					case 3: // Vibration options.
						vibration=!vibration;
						return ;
					default:
						return ;
					}
					
				case Canvas.UP:
				case Canvas.LEFT:
				case Canvas.KEY_NUM2:
				case Canvas.KEY_NUM4:
					playSound(Define.SND_SELECTION,1);
					VibrationStart( 500 );
					giSelection--;
					// Row 3 (vibration) exists only when vibration is supported, so the wrap limit
					// is 3 or 2.
					if( giSelection < 0 ) {
						if( VIBRATION_SUPPORTED ) {
							giSelection = 3;
						}
						else {
							giSelection = 2;
						}
					}
					cWorld.resetMariconadaBalon( false );
					break;
					
				case Canvas.RIGHT:
				case Canvas.DOWN:
				case Canvas.KEY_NUM6:
				case Canvas.KEY_NUM8:
					{
						playSound(Define.SND_SELECTION,1);
						VibrationStart( 500 );
						giSelection++;
						int tope;
						if( VIBRATION_SUPPORTED ) {
							tope = 3;
						}
						else {
							tope = 2;
						}
						if( giSelection > tope ) {
							giSelection = 0;
						}
						cWorld.resetMariconadaBalon( false );
						break;
					}
				} // end switch()
			}
			if( _bPaint ) {
				cWorld.clearScreen( gl );
				int yIni=189;
				if (yIni<0) yIni=0;
				drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 6, 0, -1) , 2, 1, 9,0, 0x448843, 320, 14, 0, yIni, true );
				yIni+=14;
				int shiftYFontS=drawGoodBarWithCenteredText(gl, "", 0,-1, 8, giSelection==0?2:1, giSelection==0?0xAA4444:0xC7D962, 320, 30, 0, yIni, false);
				if( TshiftYFont[0] == 0 ) {
					TshiftYFont[0] = yIni+shiftYFontS;
				}
				
				drawGameString( gl, getTextoStatic(3, 6, 3, -1), 320 / divisor, yIni+shiftYFontS,  0 , alineacion );
				// The current value is drawn right-aligned at x 316, using text entry 1 when sound
				// is on and 2 when it is off.
				drawGameString( gl, getTextoStatic( 3, 6, SndManager.ms_bSound?1:2, -1), 316, yIni+shiftYFontS,  2 , 2 );
				if( giSelection == 0 ) {
					gMariconadaBalon[7] = (short)yIni;
				}

				yIni += 30;
				int shiftYFont=drawGoodBarWithCenteredText( gl , "", 0,-1, 8, giSelection==1?2:1, giSelection==1?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[1] == 0 ) {
					TshiftYFont[1] = yIni+shiftYFont;
				}
				drawGameString( gl, getTextoStatic( 3, 6, 5, -1),  320 / divisor, yIni+shiftYFont,  0 , alineacion);
				// Only the first two characters of the control mode's label are shown as its
				// value.
				if (gControlSystemMode)
				drawGameString( gl, getTextoStatic( 2, 3, 1, -1).substring( 0, 2 ), 316, yIni+shiftYFont,  2 , 2 );
				else
				drawGameString( gl, getTextoStatic( 2, 3, 2, -1).substring( 0, 2 ), 316, yIni+shiftYFont,  2 , 2 );
				if( giSelection == 1 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				yIni += 30;
				shiftYFontS=drawGoodBarWithCenteredText(gl, "", 0,-1, 8, giSelection==2?2:1, giSelection==2?0xAA4444:0xC7D962, 320, 30, 0, yIni, false);
				if( TshiftYFont[2] == 0 ) {
					TshiftYFont[2] = yIni+shiftYFontS;
				}
				drawGameString( gl, Texts.gsNews[idioma][0],  320 / divisor, yIni+shiftYFontS,  0 , alineacion);
				// Entry 14 of gsNews is the current language's value text. Vibration uses entry 3
				// as its label and 4 or 5 as its value.
				drawGameString( gl, Texts.gsNews[idioma][0+14],  316, yIni+shiftYFontS,  2 , 2);
				if( giSelection == 2 ) {
					gMariconadaBalon[7] = (short)yIni;
				}

				if (VIBRATION_SUPPORTED) {
				yIni += 30;
				int shiftYFontV=drawGoodBarWithCenteredText(gl, "", 0,-1, 8, giSelection==3?2:1, giSelection==3?0xAA4444:0xC7D962, 320, 30, 0, yIni, false);
				if( TshiftYFont[3] == 0 ) {
					TshiftYFont[3] = yIni+shiftYFontV;
				}
				drawGameString( gl, Texts.gsNews[idioma][0+3],  320 / divisor, yIni+shiftYFontV,  0 , alineacion);
				drawGameString( gl, Texts.gsNews[idioma][0+3+(vibration?1:2)],  316, yIni+shiftYFontV,  2 , 2);
				if( giSelection == 3 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				}
				// Draw mariconada balon: &)
				drawImage( gl, Define.IMG_BALON_MARICON , 4, gMariconadaBalon[7]+15-8, 5 );

				// Draw arrows.
				cWorld.updateMariconadaFlechas();
				drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
				drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
			}
			
			if( GameScreenTouched( 0, TshiftYFont[0], 320, TshiftYFont[1], false, true ) ) {
				giSelection=0;
			}
			
			if( GameScreenTouched( 0, TshiftYFont[1], 320, TshiftYFont[1+1], false, true ) ) {
				giSelection=1;
			}
			if( VIBRATION_SUPPORTED ) {
				if( GameScreenTouched( 0, TshiftYFont[2], 320, TshiftYFont[3], false, true ) ) {
					giSelection=2;
				}
				
				if( GameScreenTouched( 0, TshiftYFont[3], 320, TshiftYFont[3]+30, false, true ) ) {
					giSelection=3;
				}
			}
			else if( GameScreenTouched( 0, TshiftYFont[2], 320, TshiftYFont[2]+30, false, true ) ) {
				giSelection=2;
			}
			
			// Releasing in a band does the same as confirming that row with the keys.
			if( GameScreenTouchedReleased( 0, TshiftYFont[0], 320, TshiftYFont[1] ) ) {
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				giSelection=0;
				SndManager.StopMusic();
				SndManager.ms_bSound = !SndManager.ms_bSound;
				return ;

			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[1], 320, TshiftYFont[1+1] ) ) {
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				giSelection=1;
				changeState( State.CONTROL_SYSTEM );
				return ;

			}
			
			if( VIBRATION_SUPPORTED ) {
				if( GameScreenTouchedReleased( 0, TshiftYFont[2], 320, TshiftYFont[3] ) ) {
					playSound(Define.SND_ACTION,1);
					VibrationStart( 500 );
					giSelection=2;
					idioma=(idioma+1)%2;
					RecordLanguage.openLanguage();
					RecordLanguage.writeLanguage(""+idioma);
					RecordLanguage.closeLanguage();		
					
					return ;
				}
				
				if( GameScreenTouchedReleased( 0, TshiftYFont[3], 320, TshiftYFont[3]+30 ) ) {
					playSound(Define.SND_ACTION,1);
					VibrationStart( 500 );
					giSelection=3;
					vibration=!vibration;
					return ;
				}
			}
			else if( GameScreenTouchedReleased( 0, TshiftYFont[2], 320, TshiftYFont[2]+30 ) ) {
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				giSelection=2;
				idioma=(idioma+1)%2;
				RecordLanguage.openLanguage();
				RecordLanguage.writeLanguage(""+idioma);
				RecordLanguage.closeLanguage();		
				
				return ;
			}
			
			if( GameScreenSoftkeyReleased( 0 ) ) {
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				switch (giSelection) {
				case 0: // Music options.
					SndManager.StopMusic();
					SndManager.ms_bSound = !SndManager.ms_bSound;
					break;
				case 1: // Control options.
					changeState( State.CONTROL_SYSTEM );
					break;
				case 2: // Language options.
					idioma=(idioma+1)%2;
					RecordLanguage.openLanguage();
					RecordLanguage.writeLanguage(""+idioma);
					RecordLanguage.closeLanguage();		
					
					return ;
				case 3: // Vibration options.
					playSound(Define.SND_ACTION,1);
					VibrationStart( 500 );
					giSelection=3;
					vibration=!vibration;
				}
				
				return ;
			}
			
			if( GameScreenSoftkeyReleased( 1 ) ) {
				if( gWorld == null ) {
					changeState( State.MENU );
					return ;
				}
				changeState( State.PAUSE_GAME );
				return ;
			}
			break;
			
		case State.SETUP_KEYS:
			if( giIterator != 1 ) {
				// The top of the method raises 1 to 2, and this puts it back to 1, so the state
				// stays in the input phase. Once all three keys are set, giIterator = 2 makes the
				// next call reach 3 and start saving.
				if( giIterator == 2 ) {
					giIterator = 1;
					int keyCodeSetUp = getInput();
					if( keyCodeSetUp != Key.NONE ) {
						// Digit keys 1-9 cannot be assigned; a key can hold only one action.
						switch (giSelection) {
						case 0:
							if( keyCodeSetUp < Canvas.KEY_NUM1 || keyCodeSetUp > Canvas.KEY_NUM9 ) {
								giKeyACTION = keyCodeSetUp;
							}
							else {
								keyCodeSetUp = Key.NONE;
							}
							break;
							
						case 1:
							if( ( keyCodeSetUp < Canvas.KEY_NUM1 || keyCodeSetUp > Canvas.KEY_NUM9 ) && giKeyACTION != keyCodeSetUp ) {
								giKeyPAUSE = keyCodeSetUp;
							}
							else {
								keyCodeSetUp = Key.NONE;
							}
							break;
							
						case 2:
							if( ( keyCodeSetUp < Canvas.KEY_NUM1 || keyCodeSetUp > Canvas.KEY_NUM9 ) && giKeyACTION != keyCodeSetUp && giKeyPAUSE != keyCodeSetUp ) {
								giKeyCANCEL = keyCodeSetUp;
							}
							else {
								keyCodeSetUp = Key.NONE;
							}
							break;
						} // end switch()
						
						// A rejected key leaves giSelection unchanged, so the same prompt is asked
						// again.
						if( keyCodeSetUp != Key.NONE ) {
							giSelection++;
							if( giSelection > 2 ) {
								giIterator = 2;
								resetLoadingBar();
							}
						}
					}
				}
				else {
					// Saving is split over three calls, two records each, and then the previous
					// state is restored on the following call.
					switch( giIterator ) {
					case 3:
						writeConfigurationData( 1 );
						writeConfigurationData( 2 );
						break;
						
					case 4:
						writeConfigurationData( 3 );
						writeConfigurationData( 4 );
						break;
						
					case 5:
						writeConfigurationData( 5 );
						writeConfigurationData( 6 );
						break;
						
					default:
						recoverLastState();
						return ;
					} // end switch()
				}
			}
			
			if( _bPaint ) {
				// The prompt is painted only in the input phase. While saving, the loading screen
				// is shown.
				if( giIterator == 1 ) {
					cWorld.clearScreen( gl );
					int yIni=204;
					
					drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 7, 0, -1) , 2, 1, 9,0, 0x448843, 320, 14, 0, yIni, false );
					yIni+=14;
					drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 7, giSelection+1, -1) , 0, 1, 8, 1, 0xC7D962, 320, 30, 0, yIni, false );
					break;
				}
				renderLoadingScreen( gl, 4, 0, true, getTextoStatic(4, 3,-1,-1) );
			}
			break;
			
		case State.CONTROL_SYSTEM:
			// Starts on the row of the current control mode: true is row 0.
			if( giIterator == 1 ) { // First execution???
				giSelection = (byte)(gControlSystemMode?0:1);
			}
			else if( giIterator == 2 ) {
				// Same scheme as state 7: the counter is held at 1 while input is awaited.
				giIterator = 1;
				switch (getInput()) {
				case Key.CANCEL:
					changeState( State.OPTIONS );
					return ;
					
				case Key.OK:
				case Canvas.FIRE:
				case Canvas.KEY_NUM5:
					playSound(Define.SND_ACTION,1);
					VibrationStart( 500 );
					
					switch (giSelection) {
					case 0:
						gControlSystemMode = true;
						break;
						
					case 1:
						gControlSystemMode = false;
						break;
					} // end switch()
					
					// giIterator = 2 makes the next call reach 3, write the configuration over
					// three calls, and then return to state 6.
					giIterator = 2;
					resetLoadingBar();
					return ;
					
				case Canvas.UP:
				case Canvas.LEFT:
				case Canvas.KEY_NUM2:
				case Canvas.KEY_NUM4:
					playSound(Define.SND_SELECTION,1);
					VibrationStart( 500 );
					giSelection--;
					if( giSelection < 0 ) {
						giSelection = 1;
					}
					cWorld.resetMariconadaBalon( false );
					break;
					
				case Canvas.RIGHT:
				case Canvas.DOWN:
				case Canvas.KEY_NUM6:
				case Canvas.KEY_NUM8:
					playSound(Define.SND_SELECTION,1);
					VibrationStart( 500 );
					giSelection++;
					if( giSelection > 1 ) {
						giSelection = 0;
					}
					cWorld.resetMariconadaBalon( false );
					break;
				} // end switch()
			}
			else {
				switch( giIterator ) {
				case 3:
					writeConfigurationData( 1 );
					writeConfigurationData( 2 );
					break;
					
				case 4:
					writeConfigurationData( 3 );
					writeConfigurationData( 4 );
					break;
					
				case 5:
					writeConfigurationData( 5 );
					writeConfigurationData( 6 );
					break;
					
				default:
					changeState( State.OPTIONS );
					return ;
				} // end switch()
			}

			if( _bPaint ) {
				if( giIterator == 1 ) {
					cWorld.clearScreen( gl );
					int yIni=14;
					
					drawGoodBarWithCenteredText( gl , getTextoStatic( 2, 3, 0, -1) , 2, 1, 9,0, 0x448843, 320, 14, 0, yIni, true );
					yIni+=14;
					int shiftYFont=drawGoodBarWithCenteredText( gl , "", 0, 1, 8, giSelection==0?2:1, giSelection==0?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
					if( TshiftYFont[0] == 0 ) {
						// 28 is the first row's y (14 + 14) and 58 the second's (28 + 30), so the
						// cached values match yIni + shift as on the other screens.
						TshiftYFont[0] = shiftYFont+28;
					}
					drawGameString( gl, getTextoStatic( 2, 3, 1, -1), 320 / divisor, shiftYFont+28,  0 , alineacion );
					if( giSelection == 0 ) {
						gMariconadaBalon[7] = (short)yIni;
					}
					
					yIni += 30;
					shiftYFont=drawGoodBarWithCenteredText( gl , "", 0, 1, 8, giSelection==1?2:1, giSelection==1?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
					if( TshiftYFont[1] == 0 ) {
						TshiftYFont[1] = shiftYFont+58;
					}
					drawGameString( gl, getTextoStatic( 2, 3, 2, -1), 320 / divisor, shiftYFont+58,  0 , alineacion );
					if( giSelection == 1 ) {
						gMariconadaBalon[7] = (short)yIni;
					}
					
					clearConstantRegion( gl, 5, 10 );
					// Description of the highlighted mode, drawn at y 288.
					drawGameMultilineString( gl, getTextoStatic( 2, 3, giSelection==0?3:4, -1), 20, 288, 320, 2, 1, false );
				}
				else {
					renderLoadingScreen( gl, 4, 0, true, getTextoStatic(4, 3,-1,-1) );
				}

				if( giIterator == 1 ) {
					// Draw mariconada balon: &)
					drawImage( gl, Define.IMG_BALON_MARICON , 4, gMariconadaBalon[7]+15-8, 5 );
					drawImage( gl, Define.IMG_BALON_MARICON , 300, gMariconadaBalon[7]+15-8, 5 );

					// Draw arrows.
					cWorld.updateMariconadaFlechas();
					drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
					drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
				}
			}
			
			// The break ends this call after a touch, so no release is tested in the same call.
			if( GameScreenTouched( 0, TshiftYFont[0], 320, TshiftYFont[1], false, true ) ) {
				playSound(Define.SND_SELECTION,1);
				VibrationStart( 500 );
				giSelection=0;
				cWorld.resetMariconadaBalon( false );
				break;
			}
			
			if( GameScreenTouched( 0, TshiftYFont[1], 320, TshiftYFont[1]+30, false, true ) ) {
				playSound(Define.SND_SELECTION,1);
				VibrationStart( 500 );
				giSelection=1;
				cWorld.resetMariconadaBalon( false );
				break;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[0], 320, TshiftYFont[1] ) ) {
				giSelection=0;
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				switch (giSelection) {
				case 0:
					gControlSystemMode = true;
					break;
					
				case 1:
					gControlSystemMode = false;
					break;
				} // end switch()
				
				giIterator = 2;
				resetLoadingBar();
				return ;

			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[1], 320, TshiftYFont[1]+30 ) ) {
				giSelection=1;
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				switch (giSelection) {
				case 0:
					gControlSystemMode = true;
					break;
					
				case 1:
					gControlSystemMode = false;
					break;
				} // end switch()
				
				giIterator = 2;
				resetLoadingBar();
				return ;

			}
			

			if( GameScreenSoftkeyReleased( 0 ) ) {
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				switch (giSelection) {
				case 0:
					gControlSystemMode = true;
					break;
					
				case 1:
					gControlSystemMode = false;
					break;
				} // end switch()
				
				giIterator = 2;
				resetLoadingBar();
				return ;
			}
			
			if( GameScreenSoftkeyReleased( 1 ) ) {
				changeState( State.OPTIONS );
				return ;
			}
			break;
			
		case State.CREDITS:
			switch (0) {				
			case 0:
				if( giIterator == 1 ) { // First execution???
					giSelection = 0;
					// Input is cleared on entry so a key held from the previous screen is not read
					// here.
					resetInput();
				}
				else {
					
					int keyCodeTmmp = getInput();
					switch( keyCodeTmmp )
					{	
					case Key.CANCEL:
						playSound(Define.SND_ACTION,1);
						VibrationStart( 500 );
						changeState( State.MENU );
						return ;
																
					case Key.OK:
					case Canvas.RIGHT:
					case Canvas.DOWN:
					case Canvas.FIRE:
					case Canvas.KEY_NUM5:
					case Canvas.KEY_NUM6:
					case Canvas.KEY_NUM8:
						// With the team pages unlocked, these keys page forward and leave for the
						// main menu after the last page.
						if( gEnableTeam )
						{									 
							playSound(Define.SND_SELECTION,1);
							VibrationStart( 500 );
							giSelection++;
							if( giSelection >= Texts.gTextsStates[idioma][9].length-1-3 ) {
								playSound(Define.SND_ACTION,1);
								VibrationStart( 500 );
								changeState( State.MENU ); 
								return ;	
							}
							
							playSound(Define.SND_SELECTION,1);
							VibrationStart( 500 );
							break;
						}
						
						// While locked, any of these keys throws away a partly typed sequence, and
						// the confirm keys return to the main menu.
						if (gKeyCodesTeam!=null)
						{
							gKeyCodesTeam.removeAllElements();
							gKeyCodesTeam=null;									
						}								
						
						switch (keyCodeTmmp)
						{			
						case Key.OK:
						case Canvas.FIRE:
						case Canvas.KEY_NUM5:									
							changeState( State.MENU );
							return ;
						}
						break;
						
					case Canvas.UP:
					case Canvas.LEFT:
					case Canvas.KEY_NUM2:
					case Canvas.KEY_NUM4:
						if( gEnableTeam )
						{																
							playSound(Define.SND_SELECTION,1);
							VibrationStart( 500 );
							giSelection--;
							if( giSelection < 0 ) {
								giSelection = 0;
							}
						}
						if (gKeyCodesTeam!=null)
						{
							gKeyCodesTeam.removeAllElements();
							gKeyCodesTeam=null;											
						}
						break;
						
					// Key sequence 1-3-7-9-0 enables the team pages.
					case Canvas.KEY_NUM0:
					case Canvas.KEY_NUM1:
					case Canvas.KEY_NUM3:
					case Canvas.KEY_NUM7:
					case Canvas.KEY_NUM9:
						// A sequence can only start with 49; other digits are ignored while none
						// is pending. The Vector size tells how many digits matched, and a wrong
						// digit throws the whole sequence away.
						if (gKeyCodesTeam==null)
						{
							if (keyCodeTmmp==Canvas.KEY_NUM1)
							{
								gKeyCodesTeam=new Vector();													
								gKeyCodesTeam.addElement(new Integer(keyCodeTmmp));
							}
							break;
						}
						
						switch (gKeyCodesTeam.size())
						{
						case 1:
							if ( keyCodeTmmp==Canvas.KEY_NUM3)
							gKeyCodesTeam.addElement(new Integer(keyCodeTmmp));													
							else
							{
								gKeyCodesTeam.removeAllElements();
								gKeyCodesTeam=null;														
							}
							break;
							
						case 2:
							if (keyCodeTmmp==Canvas.KEY_NUM7)
							gKeyCodesTeam.addElement(new Integer(keyCodeTmmp));													
							else
							{
								gKeyCodesTeam.removeAllElements();
								gKeyCodesTeam=null;														
							}
							break;

						case 3:
							if (keyCodeTmmp==Canvas.KEY_NUM9)
							gKeyCodesTeam.addElement(new Integer(keyCodeTmmp));
							else
							{
								gKeyCodesTeam.removeAllElements();
								gKeyCodesTeam=null;														
							}
							break;
							
						case 4:
							if (keyCodeTmmp==Canvas.KEY_NUM0)
							{
								playSound(Define.SND_VICTORIA,1);
								VibrationStart( 500 );
								gEnableTeam=true;
								gKeyCodesTeam.removeAllElements();
								gKeyCodesTeam=null;														
							}
							else
							{
								gKeyCodesTeam.removeAllElements();
								gKeyCodesTeam=null;														
							}
							break;												
						}
						break;
					}
				}
				if( _bPaint )
				{						
					if( gEnableTeam )
					{							
						cWorld.clearScreen( gl );
						drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 9, 0, -1), 0, 1, 8, 0, 0x448843, 320, 30, 0, 0, true );
						
						clearConstantRegion( gl, 2, 10 );
						drawGameMultilineString( gl, getTextoStatic( 3, 9, giSelection+1, -1), 20, 144, 320, 2, 1, false );
						
						// Display arrows.
						cWorld.updateMariconadaFlechas();
						drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
						drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
						
					}
					else
					{			
						cWorld.clearScreen( gl );						
						int yIni=0;						
						drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 9, 0, -1) , 0, 1, 8, 0, 0x448843, 320, 30, 0, 0, true );
						yIni+=31;
						
						clearConstantRegionFixed( gl, yIni, 449, 0, 319 );
						yIni+=48;
					
						// The locked page shows the last three entries of the language's text list
						// at y 79, 223 and 367, below the bar and inside the cleared area from 31
						// to 449.
						drawGameMultilineString( gl,getTextoStatic(3, 9,  Texts.gTextsStates[idioma][9].length-3 , -1), 20, yIni , 320, 2, 1 , true);
						yIni+=144;
						drawGameMultilineString( gl,getTextoStatic(3, 9,  Texts.gTextsStates[idioma][9].length-2 , -1), 20, yIni , 320, 2, 1 , true);
						yIni+=144;
						drawGameMultilineString( gl,getTextoStatic(3, 9,  Texts.gTextsStates[idioma][9].length-1 , -1), 20, yIni , 320, 2, 1 , true);
					}							
				}
				
				// Either softkey returns to the main menu.
				if( GameScreenSoftkeyReleased( 0 ) || GameScreenSoftkeyReleased( 1 ) ) {
					playSound(Define.SND_ACTION,1);
					VibrationStart( 500 );
					changeState( State.MENU );
					return ;
				}
				break;
				
			case 1:
				
				if( giIterator == 1 ) { // First execution???
					giSelection = 0;
					loadImage( Define.IMG_ABOUT_C_C );
					resetInput();
				}
				else {
					switch (getInput()) {
					case Key.CANCEL:
						freeImage(Define.IMG_ABOUT_C_C);
						changeState( State.MENU );
						return ;
					case Key.OK:
					case Canvas.FIRE:
						freeImage(Define.IMG_ABOUT_C_C);
						changeState( State.MENU );
						return ;
					} // end switch()
				}
				
				if( _bPaint ) {
					gl.setColor( 0x0997D2 );
					gl.fillRect( 0, 0, 320, 480 );
					
					drawImage(gl, Define.IMG_ABOUT_C_C, 0,0,0);
				}
				break;
				
			case 2:			
				if( giIterator != 1 ) {
					switch (getInput()) {
					case Key.CANCEL:
						changeState( State.MENU );
						return ;
						
					case Key.OK:
					case Canvas.RIGHT:
					case Canvas.DOWN:
					case Canvas.FIRE:
					case Canvas.KEY_NUM5:
					case Canvas.KEY_NUM6:
					case Canvas.KEY_NUM8:
						playSound(Define.SND_SELECTION,1);
						VibrationStart( 500 );
						giSelection++;
						//Exit?
						if( giSelection >= Texts.gTextsStates[9].length-4 ) {
							playSound(Define.SND_ACTION,1);
							VibrationStart( 500 );
							changeState( State.MENU ); 
							return ;
						}
						
						playSound(Define.SND_SELECTION,1);
						VibrationStart( 500 );
						break;
						
					case Canvas.UP:
					case Canvas.LEFT:
					case Canvas.KEY_NUM2:
					case Canvas.KEY_NUM4:
						playSound(Define.SND_SELECTION,1);
						VibrationStart( 500 );
						giSelection--;
						if( giSelection < 0 ) {
							giSelection = 0;
						}
						break;
					} // end switch()
				}
				if( _bPaint ) {
					cWorld.clearScreen( gl );
					drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 9, 0, -1), 0, 1, 8, 0, 0x448843, 320, 30, 0, 0, true );
								
					clearConstantRegion( gl, 2, 10 );
					drawGameMultilineString( gl, getTextoStatic( 3, 9, giSelection+1, -1), 20, 144, 320, 2, 1, false );
					
					// Display arrows.
					cWorld.updateMariconadaFlechas();
					drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
					drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
				}
				break;
				
			default:
				break;
			} // end sub-switch()
			break;
			
			
		case State.ENDED:
			if( giIterator == 1 ) { // First execution???
				resetInput();
			}
			else {
				switch (getInput()) {
				case Key.CANCEL:
					recoverLastState();
					return ;
					
				case Key.OK: // Boton central
				case Canvas.FIRE:
				case Canvas.KEY_NUM5:
					playSound(Define.SND_ACTION,1);
					VibrationStart( 500 );
					// Row 0 changes to state -1, and row 1 restores the previous state.
					if( giSelection == 0 ) {
						changeState( State.EXIT_APPLICATION );
						return ;
					}
					
					recoverLastState();
					return ;
					
				case Canvas.UP:
				case Canvas.LEFT:
				case Canvas.KEY_NUM2:
				case Canvas.KEY_NUM4:
					playSound(Define.SND_SELECTION,1);
					VibrationStart( 500 );
					giSelection = 0;
					cWorld.resetMariconadaBalon( false );
					break;
					
				case Canvas.RIGHT:
				case Canvas.DOWN:
				case Canvas.KEY_NUM6:
				case Canvas.KEY_NUM8:
					playSound(Define.SND_SELECTION,1);
					VibrationStart( 500 );
					giSelection = 1;
					cWorld.resetMariconadaBalon( false );
					break;
				} // end switch()
			}
			
			if( _bPaint ) {
				cWorld.clearScreen( gl );
				// Header at 189, rows at 203 and 233.
				int yIni=189;
				if (yIni<0) yIni=0;
				drawGoodBarWithCenteredText( gl , getTextoStatic( 3, 10, 0, -1), 2, 1, 9,0, 0x448843, 320, 14, 0, yIni, true );
				yIni+=14;
				int shiftYFont=drawGoodBarWithCenteredText( gl , "", 0, -1, 8, giSelection==0?2:1, giSelection==0?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[0] == 0 ) {
					TshiftYFont[0] = yIni+shiftYFont;
				}
				
				drawGameString( gl, getTextoStatic( 3, 10, 1, -1), 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				if( giSelection == 0 ) {
					gMariconadaBalon[7] = (short)yIni;
				}
				
				yIni += 30;
				shiftYFont = drawGoodBarWithCenteredText( gl , "", 0, -1, 8, giSelection==1?2:1, giSelection==1?0xAA4444:0xC7D962, 320, 30, 0, yIni, false );
				if( TshiftYFont[1] == 0 ) {
					TshiftYFont[1] = yIni+shiftYFont;
				}
				drawGameString( gl, getTextoStatic( 3, 10, 2, -1), 320 / divisor, yIni+shiftYFont,  0 , alineacion );
				
				if( giSelection == 1 ) {
					gMariconadaBalon[7] = (short)yIni;
				}

				// Draw mariconada balon: &)
				drawImage( gl, Define.IMG_BALON_MARICON , 4, gMariconadaBalon[7]+15-8, 5 );
				drawImage( gl, Define.IMG_BALON_MARICON , 300, gMariconadaBalon[7]+15-8, 5 );
				
				// Display arrows.
				cWorld.updateMariconadaFlechas();
				drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
				drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
			}
			
			if( GameScreenTouched( 0, TshiftYFont[0], 320, TshiftYFont[1], false, true ) ) {
				giSelection=0;
			}
			
			if( GameScreenTouched( 0, TshiftYFont[1], 320, TshiftYFont[1]+30, false, true ) ) {
				giSelection=1;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[0], 320, TshiftYFont[1] ) ) {
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				giSelection=0;
				changeState( State.EXIT_APPLICATION );
				return ;
			}
			
			if( GameScreenTouchedReleased( 0, TshiftYFont[1], 320, TshiftYFont[1]+30 ) ) {
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				giSelection=1;
				recoverLastState();
				return ;
			}
			
			if( GameScreenSoftkeyReleased( 0 ) ) {
				if( giSelection == 0 ) {
					changeState( State.EXIT_APPLICATION );
				}
				else {
					recoverLastState();
				}
			}
			
			if( GameScreenSoftkeyReleased( 1 ) ) {
				recoverLastState();
				return ;
			}
			break;
			
		case State.PAUSE_GAME:
			switch (getInput()) {
			case Key.OK:
			case Canvas.FIRE:
			case Canvas.KEY_NUM5:
				playSound(Define.SND_ACTION,1);
				VibrationStart( 500 );
				// Row 0 resumes with state 12 and clears input. Row 1 opens options and row 2
				// opens help. Row 3 drops the world and goes to the main menu with gStatePenalty
				// -2. Row 4 goes to state 10.
				switch (giSelection) {
				case 0:
					changeState( State.RUN_GAME_FOOTBALL );
					resetInput();
					return ;
					
				case 1:
					changeState( State.OPTIONS );
					return ;
					
				case 2:
					changeState( State.HELP );
					return ;
					
				case 3:
					gWorld = null;
					changeState( State.MENU );
					gStatePenalty=-2;
					return ;
					
				case 4:
					changeState( State.ENDED );
					return ;
				}
				break;
				
			case Canvas.UP:
			case Canvas.LEFT:
			case Canvas.KEY_NUM2:
			case Canvas.KEY_NUM4:
				giSelection--;
				// The selection wraps over the pause entries of the current language.
				if( giSelection < 0 ) {
					giSelection = (byte)(Texts.gTextsPause[idioma].length-1);
				}
				playSound(Define.SND_SELECTION,1);
				VibrationStart( 500 );
				break;
				
			case Canvas.RIGHT:
			case Canvas.DOWN:
			case Canvas.KEY_NUM6:
			case Canvas.KEY_NUM8:
				giSelection++;
				if( giSelection >= Texts.gTextsPause[idioma].length ) {
					giSelection = 0;
				}
				playSound(Define.SND_SELECTION,1);
				VibrationStart( 500 );
				break;
			} // end switch()
			
			if( _bPaint ) {
				gl.setClip( 0, 0, 320, 480 );
				gl.setColor( 0x0997D2 );
				gl.fillRect( 0, 0, 320, 480 );
				int yIni=226;
				// Only the highlighted pause entry is drawn, as one bar at y 226, and the arrows
				// cycle through the entries.
				drawGoodBarWithCenteredText( gl , getTextoStatic( 1, giSelection, -1, -1), 0, 1, 8, 0,  0x448843, 320, 30, 0, yIni, true );

				// Display arrows.
				cWorld.updateMariconadaFlechas();
				drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[4], gMariconadaFlechas[5], gMariconadaFlechas[0]==0?3:1 );
				drawImage( gl, Define.IMG_MISCELANEA, gMariconadaFlechas[6], gMariconadaFlechas[7], gMariconadaFlechas[0]==0?2:0 );
			}
			
			// Touch zones post key codes handled by this state: x 0 to 64 posts 52 (previous), x
			// 256 to 320 posts 54 (next), and the middle posts -6 (confirm). Each zone runs from
			// the top down to the touch-icon strip.
			int Heightvirtual = 480;
			if( GameScreenSoftkeyReleased( 0 ) )
			{
				gTheGame.keyPressed(Key.OK);
			}
			System.out.println( "Izquierda" );
			if( GameScreenTouched( 0, 0, 64, Heightvirtual-TOUCH_ICON_SIZE_Y, false, true ) ) {
				gTheGame.keyPressed(Canvas.KEY_NUM4);
			}
			
			System.out.println( "Derecha" );
			if( GameScreenTouched( 256, 0, 320, Heightvirtual-TOUCH_ICON_SIZE_Y, false, true ) ) {
				gTheGame.keyPressed(Canvas.KEY_NUM6);
			}
			
			System.out.println( "Centro" );
			if( GameScreenTouched( 64, 0, 256, Heightvirtual-TOUCH_ICON_SIZE_Y, false, true ) ) {
				gTheGame.keyPressed(Key.OK);
			}
			break;

		} // end switch()
		// Softkey icons are painted after the state's own drawing so they sit on top. A state that
		// returned earlier gets none in that call. Init shows them only after its step passes
		// 7, state 7 never shows them, and pause shows only one.
		switch (gState) {
		case State.LOAD_MENU:
			if( ms_iInitState > 7 ) {
				paintChinoOk( gl );
			}
			break;

		case State.SETUP_KEYS:
			break;

		case State.PAUSE_GAME:
			if( giIterator > 0 ) {
				paintChinoOk( gl );
			}
			break;
			
		default:
			if( giIterator > 0 ) {
				paintChinoOk( gl );
				paintChinoBack( gl );
			}
			break;
		} // end switch()
	}


    /**
     * The goal banner is centred on (160,240). Flags are placed 2 px either side of the centre,
     * the left one assuming a frame 16 px wide.
     */
    static void showGoalInGame(Graphics gl,boolean activeGool, byte indexTeamA,byte scoreTeamA, byte indexTeamB,byte scoreTeamB)
    {
    	int yIni;
        if(activeGool)
        {
        	System.out.println("gool 25");
            int   scoWidth = gImages[Define.IMG_CARATULA_SHOW_GOOL].getWidth();
            int scoHeight = gImages[Define.IMG_CARATULA_SHOW_GOOL].getHeight();
            int   xIni = 160-(scoWidth/2);
                yIni = 240-(scoHeight/2);
            drawImage(gl, Define.IMG_CARATULA_SHOW_GOOL, xIni,yIni , 0);
            //FOTO EQUIPO EN VEZ DE FONT
            int xFlagOne=xIni+(scoWidth/2) - 16-2;
            drawImage(gl, Define.IMG_SMALL_FLAGS, xFlagOne,
                    yIni+26, indexTeamA);
            int xFlagTwo=xIni+(scoWidth/2)+2;
            drawImage(gl, Define.IMG_SMALL_FLAGS,xFlagTwo ,
                    yIni+26, indexTeamB);
            stringSize(""+scoreTeamA,6);
            drawGameString(gl,""+scoreTeamA,(xIni+(scoWidth/2))-48,
                yIni+26, 0,-1);

            int sizeTemp=stringSize(""+scoreTeamB,6);
            drawGameString(gl,""+scoreTeamB,32+(xIni+(scoWidth/2))+(sizeTemp/2),
                yIni+26, 0,-1);

        	// Names longer than 7 characters keep the first 6 plus "."; for example, "ABCDEFGH"
        	// shows as "ABCDEF.".
        	if(gStringPlayerWidthBall.length()>7)
        	{
        		drawGameString(gl,""+gStringPlayerWidthBall.substring(0, 6)+".",xIni+2,
        				yIni+scoHeight-6-2, 2,-1);
        	}
        	else
        		drawGameString(gl,gStringPlayerWidthBall,xIni+2,
        				yIni+scoHeight-6-2, 2,-1);	
        	
            String minuteTmp=getTextoStatic(4, 6, -1, -1)+" "+gTimeMinutesCounter+" : "+gTimeSecondsCounter;
            sizeTemp=stringSize(minuteTmp,7);
        	drawGameString(gl,minuteTmp,xIni+scoWidth-(sizeTemp+2),
        				yIni+scoHeight-6-2, 2,-1);
        	
        }
        else
        {
        	// Without a goal, two bars 30 px high are drawn at y 416 and 448, leaving a 2 px gap.
        	yIni=416;
            drawGoodBarWithCenteredText(gl,getTextoStatic(6, indexTeamA, -1, -1)+" "+
            		scoreTeamA,
            	0,1, 8,1,13097314,320,30,
            	0, yIni,false);

            yIni=yIni+32;
            drawGoodBarWithCenteredText(gl,getTextoStatic(6, indexTeamB, -1, -1)+" "+
            		scoreTeamB,
            	0,1, 8,1,13097314,320,30,
            	0, yIni,false);

        }

        paintChinoOk(gl);
    }

    /**
     * File layout: one skipped byte, one frame-count byte per animation, then for each frame two
     * readInt values for position and two bytes for size. The target arrays must already be sized.
     * Bytes above 127 are stored as negative values, and a count above 127 reads as no frames. A
     * missing resource leaves is null.
     */
    static void readAnimationInfo(String file, int type,int animations)throws IOException
	{
		InputStream	is = gTheMIDlet.getClass().getResourceAsStream(file);
		final byte  TEMP = (byte) (is.read() & 0xFF);

		for(int i = 0; i < animations ; i++)
			gTotalFrameAnim[type][i] = (byte) (is.read() & 0xFF);

		for(int i = 0; i < animations; i++)
			for(int j = 0; j < gTotalFrameAnim[type][i]; j++)
			{
				gPosFrame[type][i][j][0]	= (short) readInt(is);
				gPosFrame[type][i][j][1]	= (short) readInt(is);
				gSizeFrame[type][i][j][0]	= (byte) (is.read() & 0xFF);
			    gSizeFrame[type][i][j][1]	= (byte) (is.read() & 0xFF);
			}
		is.close();
    }

    /**
     * Stops the music when leaving states 6 and 8 to 18 and records the old state. It then clears
     * the per-state counters, the timer, the touch history (set to -1) and the font shifts, so the
     * new state starts from zero.
     */
    static void changeStateFootball(byte newstate)
    {
    	//leaving one of these states stops the music
    	if((gStateFootball == StateFootball.PRESENTATION)||(gStateFootball == StateFootball.RUN)||(gStateFootball == StateFootball.RUN_SAQUE_INICIAL)||
    		(gStateFootball == StateFootball.RUN_FAULT)||(gStateFootball == StateFootball.RUN_PENALTY)||(gStateFootball == StateFootball.RUN_FUERA_DE_BANDA)||
    		(gStateFootball == StateFootball.RUN_CORNER)||(gStateFootball == StateFootball.RUN_SAQUE_DE_PUERTA)||(gStateFootball == StateFootball.RUN_GOAL)||
    		(gStateFootball == StateFootball.END_GAME)||(gStateFootball == StateFootball.PENALTIES)||(gStateFootball == StateFootball.SHOW_SCORERES))
    	{
    		SndManager.StopMusic();
    	}
    	gLastStateFootball=gStateFootball;
    	gStateFootball = newstate;
    	 giIterator 	= 0;
    	 giSelection 	= 0;
    	 gTimeAcum=0;

    	 cWorld.resetMariconadaBalon(true);
    	ms_iScreenTouched_X_ant = -1;
        ms_iScreenTouched_Y_ant = -1;
        for(int i=0;i<5;i++)
    		TshiftYFont[i]=0;
         
        } 

    /**
     * Returns true only when a world or ball existed, and only then does System.gc() run.
     * Tournament group, classification and tree data survive unless freeTournament is true.
     */
    static boolean freeRunGameFootball(boolean freeTournament)
	{
    	boolean output=false;
    	int i;
    	int idd;
    	freeImage(Define.IMG_COPA_DEL_MUNDO);
    	freeImage(Define.IMG_SMALL_FLAGS);
    	// Stadium and weather images are loaded only for run types below 2. Weather 0 has no
    	// image; other weathers sit at weather+50.
    	if(gTypeRunGameFootballSelected<2)
        {
    		idd = Define.IMG_TILE_ARRAY[cWorld.gSelectedStadium]+40;
    	   	freeImage(idd);
    	    if(cWorld.gSelectedWeather>0)
    	    	freeImage(cWorld.gSelectedWeather+50);
        }
    	else
    	{
    		freeImage(Define.IMG_TILE_MAP);
    	}
    	freeImage(Define.IMG_PUBLICITY1);
    	freeImage(Define.IMG_PUBLICITY2);
    	freeImage(Define.IMG_BALL);
    	freeImage(Define.IMG_FOOTBALL_PLAYER_TEAM_A);
    	freeImage(Define.IMG_FOOTBALL_PLAYER_TEAM_B);
    	freeImage(Define.IMG_FOOTBALL_GOALKEEPER_TEAM_A);
    	freeImage(Define.IMG_FOOTBALL_GOALKEEPER_TEAM_B);
    	freeImage(Define.IMG_FOOTBALL_PORTERIA_SOUTH);
    	freeImage(Define.IMG_FOOTBALL_PORTERIA_NORTH);


    	gTotalFrameAnim=null;
    	gSizeFrame=null;
    	gPosFrame=null;

    	gSomeoneMustWin							= false;
        gTypeRunGameFootballSelected=-1;
    	gModeTwoPlayers				= false;
    	gTeamControled=0;
        gScoreFootballGame				  =null;
        gSelectedTeamA=-1;
        gSelectedTeamB=-1;
        gSelectedAlineationA 			  = 5;
        gSelectedAlineationB 			  = 4;
        gIndexImageTeamA=-1;
        gIndexImageTeamB=-1;

        shiftOfAlineacionX=0;
        shiftOfAlineacionY=0;


        if(freeTournament)
    	{
        	gRound	= -1;
    		if(gTeamsGroup!=null)
    			gTeamsGroup=null;
    		if(gMatrixClassification!=null)
    			gMatrixClassification=null;
    		gPosPlayerInTree=-1;
    		if(gMatrixTree!=null)
    			gMatrixTree=null;
    	}
    	// Assumes 20 penalty rows; each is set to -1 before the array is dropped.
    	if(gScoreCiclesPenalties!=null)
    	{
    		for(i=0;i<20;i++)
    		{
    			gScoreCiclesPenalties[i][0]=-1;
    			gScoreCiclesPenalties[i][1]=-1;
    		}	
    		gScoreCiclesPenalties=null;
    	}
    	gCounterCiclesPenalties=0;
        if(gWorld!=null)
        {
              output=true;
              gWorld.free();
              try
              {
                  gWorld = null;
              } catch(Exception e){}
        }
        if(gBall!=null)
        {
              output=true;
             gBall.free();
             try
             {
                 gBall = null;
             } catch(Exception e){}
        }
        if(gPlayerProtagonist!=null)
        {
        	gPlayerControled=null;
        	gPlayerWidthTheBall=null;
         	for(i=0;i<gPlayerProtagonist.length;i++)
         		gPlayerProtagonist[i]= null;
         	try
         	{
         		gPlayerProtagonist = null;
         	}catch(Exception e){}
        }
    	if(gPlayersTeamA!=null)
        {
         	for(i=0;i<gPlayersTeamA.length;i++)
         		gPlayersTeamA[i]= null;
         	try
         	{
         		gPlayersTeamA = null;
         	}catch(Exception e){}
        }
    	if(gPlayersTeamB!=null)
        {
         	for(i=0;i<gPlayersTeamB.length;i++)
         		gPlayersTeamB[i]= null;
         	try
         	{
         		gPlayersTeamB = null;
         	}catch(Exception e){}
        }
    	// Only the slots are cleared; the gGoalKeeperTeam array itself stays allocated.
    	if(gGoalKeeperTeam!=null)
    	{
    		gGoalKeeperTeamA=null;
    		gGoalKeeperTeamB=null;
    		for(i=0;i<gGoalKeeperTeam.length;i++)
    			gGoalKeeperTeam[i]=null;
    	}

    	gTeamRender =  null;
    	gPlayerDistanceFromBall = null;
    	gPosBallInsideTheField = null;
    	gPosOutsideField = null;
    	gScoreCiclesPenalties = null;

        if(output)
        	System.gc();
        return output;
	} 

    /**
     * Returns the player of team 0 or 1, other than index, that is strictly nearer to posBall than
     * maxRange. Returns null when none is nearer or when team is neither 0 nor 1. Expects ten
     * filled entries per team.
     */
    static cObject getNearestPlayerToPosition(byte index, byte team,Point2D posBall,int maxRange)
    {
    	cObject output=null;
    	int minDistance =  maxRange;
    	int tmpDist=0;
    				
    	switch(team)
    	{
    		case 0://A
    			for(int i=0;i<10;i++)
    			{
    				if(i!=index)
    				{
    					tmpDist=gPlayersTeamA[i].pos.distance(posBall.x, posBall.y);
    					if(tmpDist<minDistance)
    					{
    						minDistance =tmpDist;
    						output = gPlayersTeamA[i];
    					}
    				}
    			}
    			break;
    		case 1://B
    			for(int i=0;i<10;i++)
    			{
    				if(i!=index)
    				{
    					tmpDist=gPlayersTeamB[i].pos.distance(posBall.x, posBall.y);
    					if(tmpDist<minDistance)
    					{
    						minDistance =tmpDist;
    						output = gPlayersTeamB[i];
    					}
    				}
    			}
    			break;
    	}
    	return output;
    } 

    /**
     * Swaps every A/B value so both sides change ends; gScoreFootballGame must be non-null.
     * gTeamControled flips 0 to 1 and 1 to 0.
     */
    static void interchangeTeamOfField()
    {
    	byte tmp = gSelectedTeamA;
    	gSelectedTeamA		=	gSelectedTeamB;
    	gSelectedTeamB     = tmp;
    	tmp = gSelectedAlineationA;
    	gSelectedAlineationA=gSelectedAlineationB;
    	gSelectedAlineationB=tmp;
    	tmp = gIndexImageTeamA;
    	gIndexImageTeamA=gIndexImageTeamB;
    	gIndexImageTeamB=tmp;
    	tmp = gScoreFootballGame[0];
    	gScoreFootballGame[0] = gScoreFootballGame[1];
    	gScoreFootballGame[1] = tmp;
    	gTeamControled=(byte)((gTeamControled+1)%2);
    	 
    }

    /**
     * Each team's column 5 text holds ten "name;value%" entries, consumed one per player. For
     * example, "Ab;7%Cd;8%" yields "Ab" and "7", then "Cd" and "8". An entry missing "%" or ";"
     * makes substring throw. pteam 0 places A at formation 2 and B at 3, otherwise at 10 and 9;
     * waypoints always use the selected formations.
     */
    static void setUpPlayersSaqueInicial(byte pteam)
    {
    	String bufTeamA;
    	String bufTeamB;
    	String bufPlayerA;
        String bufPlayerB;
        bufTeamA	= new String(Texts.gTeams[gSelectedTeamA][5]);
        bufTeamB = new String(Texts.gTeams[gSelectedTeamB][5]);
    	for(int i=0;i<10;i++)
    	{
    		bufPlayerA 	= new String(bufTeamA.substring(0, bufTeamA.indexOf("%")));
            bufTeamA 	= bufTeamA.substring(bufTeamA.indexOf("%")+1, bufTeamA.length());
            if(pteam==0)
            	gPlayersTeamA[i].pos.setLocation(gWorld.getPositionInField(0, 2, i));
            else
            	gPlayersTeamA[i].pos.setLocation(gWorld.getPositionInField(0, 10, i));
            gPlayersTeamA[i].initFootballPlayer((byte)i,(byte)0,(byte)1,bufPlayerA.substring(0,bufPlayerA.indexOf(";")),
            				 new FloatInt(bufPlayerA.substring(bufPlayerA.indexOf(";")+1,bufPlayerA.length())),gSelectedAlineationA);
            gPlayersTeamA[i].indexImage= gIndexImageTeamA;
            gPlayersTeamA[i].waypoint=gWorld.getPositionInField(0,gSelectedAlineationA, i);

            bufPlayerB 	= new String(bufTeamB.substring(0, bufTeamB.indexOf("%")));
            bufTeamB 	= bufTeamB.substring(bufTeamB.indexOf("%")+1, bufTeamB.length());
            if(pteam==0)
            	gPlayersTeamB[i].pos.setLocation(gWorld.getPositionInField(1, 3, i));
            else
            	gPlayersTeamB[i].pos.setLocation(gWorld.getPositionInField(1, 9, i));
            gPlayersTeamB[i].initFootballPlayer((byte)i,(byte)1,(byte)1,bufPlayerB.substring(0,bufPlayerB.indexOf(";")),
            				new FloatInt(bufPlayerB.substring(bufPlayerB.indexOf(";")+1,bufPlayerB.length())),gSelectedAlineationB);
            gPlayersTeamB[i].indexImage=gIndexImageTeamB;
            gPlayersTeamB[i].waypoint=gWorld.getPositionInField(1,gSelectedAlineationB, i);

    	}
    	
    	// Goalkeeper text in column 6 is a single "name;value" with no trailing "%".
    	String bufTeamAGoalkeeper	= new String(Texts.gTeams[gSelectedTeamA][6]);
	    gGoalKeeperTeam[0].initFootballGoalKeeper((byte)-1,(byte)0,(byte)1,bufTeamAGoalkeeper.substring(0,bufTeamAGoalkeeper.indexOf(";")),
        				 new FloatInt(bufTeamAGoalkeeper.substring(bufTeamAGoalkeeper.indexOf(";")+1,bufTeamAGoalkeeper.length())));

	    String bufTeamBGoalkeeper = new String(Texts.gTeams[gSelectedTeamB][6]);
	    gGoalKeeperTeam[1].initFootballGoalKeeper((byte)-1,(byte)1,(byte)1,bufTeamBGoalkeeper.substring(0,bufTeamBGoalkeeper.indexOf(";")),
	    				new FloatInt(bufTeamBGoalkeeper.substring(bufTeamBGoalkeeper.indexOf(";")+1,bufTeamBGoalkeeper.length())));
    }
    /**
     * Resets every field player to its formation spot plus the shared shift, except player pindex
     * of team pteam, which keeps its position and state. With calculateShift false, any earlier
     * shift is dropped to zero.
     */
    static void resetPlayerInWaypointsPositions(byte pteam,byte pindex,boolean calculateShift) 
    {

    	if(calculateShift)
    		gBall.calculateShiftFromAlineacion();
    	else
    	{
    		shiftOfAlineacionX=0;
    		shiftOfAlineacionY=0;
    	}

    	for(int i=0;i<10;i++)
        {
        	if((pteam!=0)||(i!=pindex))
    		{
        		gPlayersTeamA[i].pos.setLocation(gWorld.getPositionInField(0, gSelectedAlineationA, i));
        		gPlayersTeamA[i].pos.x+= shiftOfAlineacionX;
        		gPlayersTeamA[i].pos.y+= shiftOfAlineacionY;
        		gPlayersTeamA[i].initFootballPlayer((byte)i,(byte)0,(byte)1,"",null,gSelectedAlineationA);
        		gPlayersTeamA[i].waypoint=gWorld.getPositionInField(0,gSelectedAlineationA ,i);
    		}
        	if((pteam!=1) || (i!=pindex))
    		{
        		gPlayersTeamB[i].pos.setLocation(gWorld.getPositionInField(1, gSelectedAlineationB, i));
        		gPlayersTeamB[i].pos.x+= shiftOfAlineacionX;
        		gPlayersTeamB[i].pos.y+= shiftOfAlineacionY;
        		gPlayersTeamB[i].initFootballPlayer((byte)i,(byte)1,(byte)1,"",null,gSelectedAlineationB);
        		gPlayersTeamB[i].waypoint=gWorld.getPositionInField(1,gSelectedAlineationB,i);
    		}
    	}
        // Distances are seeded with 10000 and the flag is cleared before the first logic pass. The
        // second pass runs with the flag set, so it sees what the first pass left; keep this
        // order.
        gTimeAcumRecalDistancias=0;
        gPlayerDistanceFromBall[0][0]=10000;
        gPlayerDistanceFromBall[1][0]=10000;
        asignedDistanceFromBall=false;
        for(int i=0;i<10;i++)
       	{
       		gPlayersTeamA[i].logic(-1);
       		gPlayersTeamB[i].logic(-1);
       	}
        asignedDistanceFromBall=true;
        gTimeAcumRecalDistancias+=gTimeDif;
        for(int i=0;i<10;i++)
       	{
       		gPlayersTeamA[i].logic(-1);
       		gPlayersTeamB[i].logic(-1);
       	}
    } 

    /**
     * Same as the one-player reset, but two players, (pteam, pindex) and (pteam2, pindex2), are
     * kept in place. Any exception inside ends the reset silently, leaving players partly reset.
     */
    static void resetPlayerInWaypointsPositions(byte pteam,byte pindex,byte pteam2,byte pindex2,boolean calculateShift) 
    {
    	try
    	{
        	if(calculateShift)
        		gBall.calculateShiftFromAlineacion();
        	else
        	{
        		shiftOfAlineacionX=0;
        		shiftOfAlineacionY=0;
        	}
        	for(int i=0;i<10;i++)
            {
            	if(((pteam!=0)||(i!=pindex)) &&
                ((pteam2!=0)||(i!=pindex2)))
        		{
            		gPlayersTeamA[i].pos.setLocation(gWorld.getPositionInField(0, gSelectedAlineationA, i));
            		gPlayersTeamA[i].pos.x+= shiftOfAlineacionX;
            		gPlayersTeamA[i].pos.y+= shiftOfAlineacionY;
            		gPlayersTeamA[i].initFootballPlayer((byte)i,(byte)0,(byte)1,"",null,gSelectedAlineationA);
            		gPlayersTeamA[i].waypoint=gWorld.getPositionInField(0,gSelectedAlineationA ,i);
        		}
            	if(((pteam!=1)||(i!=pindex))&&
            	((pteam2!=1)||(i!=pindex2)))
        		{
            		gPlayersTeamB[i].pos.setLocation(gWorld.getPositionInField(1, gSelectedAlineationB, i));
            		gPlayersTeamB[i].pos.x+= shiftOfAlineacionX;
            		gPlayersTeamB[i].pos.y+= shiftOfAlineacionY;
            		gPlayersTeamB[i].initFootballPlayer((byte)i,(byte)1,(byte)1,"",null,gSelectedAlineationB);
            		gPlayersTeamB[i].waypoint=gWorld.getPositionInField(1,gSelectedAlineationB,i);
        		}
        	}
           	
           	gTimeAcumRecalDistancias=0;
           	gPlayerDistanceFromBall[0][0]=10000;
           	gPlayerDistanceFromBall[1][0]=10000;
           	asignedDistanceFromBall=false;
           	for(int i=0;i<10;i++)
        	{
        		gPlayersTeamA[i].logic(-1);
        		gPlayersTeamB[i].logic(-1);
        	}
           	asignedDistanceFromBall=true;
           	gTimeAcumRecalDistancias+=gTimeDif;
           	for(int i=0;i<10;i++)
        	{
        		gPlayersTeamA[i].logic(-1);
        		gPlayersTeamB[i].logic(-1);
        	}
    	}
    	catch(Exception ee){}
    } 

    static void renderPlayfield(Graphics gl)
	{
    	gWorld.render(gl);
	}

    /**
     * Returns the first index at or after num whose group entry differs from ta. For example,
     * num=1, grup={5,5,5,2}, ta=5 gives 3. If no such index exists, the loop runs past the end of
     * the array.
     */
    static byte getTeam(int num, byte[] grup,byte ta)
	{
		byte nt=0;
		while((nt<num) || (grup[nt] == ta))
			nt++;
		System.out.println("enet "+nt);
		return nt;
	}

    
	/**
	 * Partitions gTeamRender rows from first up to, but not including, last by column 1, with the
	 * row at first as pivot. All three values of a row (index, value, team) move together, so
	 * columns 0 and 2 stay paired with their value.
	 */
	static int doPartition(int first, int last) 
	{
		short pivot_index = gTeamRender[first][0];
	    short pivot = gTeamRender[first][1];
	    short pivot_team= gTeamRender[first][2];
	    int up = first;
	    int down= last;
	    
	    do
	    {
	    	do
	    	{
	    		//the check up != indexToRenderTeam-1 
	    		//is to ensure that one value as compared
	    		//to pivot value is always smaller/equal
	    		//and we dont go out of bounds
	    		up++;
	    		// up is clamped to the last filled row, indexToRenderTeam-1, so the scan stops
	    		// there even when no larger value exists.
	    		if( up >= indexToRenderTeam-1 )
	    			{
	    			 //at worst up should reach indexToRenderTeam-1, but never larger.
	    			 up = indexToRenderTeam-1;
	    	   		}
	    	}
	    	while(gTeamRender[up][1] <= pivot && up != indexToRenderTeam-1 );
	    	 
	    	do
	    	{
	    	  --down;
	    	  // down is clamped at 0 so the scan never reads a negative row.
	    	  if( down < 0 ) 
	    	  {
	    	    //negative index is illegal, so set it back to 0 again and stop.
	    	    down = 0;
	    	  }
	    	}
	    	while(gTeamRender[down][1] > pivot && down != 0);
	    	if(up < down) //if up and down have not crossed
	    	{
	    		short exchange_index = gTeamRender[down][0];
	    		short exchange_value = gTeamRender[down][1];
	    		short exchange_team = gTeamRender[down][2];
	    		
	    		gTeamRender[down][0] = gTeamRender[up][0];
	    		gTeamRender[down][1] = gTeamRender[up][1];
	    		gTeamRender[down][2] = gTeamRender[up][2];
	    		
	    		gTeamRender[up][0] = exchange_index;
	    		gTeamRender[up][1] = exchange_value;
	    		gTeamRender[up][2] = exchange_team;
	    	}
	    }
	    while(up < down);
	    
	    // The pivot row is swapped into row down, and down is returned as the split point for the
	    // recursion.
	    if(up >= down) //need to stop the recursive quicksort
	    {
	      
	      gTeamRender[first][0] = gTeamRender[down][0];
	      gTeamRender[first][1] = gTeamRender[down][1];
	      gTeamRender[first][2] = gTeamRender[down][2];
	      gTeamRender[down][0] = pivot_index;
	      gTeamRender[down][1] = pivot;
	      gTeamRender[down][2] = pivot_team;
	      return down;
	    }
	    return up;
	}

    	
	
    /**
     * last is one past the final row, because the partition decrements down before its first read.
     * That is why renderPlayers passes indexToRenderTeam, not indexToRenderTeam-1.
     */
    static void quicksort(int first, int last)
    {
    	//	A quicksort algorithm to quicksort the array
        //	between first and last
    	if(first < last)
    	{
    	  int pindex = doPartition(first, last);
    	  if(first < pindex)
    		  quicksort(first,pindex);
    	  if(pindex + 1 < last)
    		  quicksort(pindex + 1,last);
    	}
    }

    /**
     * Field players are drawn in ascending order of gTeamRender column 1, so a row with a higher
     * value is painted over lower ones. Goalkeepers and then the goals are drawn after all of them
     * and always end on top. Fewer than two rows need no sort.
     */
    static void renderPlayers(Graphics gl)
    {
    	//pintamos los players
    	 if(indexToRenderTeam>1)
        	quicksort(0,indexToRenderTeam);
        for(int i=0;i<indexToRenderTeam;i++)
        {
        	if(gTeamRender[i][2]==0)
        	{
        		gPlayersTeamA[gTeamRender[i][0]].render(gl);
        	}
        	else
        	{
        		gPlayersTeamB[gTeamRender[i][0]].render(gl);
        	}
        }
        
        //pintamos los goalkeeper
        gGoalKeeperTeamA.render(gl);
        gGoalKeeperTeamB.render(gl);
        gWorld.renderPorterias(gl);
    }

	/**
	 * Knockout rows of 8, 4, 2 and 1 team ids, -1 for undecided.
	 */
	static byte[][] gMatrixTree;
	/**
	 * One row per team: [0] nearest distance with 10000 as no value, [1] and [2] start at -1.
	 */
	static short[][] gPlayerDistanceFromBall;
	/**
	 * One row per shoot-out round, one column per kick: -1 not taken, 1 goal, 0 miss.
	 *
	 * Per kick: column 0 is the top board row, column 1 the bottom; -1 not taken, 0 red box, 1
	 * green box.
	 */
	static byte[][] gScoreCiclesPenalties;
	/**
	 * -10000 is used as "no key".
	 */
	public static int iActualKeyPressed;
	/**
	 * -2 marks a finished match whose resources are freed when the group table or tree next loads.
	 */
	static byte gStatePenalty = 0;
	/**
	 * Touch counts for the nine virtual pad cells.
	 */
	public static int centro = 0, izquierda = 0, derecha = 0, arriba = 0, abajo = 0, arribaIzquierda = 0, arribaDerecha = 0, abajoIzquierda = 0, abajoDerecha = 0;

	/**
	 * Runs one frame of the match flow selected by gStateFootball and draws it. painting guards
	 * drawing only in some states: walk-in, play and kick-off draw on every call. giIterator is
	 * advanced once per call; states run their set-up step when it reads 1 and set it back to 0 or
	 * 1 to hold or repeat a step.
	 */
	public static void updateRunGameFootball(Graphics gl, boolean painting) throws Exception {
		// The counter stops at 10.
		if (giIterator < 10) {
			giIterator++;
		}
		indexToRenderTeam = 0;
		// Touch cells are laid out for a 480-high area centred on x 160.
		int Heightvirtual = 480;
		// virtual pad: touches on the nine pad cells are turned into numeric key presses
		switch (gStateFootball) {
		case StateFootball.RUN:
		case StateFootball.RUN_SAQUE_INICIAL:
		case StateFootball.RUN_FAULT:
		case StateFootball.RUN_PENALTY:
		case StateFootball.RUN_FUERA_DE_BANDA:
		case StateFootball.RUN_CORNER:
		case StateFootball.RUN_SAQUE_DE_PUERTA:
		case StateFootball.RUN_GOAL:
		case StateFootball.PENALTIES:
			// Example with virtualpadDraw 120 and virtualpadHeight 200: the centre cell is x
			// 140..180, y 360..400, and each outer cell reaches 60 further out.
			if (GameScreenTouched(160 - virtualpadDraw / 6, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6, virtualpadDraw / 6 + 160, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6, false, true)) {
				centro++;
				// Touch input enters through keyPressed as keypad codes, so it shares the key
				// handling below.
				gTheGame.keyPressed(Canvas.KEY_NUM5);
			}
			if (GameScreenTouched(160 - virtualpadDraw / 6 - virtualpadDraw / 2, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6, 160 - virtualpadDraw / 6, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6, false, true)) {
				izquierda++;
				gTheGame.keyPressed(Canvas.KEY_NUM4);
			}
			if (GameScreenTouched(virtualpadDraw / 6 + 160, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6, virtualpadDraw / 6 + 160 + virtualpadDraw / 2, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6, false, true)) {
				derecha++;
				gTheGame.keyPressed(Canvas.KEY_NUM6);
			}
			if (GameScreenTouched(160 - virtualpadDraw / 6, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6 - virtualpadDraw / 2, virtualpadDraw / 6 + 160, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6, false, true)) {
				arriba++;
				gTheGame.keyPressed(Canvas.KEY_NUM2);
			}
			if (GameScreenTouched(160 - virtualpadDraw / 6, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6, virtualpadDraw / 6 + 160, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6 + virtualpadDraw / 2, false, true)) {
				abajo++;
				gTheGame.keyPressed(Canvas.KEY_NUM8);
			}
			if (GameScreenTouched(160 - virtualpadDraw / 6 - virtualpadDraw / 2, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6 - virtualpadDraw / 2, 160 - virtualpadDraw / 6, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6, false, true)) {
				arribaIzquierda++;
				gTheGame.keyPressed(Canvas.KEY_NUM1);
			}
			if (GameScreenTouched(virtualpadDraw / 6 + 160, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6 - virtualpadDraw / 2, virtualpadDraw / 6 + 160 + virtualpadDraw / 2, Heightvirtual - (virtualpadHeight >> 1) - virtualpadDraw / 6, false, true)) {
				arribaDerecha++;
				gTheGame.keyPressed(Canvas.KEY_NUM3);
			}
			if (GameScreenTouched(160 - virtualpadDraw / 6 - virtualpadDraw / 2, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6, 160 - virtualpadDraw / 6, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6 + virtualpadDraw / 2, false, true)) {
				abajoIzquierda++;
				gTheGame.keyPressed(Canvas.KEY_NUM7);
			}
			if (GameScreenTouched(virtualpadDraw / 6 + 160, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6, virtualpadDraw / 6 + 160 + virtualpadDraw / 2, Heightvirtual - (virtualpadHeight >> 1) + virtualpadDraw / 6 + virtualpadDraw / 2, false, true)) {
				abajoDerecha++;
				gTheGame.keyPressed(Canvas.KEY_NUM9);
			}
			break;
		default:
			break;
		}

		switch (gStateFootball) {
		case StateFootball.LOAD:
			// Loading is spread over successive frames so the loading bar can be redrawn between
			// steps.
			switch (giIterator) {
			case 1:
				resetLoadingBar();
				break;
			case 2:
				loadImage(Define.IMG_FLAGS);
				loadImage(Define.IMG_TILE_MAP);
				loadImage(Define.IMG_PUBLICITY1);
				loadImage(Define.IMG_PUBLICITY2);
				loadImage(Define.IMG_STANDS);
				loadImage(Define.IMG_MUD);
				loadImage(Define.IMG_FLAGY);
				loadImage(Define.IMG_DOCK);
				break;
			case 3:
				loadImage(Define.ARROW_LEFT);
				loadImage(Define.ARROW_RIGHT);
				loadImage(Define.IMG_MARCO_SELECCION);
				loadImage(Define.IMG_MAP_STRATEGY);
				loadImage(Define.IMG_MAP);
				loadImage(Define.IMG_WEATHER);
				break;
			case 4:
				loadImage(Define.IMG_RELOJ_BONITO);
				break;
			default:
				gSelectedTeamA = -1;
				gSelectedTeamB = -1;
				gSelectedAlineationA = -1;
				gSelectedAlineationB = -1;
				switch (gTypeRunGameFootballSelected) {
				case 0:
					// Tournament routing: no round yet goes to team choice, rounds below 3 to the
					// group table, and later rounds to the tree.
					if (gRound == -1) {
						changeStateFootball(StateFootball.SELECT_TEAM);
					} else {
						if (gRound < 3) {
							changeStateFootball(StateFootball.CLASSIFICATION_CHART);
						} else {
							changeStateFootball(StateFootball.CLASSIFICATION_TREE);
						}
					}
					break;
				default:
					changeStateFootball(StateFootball.SELECT_TEAM);
					break;
				}
				break;
			}
			if (painting) {
				renderLoadingScreen(gl, 5, 0, true, getTextoStatic(4, 2, -1, -1));
			}
			break;
		case StateFootball.SELECT_TEAM:
			switch (gTypeRunGameFootballSelected) {
			case 0:
				// In the tournament only the player's team is chosen. Round, stadium and weather
				// are cleared so they are picked fresh.
				gSelectedTeamA = (byte) cWorld.updateSelectTeam(gl, painting);
				if (gSelectedTeamA != -1) {
					gRound = -1;
					changeStateFootball(StateFootball.CLASSIFICATION_CHART);
					cWorld.gSelectedStadium = -1;
					cWorld.gSelectedWeather = -1;
					return;
				}
				break;
			default:
				if (gSelectedTeamA == -1) {
					gSelectedTeamA = (byte) cWorld.updateSelectTeam(gl, painting);
				}
				if (gSelectedTeamB == -1) {
					gSelectedTeamB = (byte) cWorld.updateSelectTeam(gl, painting);
				}
				if (gSelectedTeamA != -1 && gSelectedTeamB != -1) {
					switch (gTypeRunGameFootballSelected) {
					case 1:
						changeStateFootball(StateFootball.SET_GAME_ALINEACION);
						break;
					case 2:
						// Mode 2 skips the line-up menu and uses both default line-ups.
						gSelectedAlineationA = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamA][4]);
						gSelectedAlineationB = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamB][4]);
						changeStateFootball(StateFootball.LOAD_GAME);
						break;
					default:
						break;
					}
					return;
				}
				break;
			}
			break;
		case StateFootball.SET_GAME_ALINEACION:
			// giIterator is forced back to 0 each frame, so the versus screen stays up until
			// confirmation sets it to 1. The next increment to 2 starts the line-up menu.
			if (giIterator == 1) {
				giIterator = 0;
				switch (getInput()) {
				case Key.CANCEL:
					if (gTypeRunGameFootballSelected != 0) {
						gSelectedTeamA = -1;
						gSelectedTeamB = -1;
						gSelectedAlineationA = -1;
						gSelectedAlineationB = -1;
						changeStateFootball(StateFootball.SELECT_TEAM);
					}
					return;
				case Key.OK:
				case Canvas.FIRE:
				case Canvas.KEY_NUM5:
					playSound(Define.SND_ACTION, 1);
					VibrationStart(500);
					giIterator = 1;
					return;
				default:
					break;
				}
				if (GameScreenSoftkeyReleased(0)) {
					playSound(Define.SND_ACTION, 1);
					giIterator = 1;
				}
				if (GameScreenSoftkeyReleased(1))
					if (gTypeRunGameFootballSelected != 0) {
						gSelectedTeamA = -1;
						gSelectedTeamB = -1;
						gSelectedAlineationA = -1;
						gSelectedAlineationB = -1;
						changeStateFootball(StateFootball.SELECT_TEAM);
					}
			} else {
				switch (giIterator) {
				case 2:
					// The menu index is the line-up minus 4, taken from the previous choice or
					// from field 4 of the team data.
					if (gSelectedAlineationA != -1) {
						giSelection = (byte) (gSelectedAlineationA - 4);
					} else {
						giSelection = (byte) (Integer.parseInt(Texts.gTeams[gSelectedTeamA][4]) - 4);
					}
					break;
				default:
					switch (getInput()) {
					case Key.CANCEL:
						if (gTypeRunGameFootballSelected != 0) {
							gSelectedTeamA = -1;
							gSelectedTeamB = -1;
							gSelectedAlineationA = -1;
							gSelectedAlineationB = -1;
							changeStateFootball(StateFootball.SELECT_TEAM);
						}
						return;
					case Key.OK:
					case Canvas.FIRE:
					case Canvas.KEY_NUM5:
						playSound(Define.SND_ACTION, 1);
						VibrationStart(500);
						gSelectedAlineationA = (byte) (giSelection + 4);
						if (gTypeRunGameFootballSelected == 0) {
							changeStateFootball(StateFootball.GET_GAME_STADIUM);
						} else {
							changeStateFootball(StateFootball.SET_GAME_STADIUM);
						}
						return;

					case Canvas.UP:
					case Canvas.LEFT:
					case Canvas.KEY_NUM2:
					case Canvas.KEY_NUM4:
						playSound(Define.SND_SELECTION, 1);
						VibrationStart(500);
						// The selection wraps within 0 to 4, the five line-ups 4 to 8.
						giSelection--;
						if (giSelection < 0) {
							giSelection = 4;
						}
						cWorld.resetMariconadaBalon(false);
						break;

					case Canvas.RIGHT:
					case Canvas.DOWN:
					case Canvas.KEY_NUM6:
					case Canvas.KEY_NUM8:
						playSound(Define.SND_SELECTION, 1);
						VibrationStart(500);
						giSelection++;
						if (giSelection > 4) {
							giSelection = 0;
						}
						cWorld.resetMariconadaBalon(false);
						break;
					default:
						break;
					}
					break;
				}
				if (GameScreenSoftkeyReleased(0)) {
					playSound(Define.SND_ACTION, 1);
					VibrationStart(500);
					gSelectedAlineationA = (byte) (giSelection + 4);
					if (gTypeRunGameFootballSelected == 0) {
						changeStateFootball(StateFootball.GET_GAME_STADIUM);
					} else {
						changeStateFootball(StateFootball.SET_GAME_STADIUM);
					}
				}
				if (GameScreenSoftkeyReleased(1)) {
					if (gTypeRunGameFootballSelected != 0) {
						gSelectedTeamA = -1;
						gSelectedTeamB = -1;
						gSelectedAlineationA = -1;
						gSelectedAlineationB = -1;
						changeStateFootball(StateFootball.SELECT_TEAM);
					}
				}
			}
			if (painting) {
				cWorld.clearScreen(gl);
				if (giIterator == 0) {
					drawImage(gl, Define.IMG_FLAGS, 132, 96, gSelectedTeamA);
					drawImage(gl, Define.IMG_FLAGS, 132, 336, gSelectedTeamB);
					gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
					drawGameString(gl, getTextoStatic(6, gSelectedTeamA, -1, -1), 160, 48, 0, 1);
					drawGameString(gl, getTextoStatic(0, 12, -1, -1), 160, 240, 0, 1);
					drawGameString(gl, getTextoStatic(6, gSelectedTeamB, -1, -1), 160, 432, 0, 1);
				} else {
					drawGoodBarWithCenteredText(gl, getTextoStatic(2, 1, 0, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
					int yIni = 158;

					if (yIni < 0)
						yIni = 0;

					drawGoodBarWithCenteredText(gl, getTextoStatic(2, 1, 1, -1), 2, 1, 9, 0, 4491331, 320, 14, 0, yIni, true);
					yIni += 14;

					int shiftYFont = drawGoodBarWithCenteredText(gl, "", 2, -1, 8, (giSelection == 0 ? 2 : 1), (giSelection == 0 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
					// Each row's touch top is recorded only while its entry is still 0, so it
					// keeps the first layout drawn.
					if (TshiftYFont[0] == 0) {
						TshiftYFont[0] = yIni + shiftYFont;
					}

					int separe = 69;
					drawGameString(gl, getTextoStatic(2, 1, 2, -1), separe, yIni + shiftYFont, 2, -1);
					// gMariconadaBalon[7] keeps the top of the highlighted row; the side markers
					// are drawn at that top + 7.
					if (giSelection == 0)
						gMariconadaBalon[7] = (short) (yIni);
					yIni += 30;

					shiftYFont = drawGoodBarWithCenteredText(gl, "", 2, -1, 8, (giSelection == 1 ? 2 : 1), (giSelection == 1 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
					if (TshiftYFont[1] == 0) {
						TshiftYFont[1] = yIni + shiftYFont;
					}

					drawGameString(gl, getTextoStatic(2, 1, 3, -1), separe, yIni + shiftYFont, 2, -1);
					if (giSelection == 1)
						gMariconadaBalon[7] = (short) (yIni);
					yIni += 30;
					shiftYFont = drawGoodBarWithCenteredText(gl, "", 2, -1, 8, (giSelection == 2 ? 2 : 1), (giSelection == 2 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
					if (TshiftYFont[2] == 0) {
						TshiftYFont[2] = yIni + shiftYFont;
					}
					drawGameString(gl, getTextoStatic(2, 1, 4, -1), separe, yIni + shiftYFont, 2, -1);
					if (giSelection == 2)
						gMariconadaBalon[7] = (short) (yIni);
					yIni += 30;
					shiftYFont = drawGoodBarWithCenteredText(gl, "", 2, -1, 8, (giSelection == 3 ? 2 : 1), (giSelection == 3 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
					if (TshiftYFont[3] == 0) {
						TshiftYFont[3] = yIni + shiftYFont;
					}
					drawGameString(gl, getTextoStatic(2, 1, 5, -1), separe, yIni + shiftYFont, 2, -1);
					if (giSelection == 3)
						gMariconadaBalon[7] = (short) (yIni);
					yIni += 30;
					shiftYFont = drawGoodBarWithCenteredText(gl, "", 2, -1, 8, (giSelection == 4 ? 2 : 1), (giSelection == 4 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
					if (TshiftYFont[4] == 0) {
						TshiftYFont[4] = yIni + shiftYFont;
					}
					drawGameString(gl, getTextoStatic(2, 1, 6, -1), separe, yIni + shiftYFont, 2, -1);
					if (giSelection == 4)
						gMariconadaBalon[7] = (short) (yIni);

					int xMA = gWidthScreenShift + 162 + 3;
					int yMA = gHeightScreenShift + 174 + 3;
					drawImage(gl, Define.IMG_MAP_STRATEGY, 162, 174, 0);
					gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
					short spa = 6;
					short wa = (short) gImages[Define.IMG_MAP_STRATEGY].getWidth();
					short ha = (short) gImages[Define.IMG_MAP_STRATEGY].getHeight();
					// preview of the selected line-up
					switch (giSelection + 4) {
					// Each line-up splits the 10 outfield players over three rows: 4 is 3-3-4, 5
					// is 3-4-3, 6 is 4-3-3, 7 is 4-4-2 and 8 is 2-4-4.
					case 4:
						drawThreePointsAlineation(gl, xMA, yMA + ha / 4 * 1, spa, wa);
						drawThreePointsAlineation(gl, xMA, yMA + ha / 4 * 2, spa, wa);
						drawFourPointsAlineation(gl, xMA, yMA + ha / 4 * 3, spa, wa);
						break;
					case 5:
						drawThreePointsAlineation(gl, xMA, yMA + ha / 4 * 1, spa, wa);
						drawFourPointsAlineation(gl, xMA, yMA + ha / 4 * 2, spa, wa);
						drawThreePointsAlineation(gl, xMA, yMA + ha / 4 * 3, spa, wa);
						break;
					case 6:
						drawFourPointsAlineation(gl, xMA, yMA + ha / 4 * 1, spa, wa);
						drawThreePointsAlineation(gl, xMA, yMA + ha / 4 * 2, spa, wa);
						drawThreePointsAlineation(gl, xMA, yMA + ha / 4 * 3, spa, wa);
						break;
					case 7:
						drawFourPointsAlineation(gl, xMA, yMA + ha / 4 * 1, spa, wa);
						drawFourPointsAlineation(gl, xMA, yMA + ha / 4 * 2, spa, wa);
						drawTwoPointsAlineation(gl, xMA, yMA + ha / 4 * 3, spa, wa);
						break;
					case 8:
						drawTwoPointsAlineation(gl, xMA, yMA + ha / 4 * 1, spa, wa);
						drawFourPointsAlineation(gl, xMA, yMA + ha / 4 * 2, spa, wa);
						drawFourPointsAlineation(gl, xMA, yMA + ha / 4 * 3, spa, wa);
						break;
					default:
						break;
					}
					// goalkeeper dot with its shadow
					gl.setColor(0);
					// The black dot drawn first, one pixel lower right, is the shadow under the
					// keeper dot at 9/10 of the pitch height.
					gl.fillArc(xMA + wa / 2 - spa + 1, yMA + (ha * 9 / 10) - spa + 1, spa, spa, 0, 360);
					gl.setColor(16711680);
					gl.fillArc(xMA + wa / 2 - spa, yMA + (ha * 9 / 10) - spa, spa, spa, 0, 360);
				}
				if (giIterator > 0) {
					drawImage(gl, Define.IMG_BALON_MARICON, 4, gMariconadaBalon[7] + 15 - 8, 5);
					drawImage(gl, Define.IMG_BALON_MARICON, 300, gMariconadaBalon[7] + 15 - 8, 5);
					cWorld.updateMariconadaFlechas();
					drawImage(gl, Define.IMG_MISCELANEA, gMariconadaFlechas[4], gMariconadaFlechas[5], (gMariconadaFlechas[0] == 0 ? 3 : 1));
					drawImage(gl, Define.IMG_MISCELANEA, gMariconadaFlechas[6], gMariconadaFlechas[7], (gMariconadaFlechas[0] == 0 ? 2 : 0));
				}
			}

			if (giIterator != 1) {
				// A row's touch area runs from its top to the next row's top; the last row is 30
				// high.
				if (GameScreenTouched(0, TshiftYFont[0], 320, TshiftYFont[1], false, true)) {
					giSelection = 0;
				}
				if (GameScreenTouched(0, TshiftYFont[1], 320, TshiftYFont[2], false, true)) {
					giSelection = 1;
				}
				if (GameScreenTouched(0, TshiftYFont[2], 320, TshiftYFont[3], false, true)) {
					giSelection = 2;
				}
				if (GameScreenTouched(0, TshiftYFont[3], 320, TshiftYFont[4], false, true)) {
					giSelection = 3;
				}
				if (GameScreenTouched(0, TshiftYFont[4], 320, TshiftYFont[4] + 30, false, true)) {
					giSelection = 4;
				}

				if (GameScreenTouchedReleased(0, TshiftYFont[0], 320, TshiftYFont[1])) {
					playSound(Define.SND_ACTION, 1);
					VibrationStart(500);
					giSelection = 0;
					gSelectedAlineationA = (byte) (giSelection + 4);
					if (gTypeRunGameFootballSelected == 0) {
						changeStateFootball(StateFootball.GET_GAME_STADIUM);
					} else {
						changeStateFootball(StateFootball.SET_GAME_STADIUM);
					}
					return;
				} else if (GameScreenTouchedReleased(0, TshiftYFont[1], 320, TshiftYFont[2])) {
					playSound(Define.SND_ACTION, 1);
					VibrationStart(500);
					giSelection = 1;
					gSelectedAlineationA = (byte) (giSelection + 4);
					if (gTypeRunGameFootballSelected == 0) {
						changeStateFootball(StateFootball.GET_GAME_STADIUM);
					} else {
						changeStateFootball(StateFootball.SET_GAME_STADIUM);
					}
					return;
				} else if (GameScreenTouchedReleased(0, TshiftYFont[2], 320, TshiftYFont[3])) {
					playSound(Define.SND_ACTION, 1);
					VibrationStart(500);
					giSelection = 2;
					gSelectedAlineationA = (byte) (giSelection + 4);
					if (gTypeRunGameFootballSelected == 0) {
						changeStateFootball(StateFootball.GET_GAME_STADIUM);
					} else {
						changeStateFootball(StateFootball.SET_GAME_STADIUM);
					}
					return;
				} else if (GameScreenTouchedReleased(0, TshiftYFont[3], 320, TshiftYFont[4])) {
					playSound(Define.SND_ACTION, 1);
					VibrationStart(500);
					giSelection = 3;
					gSelectedAlineationA = (byte) (giSelection + 4);
					if (gTypeRunGameFootballSelected == 0) {
						changeStateFootball(StateFootball.GET_GAME_STADIUM);
					} else {
						changeStateFootball(StateFootball.SET_GAME_STADIUM);
					}
					return;
				} else if (GameScreenTouchedReleased(0, TshiftYFont[4], 320, TshiftYFont[4] + 30)) {
					playSound(Define.SND_ACTION, 1);
					VibrationStart(500);
					giSelection = 4;
					gSelectedAlineationA = (byte) (giSelection + 4);
					if (gTypeRunGameFootballSelected == 0) {
						changeStateFootball(StateFootball.GET_GAME_STADIUM);
					} else {
						changeStateFootball(StateFootball.SET_GAME_STADIUM);
					}
					return;
				}
			}
			break;
		case StateFootball.SET_GAME_TIME:
			switch (giIterator) {
			case 1:
				// Selection 1 is preselected, the middle of the three lengths.
				giSelection = 1;
				break;
			default:
				switch (getInput()) {
				case Key.CANCEL:
					if (gTypeRunGameFootballSelected == 0) {
						changeStateFootball(StateFootball.GET_GAME_WEATHER);
					} else {
						changeStateFootball(StateFootball.SET_GAME_WEATHER);
					}
					giIterator = 0;
					return;
				case Key.OK:
				case Canvas.FIRE:
				case Canvas.KEY_NUM5:
					playSound(Define.SND_ACTION, 1);
					VibrationStart(500);
					switch (giSelection) {
					case 0:
						// The lengths are 4, 6 or 8, which gives halves of 2, 3 or 4 minutes.
						gTimeLimitRunGameFootball = 4;
						break;
					case 1:
						gTimeLimitRunGameFootball = 6;
						break;
					case 2:
						gTimeLimitRunGameFootball = 8;
						break;
					default:
						break;
					}
					changeStateFootball(StateFootball.SET_GAME_CONTROL);
					return;
				case Canvas.UP:
				case Canvas.LEFT:
				case Canvas.KEY_NUM2:
					playSound(Define.SND_SELECTION, 1);
					VibrationStart(500);
					giSelection--;
					if (giSelection < 0) {
						giSelection = 2;
					}
					cWorld.resetMariconadaBalon(false);
					break;
				case Canvas.RIGHT:
				case Canvas.DOWN:
				case Canvas.KEY_NUM8:
					playSound(Define.SND_SELECTION, 1);
					VibrationStart(500);
					giSelection++;
					if (giSelection > 2) {
						giSelection = 0;
					}
					cWorld.resetMariconadaBalon(false);
					break;
				default:
					break;
				}
				break;
			}

			if (painting) {
				cWorld.clearScreen(gl);
				int yIni = 0;

				int Ywatch = drawGoodBarWithCenteredText(gl, getTextoStatic(2, 2, 0, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);

				yIni = 158;

				yIni += gImages[Define.IMG_RELOJ_BONITO].getHeight() >> 2;

				int shiftYFont = drawGoodBarWithCenteredText(gl, "", 2, -1, 8, (giSelection == 0 ? 2 : 1), (giSelection == 0 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
				if (TshiftYFont[0] == 0) {
					TshiftYFont[0] = yIni + shiftYFont;
				}
				String nameAll = getTextoStatic(2, 2, 1, -1);
				Font newF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
				int ancho_4 = newF.stringWidth(nameAll);

				drawGameString(gl, nameAll, 160 - (ancho_4 >> 1), yIni + shiftYFont, 2, -1);

				if (giSelection == 0)
					gMariconadaBalon[7] = (short) (yIni);
				yIni += 30;

				shiftYFont = drawGoodBarWithCenteredText(gl, "", 2, -1, 8, (giSelection == 1 ? 2 : 1), (giSelection == 1 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
				if (TshiftYFont[1] == 0) {
					TshiftYFont[1] = yIni + shiftYFont;
				}
				String nameAll2 = getTextoStatic(2, 2, 2, -1);
				Font newF2 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
				int ancho_6 = newF2.stringWidth(nameAll2);
				drawGameString(gl, nameAll2, 160 - (ancho_6 >> 1), yIni + shiftYFont, 2, -1);

				if (giSelection == 1)
					gMariconadaBalon[7] = (short) (yIni);
				yIni += 30;

				shiftYFont = drawGoodBarWithCenteredText(gl, "", 2, -1, 8, (giSelection == 2 ? 2 : 1), (giSelection == 2 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
				if (TshiftYFont[2] == 0) {
					TshiftYFont[2] = yIni + shiftYFont;
				}
				String nameAll3 = getTextoStatic(2, 2, 3, -1);
				Font newF3 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
				int ancho_8 = newF3.stringWidth(nameAll3);
				drawGameString(gl, nameAll3, 160 - (ancho_8 >> 1), yIni + shiftYFont, 2, -1);

				if (giSelection == 2)
					gMariconadaBalon[7] = (short) (yIni);
				drawImage(gl, Define.IMG_RELOJ_BONITO, 160 - (gImages[Define.IMG_RELOJ_BONITO].getWidth() >> 1), Ywatch * 3, 0);

				drawImage(gl, Define.IMG_BALON_MARICON, 4, gMariconadaBalon[7] + 15 - 8, 5);
				drawImage(gl, Define.IMG_BALON_MARICON, 300, gMariconadaBalon[7] + 15 - 8, 5);
			}

			// A press only moves the highlight; break skips the release checks for this frame.
			if (GameScreenTouched(0, TshiftYFont[0], 320, TshiftYFont[1], false, true)) {
				playSound(Define.SND_SELECTION, 1);
				VibrationStart(500);
				giSelection = 0;
				cWorld.resetMariconadaBalon(false);
				break;
			}
			if (GameScreenTouched(0, TshiftYFont[1], 320, TshiftYFont[2], false, true)) {
				playSound(Define.SND_SELECTION, 1);
				VibrationStart(500);
				giSelection = 1;
				cWorld.resetMariconadaBalon(false);
				break;
			}
			if (GameScreenTouched(0, TshiftYFont[2], 320, TshiftYFont[2] + 30, false, true)) {
				playSound(Define.SND_SELECTION, 1);
				VibrationStart(500);
				giSelection = 2;
				cWorld.resetMariconadaBalon(false);
				break;
			}
			if (GameScreenTouchedReleased(0, TshiftYFont[0], 320, TshiftYFont[1])) {
				giSelection = 0;
				playSound(Define.SND_ACTION, 1);
				VibrationStart(500);
				switch (giSelection) {
				case 0:
					gTimeLimitRunGameFootball = 4;
					break;
				case 1:
					gTimeLimitRunGameFootball = 6;
					break;
				case 2:
					gTimeLimitRunGameFootball = 8;
					break;
				default:
					break;
				}
				changeStateFootball(StateFootball.SET_GAME_CONTROL);
				return;
			}
			if (GameScreenTouchedReleased(0, TshiftYFont[1], 320, TshiftYFont[2])) {
				giSelection = 1;
				playSound(Define.SND_ACTION, 1);
				VibrationStart(500);
				switch (giSelection) {
				case 0:
					gTimeLimitRunGameFootball = 4;
					break;
				case 1:
					gTimeLimitRunGameFootball = 6;
					break;
				case 2:
					gTimeLimitRunGameFootball = 8;
					break;
				default:
					break;
				}
				changeStateFootball(StateFootball.SET_GAME_CONTROL);
				return;
			}
			if (GameScreenTouchedReleased(0, TshiftYFont[2], 320, TshiftYFont[2] + 30)) {
				giSelection = 2;
				playSound(Define.SND_ACTION, 1);
				VibrationStart(500);
				switch (giSelection) {
				case 0:
					gTimeLimitRunGameFootball = 4;
					break;
				case 1:
					gTimeLimitRunGameFootball = 6;
					break;
				case 2:
					gTimeLimitRunGameFootball = 8;
					break;
				default:
					break;
				}
				changeStateFootball(StateFootball.SET_GAME_CONTROL);
				return;
			}

			if (GameScreenSoftkeyReleased(0)) {
				playSound(Define.SND_ACTION, 1);
				VibrationStart(500);
				switch (giSelection) {
				case 0:
					gTimeLimitRunGameFootball = 4;
					break;
				case 1:
					gTimeLimitRunGameFootball = 6;
					break;
				case 2:
					gTimeLimitRunGameFootball = 8;
					break;
				default:
					break;
				}
				changeStateFootball(StateFootball.SET_GAME_CONTROL);
				return;
			}
			if (GameScreenSoftkeyReleased(1)) {
				if (gTypeRunGameFootballSelected == 0) {
					changeStateFootball(StateFootball.GET_GAME_WEATHER);
				} else {
					changeStateFootball(StateFootball.SET_GAME_WEATHER);
				}
				giIterator = 0;
				return;
			}
			break;
		case StateFootball.SET_GAME_CONTROL:
			switch (giIterator) {
			case 1:
				// The menu starts on the current control mode: index 0 for true, 1 for false.
				giSelection = (byte) (gControlSystemMode ? 0 : 1);
				break;
			default:
				switch (getInput()) {
				case Key.CANCEL:
					changeStateFootball(StateFootball.SET_GAME_TIME);
					return;

				case Key.OK:
				case Canvas.FIRE:
				case Canvas.KEY_NUM5:
					playSound(Define.SND_ACTION, 1);
					VibrationStart(500);
					switch (giSelection) {
					case 0:
						gControlSystemMode = true;
						break;
					case 1:
						gControlSystemMode = false;
						break;
					default:
						break;
					}
					gTeamControled = 0;
					changeStateFootball(StateFootball.LOAD_GAME);
					return;

				case Canvas.UP:
				case Canvas.LEFT:
				case Canvas.KEY_NUM2:
					playSound(Define.SND_SELECTION, 1);
					VibrationStart(500);
					giSelection--;
					if (giSelection < 0) {
						giSelection = 1;
					}
					cWorld.resetMariconadaBalon(false);
					break;

				case Canvas.RIGHT:
				case Canvas.DOWN:
				case Canvas.KEY_NUM8:
					playSound(Define.SND_SELECTION, 1);
					VibrationStart(500);
					giSelection++;
					if (giSelection > 1) {
						giSelection = 0;
					}
					cWorld.resetMariconadaBalon(false);
					break;
				default:
					break;
				}
				break;
			}
			if (painting) {
				cWorld.clearScreen(gl);
				int yIni = 14;

				int Ywatch2 = drawGoodBarWithCenteredText(gl, getTextoStatic(2, 3, 0, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
				yIni = yIni + Ywatch2 + 14;
				int shiftYFont = drawGoodBarWithCenteredText(gl, "", 0, 1, 8, (giSelection == 0 ? 2 : 1), (giSelection == 0 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
				if (TshiftYFont[0] == 0) {
					TshiftYFont[0] = yIni + shiftYFont;
				}
				drawGameString(gl, getTextoStatic(2, 3, 1, -1), 320 / divisor, yIni + shiftYFont, 0, alineacion);

				if (giSelection == 0)
					gMariconadaBalon[7] = (short) (yIni);

				yIni += 30;

				shiftYFont = drawGoodBarWithCenteredText(gl, "", 0, 1, 8, (giSelection == 1 ? 2 : 1), (giSelection == 1 ? 11158596 : 13097314), 320, 30, 0, yIni, false);
				if (TshiftYFont[1] == 0) {
					TshiftYFont[1] = yIni + shiftYFont;
				}

				drawGameString(gl, getTextoStatic(2, 3, 2, -1), 320 / divisor, yIni + shiftYFont, 0, alineacion);
				if (giSelection == 1)
					gMariconadaBalon[7] = (short) (yIni);

				clearConstantRegion(gl, 5, 10);
				drawGameMultilineString(gl, getTextoStatic(2, 3, (giSelection == 0 ? 3 : 4), -1), 20, 288, 320, 2, 1, false);

				drawImage(gl, Define.IMG_BALON_MARICON, 4, gMariconadaBalon[7] + 15 - 8, 5);
			}

			if (GameScreenTouched(0, TshiftYFont[0], 320, TshiftYFont[1], false, true)) {
				playSound(Define.SND_SELECTION, 1);
				VibrationStart(500);
				giSelection = 0;
				cWorld.resetMariconadaBalon(false);
				break;
			}
			if (GameScreenTouched(0, TshiftYFont[1], 320, TshiftYFont[1] + 30, false, true)) {
				playSound(Define.SND_SELECTION, 1);
				VibrationStart(500);
				giSelection = 1;
				cWorld.resetMariconadaBalon(false);
				break;
			}
			if (GameScreenTouchedReleased(0, TshiftYFont[0], 320, TshiftYFont[1])) {
				giSelection = 0;
				playSound(Define.SND_ACTION, 1);
				VibrationStart(500);
				switch (giSelection) {
				case 0:
					gControlSystemMode = true;
					break;
				case 1:
					gControlSystemMode = false;
					break;
				default:
					break;
				}
				gTeamControled = 0;
				changeStateFootball(StateFootball.LOAD_GAME);
				return;
			}
			if (GameScreenTouchedReleased(0, TshiftYFont[1], 320, TshiftYFont[1] + 30)) {
				giSelection = 1;
				playSound(Define.SND_ACTION, 1);
				VibrationStart(500);
				switch (giSelection) {
				case 0:
					gControlSystemMode = true;
					break;
				case 1:
					gControlSystemMode = false;
					break;
				default:
					break;
				}
				gTeamControled = 0;
				changeStateFootball(StateFootball.LOAD_GAME);
				return;
			}

			if (GameScreenSoftkeyReleased(0)) {
				playSound(Define.SND_ACTION, 1);
				VibrationStart(500);
				switch (giSelection) {
				case 0:
					gControlSystemMode = true;
					break;
				case 1:
					gControlSystemMode = false;
					break;
				default:
					break;
				}
				gTeamControled = 0;
				changeStateFootball(StateFootball.LOAD_GAME);
				return;
			}
			if (GameScreenSoftkeyReleased(1)) {
				changeStateFootball(StateFootball.SET_GAME_TIME);
				return;
			}
			break;
		case StateFootball.LOAD_GAME:
			switch (giIterator) {
			case 1:
				resetLoadingBar();
				break;
			case 2:
				freeImage(Define.IMG_WEATHER);
				freeImage(Define.IMG_MAP);
				freeImage(Define.IMG_MENU);
				freeImage(Define.IMG_MAP_STRATEGY);
				freeImage(Define.IMG_RELOJ_BONITO);
				freeImage(Define.IMG_MARCO_SELECCION);
				loadImage(Define.IMG_SMALL_FLAGS);
				loadImage(Define.IMG_CARATULA_SHOW_GOOL);
				System.gc();
				if (gTypeRunGameFootballSelected < 2) {
					freeImage(Define.IMG_TILE_MAP);
					// The tile image id is derived from the chosen stadium, so a stadium must
					// already be set. The penalty-only mode uses fixed ids 40 and 50.
					int idd = Define.IMG_TILE_ARRAY[cWorld.gSelectedStadium] + 40;
					loadImage(idd);
					// A weather image is loaded only for weather above 0, but the world always
					// gets weather + 50.
					if (cWorld.gSelectedWeather > 0) {
						loadImage(cWorld.gSelectedWeather + 50);
					}
					gWorld = new cWorld(idd, cWorld.gSelectedWeather + 50);
					System.gc();
				} else {
					gWorld = new cWorld(40, 50);
				}
				gWorld.init("/w.bin");
				break;
			case 3:
				gTotalFrameAnim = new byte[3][];
				gSizeFrame = new byte[3][][][];
				gPosFrame = new short[3][][][];
				gTotalFrameAnim[0] = new byte[3];
				gSizeFrame[0] = new byte[3][2][2];
				gPosFrame[0] = new short[3][2][2];
				readAnimationInfo("/a0.bin", 0, 3);
				loadImage(Define.IMG_BALL);
				gBall = new cObject((byte) 0, gWorld.myCircles_x[1], gWorld.myCircles_y[1], (byte) 11);
				gBall.initFootballBall(gBall.pos, new Point2D());
				gBall.changeState((byte) 0);
				break;
			case 4:
				gTotalFrameAnim[1] = new byte[58];
				gSizeFrame[1] = new byte[58][3][2];
				gPosFrame[1] = new short[58][3][2];
				readAnimationInfo("/a1.bin", 1, 58);
				loadImagePlayers(Define.IMG_FOOTBALL_PLAYER_TEAM_A, gSelectedTeamA);
				gIndexImageTeamA = 12;
				gPlayersTeamA = new cObject[10];

				// team data holds "name;...%" entries, one per player
				String bufTeamA = new String(Texts.gTeams[gSelectedTeamA][5]);
				for (int i = 0; i < 10; i++) {
					Point2D posTmpA = gWorld.getPositionInField(0, 0, i);
					gPlayersTeamA[i] = new cObject((byte) 1, posTmpA.x, posTmpA.y, (byte) 12);
					// Each pass cuts off one entry up to the next '%', and the name is the text
					// before its first ';'. For example, "P1;x%P2;y%..." gives "P1" and leaves
					// "P2;y%...". The field must hold at least ten such entries, or substring
					// throws on the -1 from indexOf.
					String bufPlayerA = new String(bufTeamA.substring(0, bufTeamA.indexOf("%")));
					bufTeamA = bufTeamA.substring(bufTeamA.indexOf("%") + 1, bufTeamA.length());
					gPlayersTeamA[i].initFootballPlayer(
							(byte) i,
							(byte) 0,
							(byte) 1,
							bufPlayerA.substring(0, bufPlayerA.indexOf(";")),
							FloatInt.TWO,
							gSelectedAlineationA
							);
					gPlayersTeamA[i].waypoint = gWorld.getPositionInField(0, 1, i);
				}
				if (gTeamControled == 0) {
					gPlayerControled = gPlayersTeamA[0];
				}
				break;
			case 5:
				loadImagePlayers(Define.IMG_FOOTBALL_PLAYER_TEAM_B, gSelectedTeamB);
				gIndexImageTeamB = 13;
				// Team B always plays its default line-up from field 4 of its team data.
				gSelectedAlineationB = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamB][4]);
				gPlayersTeamB = new cObject[10];
				String bufTeamB = new String(Texts.gTeams[gSelectedTeamB][5]);
				for (int i = 0; i < 10; i++) {
					Point2D posTmpB = gWorld.getPositionInField(1, 0, i);
					gPlayersTeamB[i] = new cObject((byte) 1, posTmpB.x, posTmpB.y, (byte) 13);
					String bufPlayerB = new String(bufTeamB.substring(0, bufTeamB.indexOf("%")));
					bufTeamB = bufTeamB.substring(bufTeamB.indexOf("%") + 1, bufTeamB.length());
					gPlayersTeamB[i].initFootballPlayer(
							(byte) i,
							(byte) 1,
							(byte) 1,
							bufPlayerB.substring(0, bufPlayerB.indexOf(";")),
							FloatInt.TWO,
							gSelectedAlineationB
							);
					gPlayersTeamB[i].waypoint = gWorld.getPositionInField(1, 1, i);
				}
				if (gTeamControled == 1) {
					gPlayerControled = gPlayersTeamB[0];
				}
				break;
			case 6:
				loadImage(Define.IMG_FOOTBALL_PORTERIA_SOUTH);
				loadImage(Define.IMG_FOOTBALL_PORTERIA_NORTH);
				gTotalFrameAnim[2] = new byte[6];
				gSizeFrame[2] = new byte[6][3][2];
				gPosFrame[2] = new short[6][3][2];
				readAnimationInfo("/a2.bin", 2, 6);
				gGoalKeeperTeam = new cObject[2];
				loadImage(Define.IMG_FOOTBALL_GOALKEEPER_TEAM_A);
				String bufTeamAGoalkeeper = new String(Texts.gTeams[gSelectedTeamA][6]);
				gGoalKeeperTeam[0] = new cObject((byte) 2, gWorld.circleSouthField.x - 60, gWorld.circleSouthField.y + 30, (byte) 14);
				// Field 6 of the team data is "name;value", and the part after ';' becomes the
				// keeper's FloatInt.
				gGoalKeeperTeam[0].initFootballGoalKeeper(
						(byte) -1,
						(byte) 0,
						(byte) 1,
						bufTeamAGoalkeeper.substring(0, bufTeamAGoalkeeper.indexOf(";")),
						new FloatInt(bufTeamAGoalkeeper.substring(bufTeamAGoalkeeper.indexOf(";") + 1, bufTeamAGoalkeeper.length()))
						);
				gGoalKeeperTeam[0].waypoint = new Point2D(gGoalKeeperTeam[0].pos);
				gGoalKeeperTeamA = gGoalKeeperTeam[0];
				loadImage(Define.IMG_FOOTBALL_GOALKEEPER_TEAM_B);
				String bufTeamBGoalkeeper = new String(Texts.gTeams[gSelectedTeamB][6]);
				gGoalKeeperTeam[1] = new cObject((byte) 2, gWorld.circleNorthField.x + 60, gWorld.circleNorthField.y - 30, (byte) 15);
				gGoalKeeperTeam[1].initFootballGoalKeeper(
						(byte) -1,
						(byte) 1,
						(byte) 1,
						bufTeamBGoalkeeper.substring(0, bufTeamBGoalkeeper.indexOf(";")),
						new FloatInt(bufTeamBGoalkeeper.substring(bufTeamBGoalkeeper.indexOf(";") + 1, bufTeamBGoalkeeper.length()))
						);
				gGoalKeeperTeam[1].waypoint = new Point2D(gGoalKeeperTeam[1].pos);
				gGoalKeeperTeamB = gGoalKeeperTeam[1];
				break;
			default:
				indexToRenderTeam = 0;
				gTeamRender = new short[20][3];
				gPlayerDistanceFromBall = new short[2][3];

				// 10000 is the "no distance yet" sentinel, and -1 marks no player chosen.
				gPlayerDistanceFromBall[0][0] = 10000;
				gPlayerDistanceFromBall[0][1] = -1;
				gPlayerDistanceFromBall[0][2] = -1;
				gPlayerDistanceFromBall[1][0] = 10000;
				gPlayerDistanceFromBall[1][1] = -1;
				gPlayerDistanceFromBall[1][2] = -1;
				asignedDistanceFromBall = false;
				gPlayerProtagonist = new cObject[2];
				gPlayerProtagonist[0] = gPlayersTeamA[0];
				gPlayerProtagonist[0].theProtagonist = true;
				gPlayerProtagonist[1] = gPlayersTeamB[0];
				gPlayerProtagonist[1].theProtagonist = true;
				gPositionReference = new Point2D();
				setPositionReference(gPlayerControled.pos.x, gPlayerControled.pos.y);
				gPosBallInsideTheField = new Point2D();
				gPosOutsideField = new Point2D();
				gIterationsPlayerWidthBall = 0;
				gPotenceShoot = 0;
				gTimeMinutesCounter = 0;
				gTimeSecondsCounter = 0;
				// Each half is half the chosen length. For example, limit 6 gives 3 minutes per
				// half; the odd limits here cannot occur since the menu only offers 4, 6 and 8.
				gTimeLimitHalfGameFootball = (byte) (gTimeLimitRunGameFootball >> 1);
				gScoreFootballGame = new byte[2];
				gScoreFootballGame[0] = 0;
				gScoreFootballGame[1] = 0;
				gLastTeamTouchBall = 0;
				switch (gTypeRunGameFootballSelected) {
				case 0:
				case 1:
					SndManager.StopMusic();
					changeStateFootball(StateFootball.PRESENTATION);
					break;
				case 2:
					gStatePenalty = 0;
					gCounterCiclesPenalties = 0;
					changeStateFootball(StateFootball.PENALTIES);
					break;
				default:
					break;
				}
				break;
			}
			if (painting) {
				renderLoadingScreen(gl, 6, 0, true, getTextoStatic(4, 2, -1, -1));
				if (gSelectedTeamA != -1 && gSelectedTeamB != -1) {
					int yIni = 30;
					int shiftY = drawGoodBarWithCenteredText(gl, getTextoStatic(6, gSelectedTeamA, -1, -1), 0, 1, 8, 1, 13097314, 320, 30, 0, yIni, false);
					yIni += 30;
					drawGameString(gl, getTextoStatic(0, 12, -1, -1), 160, shiftY + 60, 2, 1);
					yIni += 30;
					drawGoodBarWithCenteredText(gl, getTextoStatic(6, gSelectedTeamB, -1, -1), 0, 1, 8, 1, 13097314, 320, 30, 0, yIni, false);
				}
			}
			break;

		case StateFootball.PRESENTATION:
			// players walk to the kick-off positions
			possesionA = 0; possesionB = 0; ShootA = 0; ShootB = 0; CornerA = 0; CornerB = 0; FaultA = 0; FaultB = 0;
			secondHalf = 0;

			if (gPositionReference.distance(gWorld.circleCenterField.x, gWorld.circleCenterField.y) < 30) {
				setPositionReference(gWorld.circleCenterField.x, gWorld.circleCenterField.y);
				// giIterator is held at 0 until the camera reaches the centre. The kick-off
				// waypoints are therefore set on the first frame after it arrives.
				if (giIterator == 1) {
					for (int i = 0; i < 10; i++) {
						gPlayersTeamA[i].waypoint = gWorld.getPositionInField(0, 2, i);
						gPlayersTeamB[i].waypoint = gWorld.getPositionInField(1, 3, i);
					}
				}
				boolean allReady = true;
				for (int i = 0; i < 10; i++) {
					// A positive distance to the waypoint means that player has not arrived yet.
					if (gPlayersTeamA[i].distanceToWaypoint > 0) {
						allReady = false;
					}

					if (gPlayersTeamB[i].distanceToWaypoint > 0) {
						allReady = false;
					}
				}
				int keyCodeTmp = getInput();
				if (allReady || keyCodeTmp == 8 || keyCodeTmp == 53 || keyCodeTmp == -6) {
					gLastTeamTouchBall = 0;
					playSound(Define.SND_PITIDO, 1);
					VibrationStart(500);
					changeStateFootball(StateFootball.RUN_SAQUE_INICIAL);
					return;
				}
			} else {
				giIterator = 0;
				setPositionReference(gPlayerControled.pos.x, gPlayerControled.pos.y);
				int keyCodeTmp = getInput();
				if (keyCodeTmp == 8 || keyCodeTmp == 53 || keyCodeTmp == -6) {
					gLastTeamTouchBall = 0;
					playSound(Define.SND_PITIDO, 1);
					VibrationStart(500);
					changeStateFootball(StateFootball.RUN_SAQUE_INICIAL);
					return;
				}
			}
			gBall.iterationsToFree = 20;
			shiftOfAlineacionX = 0;
			shiftOfAlineacionY = 0;
			asignedDistanceFromBall = false;
			for (int i = 0; i < 10; i++) {
				gPlayersTeamA[i].logic(-1);
				gPlayersTeamB[i].logic(-1);
			}
			renderPlayfield(gl);
			gBall.render(gl);
			renderPlayers(gl);
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(Key.OK);
			break;
		case StateFootball.RUN: {
			// match in play
			gTypeCellBall = gBall.logic(-1);
			switch (gTypeCellBall) {
			case 0:
				// A pending foul stops play on the next in-field frame. 1 gives a free kick and
				// any other value a penalty. The foul is counted against the team that did not
				// touch the ball last, and the other way round in the second half.
				if (gExistFault != 0) {
					if (gExistFault == 1) {
						if (gLastTeamTouchBall == 0) {
							// In the second half every A/B counter is credited the other way
							// round, matching the swapped team order on the statistics panel.
							if (secondHalf == 0) FaultB++; else FaultA++;
						} else {
							if (secondHalf == 0) FaultA++; else FaultB++;
						}
						changeStateFootball(StateFootball.RUN_FAULT);
					} else {
						changeStateFootball(StateFootball.RUN_PENALTY);
					}
					gExistFault = 0;
					return;
				}
				gPosBallInsideTheField.setLocation(gBall.pos);
				// A clock second passes once more than 1000 units of gTimeDif have gathered. The
				// reset to 0 drops the excess.
				gTimeAcum += gTimeDif;
				if (gTimeAcum > 1000) {
					gTimeAcum = 0;
					gTimeSecondsCounter++;
					// At 60 seconds the minute advances. Reaching the half limit switches to state
					// 16 with the seconds left at 60; that state zeroes them on confirmation.
					if (gTimeSecondsCounter > 59) {
						gTimeMinutesCounter++;
						if (gTimeMinutesCounter < gTimeLimitHalfGameFootball) {
							gTimeSecondsCounter = 0;
						} else {
							changeStateFootball(StateFootball.END_GAME);
							return;
						}
					}
				}
				break;
			case 1: {
				gPosOutsideField.setLocation(gBall.pos);
				int tmpLineaFondo = gWorld.testMiddleCamp(gPosOutsideField);
				// Past +447600 the ball has crossed one goal line and past -447600 the other.
				// Which team touched it last picks goal kick (14) or corner (13).
				if (tmpLineaFondo > 447600) {
					if (gLastTeamTouchBall == 0) {
						changeStateFootball(StateFootball.RUN_SAQUE_DE_PUERTA);
						return;
					}
					if (gLastTeamTouchBall == 0) {
						if (secondHalf == 0) CornerB++; else CornerA++;
					} else {
						if (secondHalf == 0) CornerA++; else CornerB++;
					}
					changeStateFootball(StateFootball.RUN_CORNER);
					return;
				}
				if (tmpLineaFondo < -447600) {
					if (gLastTeamTouchBall == 1) {
						changeStateFootball(StateFootball.RUN_SAQUE_DE_PUERTA);
						return;
					}
					if (gLastTeamTouchBall == 0) {
						if (secondHalf == 0) CornerB++; else CornerA++;
					} else {
						if (secondHalf == 0) CornerA++; else CornerB++;
					}
					changeStateFootball(StateFootball.RUN_CORNER);
					return;
				}
				int tmpLineaFueraDeBanda = gWorld.testMiddleCampHorizontal(gPosOutsideField);
				// Inside ±252160 across the field the ball is still in play, otherwise it is a
				// throw-in.
				if (tmpLineaFueraDeBanda >= -252160 && tmpLineaFueraDeBanda <= 252160) {
					break;
				}
				changeStateFootball(StateFootball.RUN_FUERA_DE_BANDA);
				return;
			}
			case 2:
			case 5:
				gPosOutsideField.setLocation(gBall.pos);
				changeStateFootball(StateFootball.RUN_FUERA_DE_BANDA);
				break;
			case 3:
				// While the ball is in state 2 it stays counted as inside the field, and no
				// goal-line restart is given.
				if (gBall.state != 2) {
					gPosOutsideField.setLocation(gBall.pos);
					if (gLastTeamTouchBall == 0) {
						changeStateFootball(StateFootball.RUN_SAQUE_DE_PUERTA);
					} else {
						if (gLastTeamTouchBall == 0) {
							if (secondHalf == 0) CornerB++; else CornerA++;
						} else {
							if (secondHalf == 0) CornerA++; else CornerB++;
						}
						changeStateFootball(StateFootball.RUN_CORNER);
					}
				} else {
					gPosBallInsideTheField.setLocation(gBall.pos);
				}
				break;
			case 4:
				if (gBall.state != 2) {
					gPosOutsideField.setLocation(gBall.pos);
					if (gLastTeamTouchBall == 1) {
						changeStateFootball(StateFootball.RUN_SAQUE_DE_PUERTA);
					} else {
						if (gLastTeamTouchBall == 0) {
							if (secondHalf == 0)
								CornerB++;
							else
								CornerA++;
						} else {
							if (secondHalf == 0)
								CornerA++;
							else
								CornerB++;
						}
						changeStateFootball(StateFootball.RUN_CORNER);
					}
				} else {
					gPosBallInsideTheField.setLocation(gBall.pos);
				}
				break;
			case 6:
				if (gBall.state != 2) {
					gPosOutsideField.setLocation(gBall.pos);
					changeStateFootball(StateFootball.RUN_GOAL);
				} else {
					gPosBallInsideTheField.setLocation(gBall.pos);
				}
				break;
			case 7:
				if (gBall.state != 2) {
					gPosOutsideField.setLocation(gBall.pos);
					changeStateFootball(StateFootball.RUN_GOAL);
				} else {
					gPosBallInsideTheField.setLocation(gBall.pos);
				}
				break;
			default:
				break;
			}

			// The camera follows the loose ball, otherwise the ball holder. This relies on
			// gPlayerWidthTheBall being set whenever the ball state is not 0.
			if (gBall.state == 0) {
				setPositionReference(gPosBallInsideTheField.x, gPosBallInsideTheField.y);
			} else {
				setPositionReference(gPlayerWidthTheBall.pos.x, gPlayerWidthTheBall.pos.y);
			}
			gTimeAcumRecalDistancias += gTimeDif;
			// Every 500 units the nearest-to-ball records go back to the 10000 sentinel and
			// asignedDistanceFromBall is cleared, so the players elect again.
			if (gTimeAcumRecalDistancias > 500) {
				gTimeAcumRecalDistancias = 0;
				gPlayerDistanceFromBall[0][0] = 10000;
				gPlayerDistanceFromBall[1][0] = 10000;
				asignedDistanceFromBall = false;
			}
			// each goalkeeper only runs its logic while play is in its half
			if (gWorld.sideChamp < 0 || gGoalKeeperTeamA.state == 4) {
				// A keeper in state 4 keeps running after play has left its half. Once that
				// happens it is snapped back to its waypoint and reinitialised before the logic
				// call.
				if (gWorld.sideChamp > 0) {
					gGoalKeeperTeamA.pos.setLocation(gGoalKeeperTeamA.waypoint);
					gGoalKeeperTeamA.initFootballGoalKeeper(gGoalKeeperTeamA.index, gGoalKeeperTeamA.team, gGoalKeeperTeamA.isMachine, null, null);
				}
				gGoalKeeperTeamA.logic(iActualKeyPressed);
			}
			if (gWorld.sideChamp > 0 || gGoalKeeperTeamB.state == 4) {
				if (gWorld.sideChamp < 0) {
					gGoalKeeperTeamB.pos.setLocation(gGoalKeeperTeamB.waypoint);
					gGoalKeeperTeamB.initFootballGoalKeeper(gGoalKeeperTeamB.index, gGoalKeeperTeamB.team, gGoalKeeperTeamB.isMachine, null, null);
				}
				gGoalKeeperTeamB.logic(iActualKeyPressed);
			}

			for (int i = 0; i < 10; i++) {
				gPlayersTeamA[i].logic(iActualKeyPressed);
				gPlayersTeamB[i].logic(iActualKeyPressed);
			}
			// Set only after every player has run, so each reset above gives the players one frame
			// with it false.
			asignedDistanceFromBall = true;
			renderPlayfield(gl);
			// a high ball is drawn over the players
			if (gBall.posByte_Height_BallY_timeAcumTurn > 15) {
				renderPlayers(gl);
				gBall.render(gl);
			} else {
				gBall.render(gl);
				renderPlayers(gl);
			}

			// Two-digit fields, for example 3 and 7 give "03 : 07".
			String tmpm = "" + gTimeMinutesCounter;
			if (gTimeMinutesCounter < 10)
				tmpm = "0" + tmpm;
			String tmps = "" + gTimeSecondsCounter;
			if (gTimeSecondsCounter < 10)
				tmps = "0" + tmps;
			drawGameString(gl, tmpm + " : " + tmps, 260, 2, 1, -1);
			// The score text is cached; kick-off confirmation sets it to null so it is rebuilt
			// after a goal. The second flag sits at the text width plus 34.
			if (gStringScore == null) {
				gStringScore = gScoreFootballGame[0] + "-" + gScoreFootballGame[1];
				gStringScoreLenght = (byte) stringSize(gStringScore, 7);
			}
			drawImage(gl, Define.IMG_SMALL_FLAGS, 2, 2, gSelectedTeamA);
			drawImage(gl, Define.IMG_SMALL_FLAGS, gStringScoreLenght + 16 + 18, 2, gSelectedTeamB);
			drawGameString(gl, gStringScore, 26, 4, 1, -1);
			if (gBall.vy0 == null) {
				gIterationsPlayerWidthBall = 0;
			}
			if (gIterationsPlayerWidthBall > 0) {
				int sizeTmpPlayerWidthBall = stringSize(gStringPlayerWidthBall, 6);
				drawGameString(gl, gStringPlayerWidthBall, 318 - sizeTmpPlayerWidthBall, 468, 0, -1);
			}

			// shot power bar
			gl.setColor(16776960);
			// One more of the eight bars lights for every 4 units of shot power. For example, 13
			// lights four bars, and 29 or more lights all eight.
			if (gPotenceShoot > 0)
				gl.fillRect(gWidthScreenShift + 320 - 45, gHeightScreenShift + 480 - 10, 4, 5);
			gl.setColor(16768768);
			if (gPotenceShoot > 4)
				gl.fillRect(gWidthScreenShift + 320 - 45 + 5, gHeightScreenShift + 480 - 10, 4, 5);
			gl.setColor(16760576);
			if (gPotenceShoot > 8)
				gl.fillRect(gWidthScreenShift + 320 - 45 + 10, gHeightScreenShift + 480 - 10 - 2, 4, 7);
			gl.setColor(16752384);
			if (gPotenceShoot > 12)
				gl.fillRect(gWidthScreenShift + 320 - 45 + 15, gHeightScreenShift + 480 - 10 - 2, 4, 7);
			gl.setColor(16744192);
			if (gPotenceShoot > 16)
				gl.fillRect(gWidthScreenShift + 320 - 45 + 20, gHeightScreenShift + 480 - 10 - 4, 4, 9);
			gl.setColor(16736000);
			if (gPotenceShoot > 20)
				gl.fillRect(gWidthScreenShift + 320 - 45 + 25, gHeightScreenShift + 480 - 10 - 4, 4, 9);
			gl.setColor(16727808);
			if (gPotenceShoot > 24)
				gl.fillRect(gWidthScreenShift + 320 - 45 + 30, gHeightScreenShift + 480 - 10 - 6, 4, 11);
			gl.setColor(16715520);
			if (gPotenceShoot > 28)
				gl.fillRect(gWidthScreenShift + 320 - 45 + 35, gHeightScreenShift + 480 - 10 - 6, 4, 11);

			// In play, -6 leaves for main state 13 and clears the input.
			if (iActualKeyPressed == -6) {
				changeState(State.PAUSE_GAME);
				resetInput();
				return;
			}

			paintMenu(gl);
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(Key.PAUSE_GAME);
			break;
		}
		case StateFootball.RUN_SAQUE_INICIAL:
			// kick-off
			if (giIterator == 1) {
				resetInput();
				if (gPlayerWidthTheBall != null) {
					if (gPlayerWidthTheBall.ballAttached != null) {
						gPlayerWidthTheBall.ballAttached = null;
						if (gPlayerWidthTheBall.type != 2) {
							gPlayerWidthTheBall.flagDirection_stateObjetive = -1;
							// The state is reduced to 0..7, the range used for facing states set
							// from getDirectionFrom below.
							gPlayerWidthTheBall.changeState((byte) (gPlayerWidthTheBall.state % 8));
						} else {
							gPlayerWidthTheBall.changeState((byte) 1);
						}
						gPlayerWidthTheBall.keepRollingAnimation = false;
						gPlayerWidthTheBall = null;
						gBall.changeState((byte) 0);
						gBall.iterationsToFree = 20;
						gBall.vy0 = null;
						// -10000 stands for no key in iActualKeyPressed throughout this method.
						iActualKeyPressed = Key.NONE;
					}
				}
				gBall.pos.setLocation(gWorld.circleCenterField);
				gBall.initFootballBall(gBall.pos, new Point2D());
				gBall.changeState((byte) 0);
				gBall.iterationsToFree = 0;

				setUpPlayersSaqueInicial(gLastTeamTouchBall);
				gFrames = 0;
				setPositionReference(gBall.pos.x, gBall.pos.y);
				gBall.iterationsToFree = 20;
				shiftOfAlineacionX = 0;
				shiftOfAlineacionY = 0;
				asignedDistanceFromBall = false;
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].logic(-1);
					byte dirToBallTmp = Point2D.getDirectionFrom(gPlayersTeamA[i].pos.x, gPlayersTeamA[i].pos.y, gBall.pos.x, gBall.pos.y);
					// getDirectionFrom gives -1 for a player standing on the ball; that is mapped
					// to facing 0.
					if (dirToBallTmp == -1)
						dirToBallTmp = 0;
					gPlayersTeamA[i].flagDirection_stateObjetive = -1;
					gPlayersTeamA[i].changeState((byte) (dirToBallTmp + 0));
					gPlayersTeamB[i].logic(-1);
					dirToBallTmp = Point2D.getDirectionFrom(gPlayersTeamB[i].pos.x, gPlayersTeamB[i].pos.y, gBall.pos.x, gBall.pos.y);
					if (dirToBallTmp == -1)
						dirToBallTmp = 0;
					gPlayersTeamB[i].flagDirection_stateObjetive = -1;
					gPlayersTeamB[i].changeState((byte) (dirToBallTmp + 0));
				}
				if (gTeamControled == 0) {
					gPlayerControled = gPlayersTeamA[0];
				} else {
					gPlayerControled = gPlayersTeamB[0];
				}
				// The controlled player is always human-driven at kick-off, whatever its earlier
				// setting.
				gPlayerControled.isMachine = 0;
			} else {
				int keyCodeTemp = getInput();
				// 8, -6 and 53 are the confirm inputs used throughout; 53 is Canvas.KEY_NUM5,
				// which the centre cell of the virtual pad also sends.
				if (keyCodeTemp == 8 || keyCodeTemp == -6 || keyCodeTemp == 53) {
					resetInput();
					iActualKeyPressed = Key.NONE;
					gBall.iterationsToFree = 0;
					asignedDistanceFromBall = false;
					gStringScore = null;
					changeStateFootball(StateFootball.RUN);
					return;
				}
			}
			renderPlayfield(gl);
			gBall.render(gl);
			indexToRenderTeam = 13;
			renderPlayers(gl);
			drawGoodBarWithCenteredText(gl, getTextoStatic(0, 0, -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(Key.OK);
			break;
		case StateFootball.RUN_FAULT: {
			// free kick
			switch (giIterator) {
			case 1: {
				gExistFault = 0;
				if (gPlayerWidthTheBall != null) {
					if (gPlayerWidthTheBall.ballAttached != null) {
						gPlayerWidthTheBall.ballAttached = null;
						gPlayerWidthTheBall.flagDirection_stateObjetive = -1;
						gPlayerWidthTheBall.changeState((byte) (gPlayerWidthTheBall.state % 8));

						gPlayerWidthTheBall.keepRollingAnimation = false;
						gPlayerWidthTheBall = null;
						gBall.changeState((byte) 0);
						gBall.iterationsToFree = 20;
						gBall.vy0 = null;
					}
				}

				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				// This waits while the ball is still moving inside the window or confirm has not
				// been pressed. Resetting giIterator to 0 brings this case back on the next call.
				if ((gBall.vy0 != null && isInsideWindow(gBall.pos)) || (iActualKeyPressed != 8 && iActualKeyPressed != -6 && iActualKeyPressed != 53)) {
					resetInput();
					giIterator = 0;
					gBall.logic(-1);
					gBall.iterationsToFree = 20;
					for (int i = 0; i < 10; i++) {
						gPlayersTeamA[i].timeToWait = 500;
						gPlayersTeamA[i].logic(-1);
						gPlayersTeamB[i].timeToWait = 500;
						gPlayersTeamB[i].logic(-1);
					}
					break;
				}

				iActualKeyPressed = Key.NONE;
				giIterator = 1;
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				gBall.iterationsToFree = 100;

				cObject playerToThrowTheBall = null;
				cObject playerBarrierTheBall = null;
				// The team that last touched the ball takes the free kick. The nearest opponent is
				// placed beside the spot as the wall.
				switch (gLastTeamTouchBall) {
				case 0:
					resetPlayerInWaypointsPositions((byte) -1, (byte) -1, true);
					playerToThrowTheBall = getNearestPlayerToPosition((byte) -1, (byte) 0, gPosOutsideField, 1000);
					playerToThrowTheBall.pos.setLocation(gPosOutsideField);
					playerToThrowTheBall.initFootballPlayer(
							playerToThrowTheBall.index,
							(byte) 0,
							(byte) 1,
							"",
							null,
							gSelectedAlineationA
					);
					// This stores the ball's own Point2D, not a copy, so the taker's waypoint
					// keeps following the ball as it moves.
					playerToThrowTheBall.waypoint = gBall.pos;
					playerToThrowTheBall.changeState((byte) 53);

					playerBarrierTheBall = getNearestPlayerToPosition((byte) -1, (byte) 1, gPosOutsideField, 1000);
					// The wall stands 60 to one side and 30 up (team B) or down (team A) from the
					// spot.
					playerBarrierTheBall.pos.setLocation(gPosOutsideField.x + 60, gPosOutsideField.y - 30);
					playerBarrierTheBall.initFootballPlayer(
							playerBarrierTheBall.index,
							(byte) 1,
							(byte) 1,
							"",
							null,
							gSelectedAlineationB
					);

					gBall.pos.setLocation(gPosOutsideField);
					gBall.initFootballBall(gBall.pos, new Point2D());
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 0;

					if (gTeamControled == 0) {
						// Only for the human team, the aim point starts 40 and 20 away from the
						// spot; it is what the blinking marker shows.
						gPosOutsideField.x += 40;
						gPosOutsideField.y -= 20;
					}
					break;
				case 1:
					resetPlayerInWaypointsPositions((byte) -1, (byte) -1, true);
					playerToThrowTheBall = getNearestPlayerToPosition((byte) -1, (byte) 1, gPosOutsideField, 1000);
					playerToThrowTheBall.pos.setLocation(gPosOutsideField);
					playerToThrowTheBall.initFootballPlayer(
							playerToThrowTheBall.index,
							(byte) 1,
							(byte) 1,
							"",
							null,
							gSelectedAlineationB
					);
					playerToThrowTheBall.waypoint = gBall.pos;
					playerToThrowTheBall.changeState((byte) 52);

					playerBarrierTheBall = getNearestPlayerToPosition((byte) -1, (byte) 0, gPosOutsideField, 1000);
					playerBarrierTheBall.pos.setLocation(gPosOutsideField.x - 60, gPosOutsideField.y + 30);
					playerBarrierTheBall.initFootballPlayer(
							playerBarrierTheBall.index,
							(byte) 0,
							(byte) 1,
							"",
							null,
							gSelectedAlineationA
					);

					gBall.pos.setLocation(gPosOutsideField);
					gBall.initFootballBall(gBall.pos, new Point2D());
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 0;

					if (gTeamControled == 1) {
						gPosOutsideField.x -= 40;
						gPosOutsideField.y += 20;
					}
					break;
				default:
					break;
				}
				// Both taker and wall must exist, which holds only when gLastTeamTouchBall is 0 or
				// 1.
				resetPlayerInWaypointsPositions(playerToThrowTheBall.team, playerToThrowTheBall.index, playerBarrierTheBall.team, playerBarrierTheBall.index, true);
				break;
			}
			case 2:
				giIterator = 1;
				gBall.logic(-1);
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].timeToWait = 500;
					gPlayersTeamA[i].logic(iActualKeyPressed);
					gPlayersTeamB[i].timeToWait = 500;
					gPlayersTeamB[i].logic(iActualKeyPressed);
				}
				if (gPlayerWidthTheBall != null) {
					setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				} else {
					// Once the ball has left the taker, the camera follows that team's
					// protagonist.
					giIterator = 2;
					gPosOutsideField.setLocation(gPlayerProtagonist[gLastTeamTouchBall].pos);
					setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				}
				break;
			default: {
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				int tmpRet = gBall.logic(-1);
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].logic(iActualKeyPressed);
					gPlayersTeamB[i].logic(iActualKeyPressed);
				}
				// A ball logic result of 0 means the ball is back in the field, and normal play
				// resumes.
				if (tmpRet == 0) {
					stringCenteredText = "";
					changeStateFootball(StateFootball.RUN);
				}
				break;
			}
			}
			if (painting) {
				switch (giIterator) {
				case 0:
					if (gBall.vy0 != null && isInsideWindow(gBall.pos)) {
						renderPlayfield(gl);
						gBall.render(gl);
						renderPlayers(gl);
					} else {
						renderPlayfield(gl);
						gBall.render(gl);
						renderPlayers(gl);
						if (!getTextoStatic(0, 4, -1, -1).equals(stringCenteredText)) {
							playSound(Define.SND_PITIDO, 1);
							VibrationStart(500);
						}
						drawGoodBarWithCenteredText(gl, getTextoStatic(0, 4, -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
					}
					break;
				case 1:
					renderPlayfield(gl);
					if (gLastTeamTouchBall == gTeamControled) {
						// blinking marker where the kick is aimed
						Point2D centerScreen = getScreenPoint(gPosOutsideField.x + gWidthScreenShift, gPosOutsideField.y + gHeightScreenShift);
						gl.setClip(centerScreen.x - 10, centerScreen.y - 5, 20, 10);
						// gFrames flips the outer and inner ring colours so the marker blinks.
						if (gFrames == 1) {
							gl.setColor(0);
						} else {
							gl.setColor(16777215);
						}
						gl.fillArc(centerScreen.x - 10, centerScreen.y - 5, 20, 10, 0, 360);
						if (gFrames == 0) {
							gl.setColor(0);
						} else {
							gl.setColor(16777215);
						}
						gl.fillArc(centerScreen.x - 4, centerScreen.y - 2, 8, 4, 0, 360);
					}
					gBall.render(gl);
					renderPlayers(gl);
					break;
				default:
					renderPlayfield(gl);
					gBall.render(gl);
					renderPlayers(gl);
					break;
				}
				if (gBall.vy0 == null) {
					gIterationsPlayerWidthBall = 0;
				}
				if (gIterationsPlayerWidthBall > 0) {
					int sizeTmpPlayerWidthBall = stringSize(gStringPlayerWidthBall, 6);
					drawGameString(gl, gStringPlayerWidthBall, 318 - sizeTmpPlayerWidthBall, 468, 0, -1);
				}

				// virtual pad
				Heightvirtual = 800;
				// This pad drawing is based on a height of 800, while the touch cells above use
				// 480.
				gl.setColor(255, 255, 255);
				gl.drawRoundRect(160 - (virtualpadDraw >> 1), Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 1), virtualpadDraw, virtualpadDraw, virtualpadDraw, virtualpadDraw);
				gl.fillRoundRect(160 - (virtualpadHeight - virtualpadDraw >> 3 >> 1) - virtualpadDraw / 3, Heightvirtual - (virtualpadHeight >> 1) - (virtualpadHeight - virtualpadDraw >> 3 >> 1) - virtualpadDraw / 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3);
				gl.fillRoundRect(160 - (virtualpadHeight - virtualpadDraw >> 3 >> 1) + virtualpadDraw / 3, Heightvirtual - (virtualpadHeight >> 1) - (virtualpadHeight - virtualpadDraw >> 3 >> 1) - virtualpadDraw / 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3);
				gl.fillRoundRect(160 - (virtualpadHeight - virtualpadDraw >> 3 >> 1) - virtualpadDraw / 3, Heightvirtual - (virtualpadHeight >> 1) - (virtualpadHeight - virtualpadDraw >> 3 >> 1) + virtualpadDraw / 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3);
				gl.fillRoundRect(160 - (virtualpadHeight - virtualpadDraw >> 3 >> 1) + virtualpadDraw / 3, Heightvirtual - (virtualpadHeight >> 1) - (virtualpadHeight - virtualpadDraw >> 3 >> 1) + virtualpadDraw / 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3, virtualpadHeight - virtualpadDraw >> 3);

				gl.drawRoundRect(160 - (virtualpadHeight - virtualpadDraw >> 3 >> 1) - (virtualpadHeight - virtualpadDraw >> 1), Heightvirtual - (virtualpadHeight >> 1) - (virtualpadHeight - virtualpadDraw >> 3 >> 1) - (virtualpadHeight - virtualpadDraw >> 1), virtualpadHeight - virtualpadDraw, virtualpadHeight - virtualpadDraw, virtualpadHeight - virtualpadDraw, virtualpadHeight - virtualpadDraw);
				gl.drawRoundRect(160 - (virtualpadHeight - virtualpadDraw >> 3 >> 1) - (virtualpadHeight - virtualpadDraw + (virtualpadHeight - virtualpadDraw >> 1) >> 1), Heightvirtual - (virtualpadHeight >> 1) - (virtualpadHeight - virtualpadDraw >> 3 >> 1) - (virtualpadHeight - virtualpadDraw + (virtualpadHeight - virtualpadDraw >> 1) >> 1), virtualpadHeight - virtualpadDraw + (virtualpadHeight - virtualpadDraw >> 1), virtualpadHeight - virtualpadDraw + (virtualpadHeight - virtualpadDraw >> 1), virtualpadHeight - virtualpadDraw + (virtualpadHeight - virtualpadDraw >> 1), virtualpadHeight - virtualpadDraw + (virtualpadHeight - virtualpadDraw >> 1));
				gl.setColor(0, 0, 0);
				gl.fillTriangle(160 - (virtualpadHeight - virtualpadDraw >> 2), Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 1) + (virtualpadHeight - virtualpadDraw >> 1), (virtualpadHeight - virtualpadDraw >> 2) + 160, Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 1) + (virtualpadHeight - virtualpadDraw >> 1), 160, Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 1));
				gl.fillTriangle(160 - (virtualpadHeight - virtualpadDraw >> 2), Heightvirtual - (virtualpadHeight - virtualpadDraw >> 1) - (virtualpadHeight - virtualpadDraw >> 1), (virtualpadHeight - virtualpadDraw >> 2) + 160, Heightvirtual - (virtualpadHeight - virtualpadDraw >> 1) - (virtualpadHeight - virtualpadDraw >> 1), 160, Heightvirtual - (virtualpadHeight - virtualpadDraw >> 1));
				gl.fillTriangle(160 - (virtualpadDraw >> 1), Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 1) + (virtualpadDraw >> 1), 160 - (virtualpadDraw >> 1) + (virtualpadHeight - virtualpadDraw >> 1), Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 2) + (virtualpadDraw >> 1) + (virtualpadHeight - virtualpadDraw >> 1), 160 - (virtualpadDraw >> 1) + (virtualpadHeight - virtualpadDraw >> 1), Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 1) + (virtualpadDraw >> 1) - (virtualpadHeight - virtualpadDraw >> 2));
				gl.fillTriangle(160 - (virtualpadDraw >> 1) + virtualpadDraw, Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 1) + (virtualpadDraw >> 1), 160 - (virtualpadDraw >> 1) + virtualpadDraw - (virtualpadHeight - virtualpadDraw >> 1), Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 2) + (virtualpadDraw >> 1) + (virtualpadHeight - virtualpadDraw >> 1), 160 - (virtualpadDraw >> 1) + virtualpadDraw - (virtualpadHeight - virtualpadDraw >> 1), Heightvirtual - virtualpadHeight + (virtualpadHeight - virtualpadDraw >> 1) + (virtualpadDraw >> 1) - (virtualpadHeight - virtualpadDraw >> 2));
			}
			if (GameScreenSoftkeyReleased(0)) {
				gTheGame.keyPressed(Key.OK);
			}
			break;
		}
		case StateFootball.RUN_PENALTY:
			// penalty during the match
			if (runPenalty(gl, painting) == 1) {
				changeStateFootball(StateFootball.RUN);
			}
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(Key.OK);
			break;
		case StateFootball.RUN_FUERA_DE_BANDA: {
			// throw-in
			setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
			switch (giIterator) {
			case 1: {
				if (gPlayerWidthTheBall != null && gPlayerWidthTheBall.ballAttached != null) {
					gPlayerWidthTheBall.ballAttached = null;
					gPlayerWidthTheBall.flagDirection_stateObjetive = -1;
					gPlayerWidthTheBall.changeState((byte) (gPlayerWidthTheBall.state % 8));
					gPlayerWidthTheBall.keepRollingAnimation = false;
					gPlayerWidthTheBall = null;
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 20;
					gBall.vy0 = null;
					iActualKeyPressed = Key.NONE;
				}
				// Same wait rule as the free kick: the banner stays until the ball settles or
				// confirm is pressed.
				if ((gBall.vy0 != null && isInsideWindow(gBall.pos)) || (iActualKeyPressed != 8 && iActualKeyPressed != -6 && iActualKeyPressed != 53)) {
					resetInput();
					giIterator = 0;
					gBall.logic(-1);
					gBall.iterationsToFree = 20;
					for (int i = 0; i < 10; i++) {
						gPlayersTeamA[i].timeToWait = 500;
						gPlayersTeamA[i].logic(-1);
						gPlayersTeamB[i].timeToWait = 500;
						gPlayersTeamB[i].logic(-1);
					}
					break;
				}
				iActualKeyPressed = Key.NONE;
				giIterator = 1;
				gBall.pos.setLocation(gPosOutsideField);
				gBall.initFootballBall(gBall.pos, new Point2D());
				gBall.changeState((byte) 0);
				gBall.iterationsToFree = 0;

				cObject playerToThrowTheBall;
				// The throw goes to the side that did not touch the ball last, and its player 9 is
				// moved onto the spot.
				switch ((gLastTeamTouchBall + 1) % 2) {
				case 0:
					playerToThrowTheBall = gPlayersTeamA[9];
					playerToThrowTheBall.pos.setLocation(gPosOutsideField);
					playerToThrowTheBall.initFootballPlayer(
							(byte) 9,
							(byte) 0,
							(byte) 1,
							"",
							null,
							gSelectedAlineationA
					);
					playerToThrowTheBall.waypoint = gBall.pos;
					resetPlayerInWaypointsPositions((byte) 0, (byte) 9, true);
					break;
				case 1:
					playerToThrowTheBall = gPlayersTeamB[9];
					playerToThrowTheBall.pos.setLocation(gPosOutsideField);
					playerToThrowTheBall.initFootballPlayer(
							(byte) 9,
							(byte) 1,
							(byte) 1,
							"",
							null,
							gSelectedAlineationB
					);
					playerToThrowTheBall.waypoint = gBall.pos;
					resetPlayerInWaypointsPositions((byte) 1, (byte) 9, true);
					break;
				default:
					break;
				}
				switch (gLastTeamTouchBall) {
				case 0:
					// 48 or 49 depends on which side of the halfway line the ball left the field.
					gPlayersTeamA[9].changeState(
							gWorld.testMiddleCampHorizontal(gPosOutsideField) < 0 ? (byte) 48 : (byte) 49);
					break;
				case 1:
					gPlayersTeamB[9].changeState(
							gWorld.testMiddleCampHorizontal(gPosOutsideField) < 0 ? (byte) 48 : (byte) 49);
					break;
				default:
					break;
				}
				break;
			}
			case 2:
				giIterator = 1;
				gBall.logic(-1);
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].timeToWait = 500;
					gPlayersTeamA[i].logic(iActualKeyPressed);
					gPlayersTeamB[i].timeToWait = 500;
					gPlayersTeamB[i].logic(iActualKeyPressed);
				}
				if (gPlayerWidthTheBall == null) {
					giIterator = 2;
				}
				break;
			default: {
				int tmpRet = gBall.logic(-1);
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].logic(iActualKeyPressed);
					gPlayersTeamB[i].logic(iActualKeyPressed);
				}
				if (tmpRet == 0) {
					stringCenteredText = "";
					changeStateFootball(StateFootball.RUN);
				}
				break;
			}
			}

			if (painting) {
				switch (giIterator) {
				case 0:
					if (gBall.vy0 != null && isInsideWindow(gBall.pos)) {
						renderPlayfield(gl);
						gBall.render(gl);
						renderPlayers(gl);
					} else {
						renderPlayfield(gl);
						gBall.render(gl);
						renderPlayers(gl);
						if (!getTextoStatic(0, 1, -1, -1).equals(stringCenteredText)) {
							playSound(Define.SND_PITIDO, 1);
							VibrationStart(500);
						}
						drawGoodBarWithCenteredText(gl, getTextoStatic(0, 1, -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
					}
					break;
				case 1: {
					renderPlayfield(gl);
					// the ball is held above the thrower's head
					Point2D posBetweeHandsTmp = null;
					switch (gLastTeamTouchBall) {
					case 0:
						posBetweeHandsTmp = gPlayersTeamA[9].pos;
						break;
					case 1:
						posBetweeHandsTmp = gPlayersTeamB[9].pos;
						break;
					default:
						break;
					}
					// The ball is drawn 30 above the thrower's position, in his hands, instead of
					// at its own position.
					drawAnimImage(gl, gBall.indexImage, posBetweeHandsTmp.x, posBetweeHandsTmp.y - 30, gBall.size, gBall.posImage);
					renderPlayers(gl);
					break;
				}
				default:
					renderPlayfield(gl);
					gBall.render(gl);
					renderPlayers(gl);
					break;
				}
				if (gBall.vy0 == null) {
					gIterationsPlayerWidthBall = 0;
				}
				if (gIterationsPlayerWidthBall > 0) {
					int sizeTmpPlayerWidthBall = stringSize(gStringPlayerWidthBall, 6);
					drawGameString(gl, gStringPlayerWidthBall, 318 - sizeTmpPlayerWidthBall, 468, 0, -1);
				}
			}
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(Key.OK);
			break;
		}
		case StateFootball.RUN_CORNER: {
			// corner kick
			switch (giIterator) {
			case 1: {
				if (gPlayerWidthTheBall != null && gPlayerWidthTheBall.ballAttached != null) {
					gPlayerWidthTheBall.ballAttached = null;
					gPlayerWidthTheBall.flagDirection_stateObjetive = -1;
					gPlayerWidthTheBall.changeState((byte) (gPlayerWidthTheBall.state % 8));
					gPlayerWidthTheBall.keepRollingAnimation = false;
					gPlayerWidthTheBall = null;
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 20;
					gBall.vy0 = null;
					iActualKeyPressed = Key.NONE;
				}
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				if ((gBall.vy0 != null && isInsideWindow(gBall.pos)) || (iActualKeyPressed != 8 && iActualKeyPressed != -6 && iActualKeyPressed != 53)) {
					resetInput();
					giIterator = 0;
					gBall.logic(-1);
					gBall.iterationsToFree = 20;
					for (int i = 0; i < 10; i++) {
						gPlayersTeamA[i].timeToWait = 500;
						gPlayersTeamA[i].logic(-1);
						gPlayersTeamB[i].timeToWait = 500;
						gPlayersTeamB[i].logic(-1);
					}
					break;
				}
				iActualKeyPressed = Key.NONE;
				giIterator = 1;

				int tmpLineaFondo = gWorld.testMiddleCamp(gPosOutsideField);
				byte stateForThrowTheCorner;
				// The goal line crossed picks corner markers 8/9 or 4/5, and the side across the
				// field picks the one of the pair. The spot is pushed 14 and 7 further out from
				// the marker.
				if (tmpLineaFondo >= 447600) {
					if (gWorld.testMiddleCampHorizontal(gPosOutsideField) > 0) {
						stateForThrowTheCorner = 50;
						gPosOutsideField.setLocation(gWorld.myCircles_x[9], gWorld.myCircles_y[9]);
						gPosOutsideField.x += 14;
						gPosOutsideField.y += 7;
					} else {
						stateForThrowTheCorner = 51;
						gPosOutsideField.setLocation(gWorld.myCircles_x[8], gWorld.myCircles_y[8]);
						gPosOutsideField.x -= 14;
						gPosOutsideField.y -= 7;
					}
				} else {
					if (gWorld.testMiddleCampHorizontal(gPosOutsideField) > 0) {
						stateForThrowTheCorner = 50;
						gPosOutsideField.setLocation(gWorld.myCircles_x[5], gWorld.myCircles_y[5]);
						gPosOutsideField.x += 14;
						gPosOutsideField.y += 7;
					} else {
						stateForThrowTheCorner = 51;
						gPosOutsideField.setLocation(gWorld.myCircles_x[4], gWorld.myCircles_y[4]);
						gPosOutsideField.x -= 14;
						gPosOutsideField.y -= 7;
					}
				}
				gBall.pos.setLocation(gPosOutsideField);
				gBall.initFootballBall(gBall.pos, new Point2D());
				gBall.changeState((byte) 0);
				gBall.iterationsToFree = 0;

				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				cObject playerToThrowTheBall;
				switch ((gLastTeamTouchBall + 1) % 2) {
				case 0:
					playerToThrowTheBall = gPlayersTeamA[9];
					playerToThrowTheBall.pos.setLocation(gPosOutsideField);
					playerToThrowTheBall.initFootballPlayer(
							(byte) 9,
							(byte) 0,
							(byte) 1,
							"",
							null,
							gSelectedAlineationA
					);
					playerToThrowTheBall.waypoint = gBall.pos;
					resetPlayerInWaypointsPositions((byte) 0, (byte) 9, true);
					break;
				case 1:
					playerToThrowTheBall = gPlayersTeamB[9];
					playerToThrowTheBall.pos.setLocation(gPosOutsideField);
					playerToThrowTheBall.initFootballPlayer(
							(byte) 9,
							(byte) 1,
							(byte) 1,
							"",
							null,
							gSelectedAlineationB
					);
					playerToThrowTheBall.waypoint = gBall.pos;
					resetPlayerInWaypointsPositions((byte) 1, (byte) 9, true);
					break;
				default:
					break;
				}
				switch (gLastTeamTouchBall) {
				case 0:
					gPlayersTeamA[9].changeState(stateForThrowTheCorner);
					// At a corner only the human team's taker is switched to human control.
					if (gTeamControled == 0) {
						gPlayersTeamA[9].isMachine = 0;
					}
					break;
				case 1:
					gPlayersTeamB[9].changeState(stateForThrowTheCorner);
					if (gTeamControled == 1) {
						gPlayersTeamB[9].isMachine = 0;
					}
					break;
				default:
					break;
				}
				// The aim point is moved 56 from the spot into the field, along x or y depending
				// on the corner.
				if (tmpLineaFondo >= 447600) {
					switch (stateForThrowTheCorner) {
					case 50:
						gPosOutsideField.x -= 56;
						break;
					case 51:
						gPosOutsideField.y += 56;
						break;
					default:
						break;
					}
				} else {
					switch (stateForThrowTheCorner) {
					case 50:
						gPosOutsideField.y -= 56;
						break;
					case 51:
						gPosOutsideField.x += 56;
						break;
					default:
						break;
					}
				}
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				break;
			}
			case 2:
				giIterator = 1;
				gBall.logic(-1);
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].timeToWait = 500;
					gPlayersTeamA[i].logic(iActualKeyPressed);
					gPlayersTeamB[i].timeToWait = 500;
					gPlayersTeamB[i].logic(iActualKeyPressed);
				}
				if (gPlayerWidthTheBall == null) {
					giIterator = 2;
					gPosOutsideField.setLocation(gPlayerProtagonist[gLastTeamTouchBall].pos);
					setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				} else {
					setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				}
				break;
			default: {
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				int tmpRet = gBall.logic(-1);
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].logic(iActualKeyPressed);
					gPlayersTeamB[i].logic(iActualKeyPressed);
				}
				if (tmpRet == 0) {
					stringCenteredText = "";
					changeStateFootball(StateFootball.RUN);
				}
				break;
			}
			}
			if (painting) {
				switch (giIterator) {
				case 0:
					if (gBall.vy0 != null && isInsideWindow(gBall.pos)) {
						renderPlayfield(gl);
						gBall.render(gl);
						renderPlayers(gl);
					} else {
						renderPlayfield(gl);
						gBall.render(gl);
						renderPlayers(gl);
						if (!getTextoStatic(0, 2, -1, -1).equals(stringCenteredText)) {
							playSound(Define.SND_PITIDO, 1);
							VibrationStart(500);
						}
						drawGoodBarWithCenteredText(gl, getTextoStatic(0, 2, -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
					}
					break;
				case 1:
					renderPlayfield(gl);
					if (gLastTeamTouchBall == gTeamControled) {
						Point2D centerScreen = getScreenPoint(gPosOutsideField.x + gWidthScreenShift, gPosOutsideField.y + gHeightScreenShift);
						gl.setClip(centerScreen.x - 10, centerScreen.y - 5, 20, 10);
						if (gFrames == 1) {
							gl.setColor(0);
						} else {
							gl.setColor(16777215);
						}
						gl.fillArc(centerScreen.x - 10, centerScreen.y - 5, 20, 10, 0, 360);
						if (gFrames == 0) {
							gl.setColor(0);
						} else {
							gl.setColor(16777215);
						}
						gl.fillArc(centerScreen.x - 4, centerScreen.y - 2, 8, 4, 0, 360);
					}
					gBall.render(gl);
					renderPlayers(gl);
					break;
				default:
					renderPlayfield(gl);
					gBall.render(gl);
					renderPlayers(gl);
					break;
				}
				if (gBall.vy0 == null) {
					gIterationsPlayerWidthBall = 0;
				}
				if (gIterationsPlayerWidthBall > 0) {
					int sizeTmpPlayerWidthBall = stringSize(gStringPlayerWidthBall, 6);
					drawGameString(gl, gStringPlayerWidthBall, 318 - sizeTmpPlayerWidthBall, 468, 0, -1);
				}
			}
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(Key.OK);
			break;
		}
		case StateFootball.RUN_SAQUE_DE_PUERTA:
			// goal kick
			if (gPlayerWidthTheBall != null && gPlayerWidthTheBall.ballAttached != null) {
				gPlayerWidthTheBall.ballAttached = null;
				gPlayerWidthTheBall.flagDirection_stateObjetive = -1;
				gPlayerWidthTheBall.changeState((byte) (gPlayerWidthTheBall.state % 8));
				gPlayerWidthTheBall.keepRollingAnimation = false;
				gPlayerWidthTheBall = null;
				gBall.changeState((byte) 0);
				gBall.iterationsToFree = 20;
				gBall.vy0 = null;
				iActualKeyPressed = Key.NONE;
			}
			// The goal-kick banner stays until the ball settles or confirm is pressed.
			if ((gBall.vy0 != null && isInsideWindow(gBall.pos)) || (iActualKeyPressed != 8 && iActualKeyPressed != -6 && iActualKeyPressed != 53)) {
				resetInput();
				giIterator = 0;
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				gBall.logic(-1);
				gBall.iterationsToFree = 20;
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].timeToWait = 500;
					gPlayersTeamA[i].logic(-1);
					gPlayersTeamB[i].timeToWait = 500;
					gPlayersTeamB[i].logic(-1);
				}
				if (painting) {
					if (gBall.vy0 != null && isInsideWindow(gBall.pos)) {
						renderPlayfield(gl);
						renderPlayers(gl);
						gBall.render(gl);
					} else {
						renderPlayfield(gl);
						gBall.render(gl);
						renderPlayers(gl);
						if (!getTextoStatic(0, 3, -1, -1).equals(stringCenteredText)) {
							playSound(Define.SND_PITIDO, 1);
							VibrationStart(500);
						}
						drawGoodBarWithCenteredText(gl, getTextoStatic(0, 3, -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
					}
				}
				if (gBall.vy0 == null) {
					gIterationsPlayerWidthBall = 0;
				}
				if (gIterationsPlayerWidthBall > 0) {
					int sizeTmpPlayerWidthBall = stringSize(gStringPlayerWidthBall, 6);
					drawGameString(gl, gStringPlayerWidthBall, 318 - sizeTmpPlayerWidthBall, 468, 0, -1);
				}
				if (GameScreenSoftkeyReleased(0))
					gTheGame.keyPressed(Key.OK);
				break;
			}
			iActualKeyPressed = Key.NONE;
			giIterator = 1;
			// The keeper of the team that did not touch the ball last gets the ball, and play
			// resumes at once without a set-up step.
			gBall.pos.setLocation(gGoalKeeperTeam[(gLastTeamTouchBall + 1) % 2].pos);
			gBall.initFootballBall(gBall.pos, new Point2D());
			gBall.changeState((byte) 0);
			gBall.iterationsToFree = 0;
			gGoalKeeperTeam[(gLastTeamTouchBall + 1) % 2].getBallFootballGoalKeeper(true);
			stringCenteredText = "";
			changeStateFootball(StateFootball.RUN);
			return;
		case StateFootball.RUN_GOAL:
			// goal
			switch (giIterator) {
			case 1:
				if (gPlayerWidthTheBall != null && gPlayerWidthTheBall.ballAttached != null) {
					gPlayerWidthTheBall.ballAttached = null;
					gPlayerWidthTheBall.flagDirection_stateObjetive = -1;
					gPlayerWidthTheBall.changeState((byte) (gPlayerWidthTheBall.state % 8));
					gPlayerWidthTheBall.keepRollingAnimation = false;
					gPlayerWidthTheBall = null;
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 20;
					gBall.vy0 = null;
					iActualKeyPressed = Key.NONE;
				}
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				if (gBall.vy0 == null && (iActualKeyPressed == 8 || iActualKeyPressed == -6 || iActualKeyPressed == 53)) {
					iActualKeyPressed = Key.NONE;
					// A positive sideChamp means team A scored. A's players get state 56 and B's
					// get 57, the same pair full time gives to the leading and trailing team. Team
					// 0 is stored as last touch here and flipped when the camera run ends, so the
					// team that conceded kicks off.
					if (gWorld.sideChamp > 0) {
						gLastTeamTouchBall = 0;
						gGoalKeeperTeamB.changeState((byte) 1);
						for (int i = 0; i < 10; i++) {
							gPlayersTeamA[i].changeState((byte) 56);
							gPlayersTeamB[i].changeState((byte) 57);
						}
					} else {
						gLastTeamTouchBall = 1;
						gGoalKeeperTeamA.changeState((byte) 1);
						for (int i = 0; i < 10; i++) {
							gPlayersTeamA[i].changeState((byte) 57);
							gPlayersTeamB[i].changeState((byte) 56);
						}
					}
					gBall.pos.setLocation(gWorld.circleCenterField);
					gBall.initFootballBall(gBall.pos, new Point2D());
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 0;
					giIterator = 1;
					return;
				}
				resetInput();
				giIterator = 0;
				// A ball further than 512000 from the middle is stopped where it is.
				if (Math.abs(gWorld.testMiddleCamp(gBall.pos)) > 512000) {
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 20;
					gBall.vy0 = null;
					iActualKeyPressed = Key.NONE;
				}
				gBall.logic(-1);
				gBall.iterationsToFree = 20;
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].timeToWait = 500;
					gPlayersTeamA[i].logic(-1);
					gPlayersTeamB[i].timeToWait = 500;
					gPlayersTeamB[i].logic(-1);
				}
				break;
			default:
				// camera slides back towards the centre before the next kick-off
				if (gWorld.sideChamp > 0) {
					// The camera slides 4 and 2 per frame toward the centre. The kick-off waits
					// until |sideChamp| drops below 20000 or confirm is pressed.
					gPosOutsideField.x -= 4;
					gPosOutsideField.y += 2;
				} else {
					gPosOutsideField.x += 4;
					gPosOutsideField.y -= 2;
				}
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				gBall.logic(-1);
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].logic(-1);
					gPlayersTeamB[i].logic(-1);
				}
				if (Math.abs(gWorld.sideChamp) >= 20000 && iActualKeyPressed != 8 && iActualKeyPressed != 53 && iActualKeyPressed != -6) {
					break;
				}
				stringCenteredText = "";
				gLastTeamTouchBall = (byte) ((gLastTeamTouchBall + 1) % 2);
				changeStateFootball(StateFootball.RUN_SAQUE_INICIAL);
				return;
			}
			if (painting) {
				switch (giIterator) {
				case 0:
					if (gBall.vy0 != null && isInsideWindow(gBall.pos)) {
						renderPlayfield(gl);
						gBall.render(gl);
						renderPlayers(gl);
						break;
					}
					renderPlayfield(gl);
					gBall.render(gl);
					renderPlayers(gl);
					// the score is counted once, the first time the goal text is shown
					if (!getTextoStatic(0, 8, -1, -1).equals(stringCenteredText)) {
						// The score is only raised on a call with painting set. A positive
						// sideChamp credits team A, matching the celebration states set when the
						// goal is confirmed.
						if (gWorld.sideChamp > 0) {
							gScoreFootballGame[0] = (byte) (gScoreFootballGame[0] + 1);
						} else {
							gScoreFootballGame[1] = (byte) (gScoreFootballGame[1] + 1);
						}
						playSound(Define.SND_GOOL, 1);
						VibrationStart(500);
					}
					showGoalInGame(gl, true, gSelectedTeamA, gScoreFootballGame[0], gSelectedTeamB, gScoreFootballGame[1]);
					stringCenteredText = getTextoStatic(0, 8, -1, -1);
					break;
				default:
					renderPlayfield(gl);
					renderPlayers(gl);
					break;
				}
			}
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(Key.OK);
			break;
		case StateFootball.END_GAME:
			// half time / full time
			if (giIterator == 1) {
				resetInput();
				gExistFault = 0;
				playSound(Define.SND_PITIDO_FINAL, 1);
				VibrationStart(500);
				// After half time the half limit is raised to the full limit, so equality here
				// means the second half has ended. A draw with no winner required just turns
				// players to the ball; otherwise the leading side gets state 56 and the other 57.
				if (gTimeLimitHalfGameFootball == gTimeLimitRunGameFootball) {
					if (!gSomeoneMustWin && gScoreFootballGame[1] == gScoreFootballGame[0]) {
						for (int i = 0; i < 10; i++) {
							gPlayersTeamA[i].timeToWait = 500;
							gPlayersTeamA[i].logic(-1);
							gPlayersTeamA[i].flagDirection_stateObjetive = -1;
							gPlayersTeamA[i].changeState((byte) (Point2D.getDirectionFrom(gPlayersTeamA[i].pos.x, gPlayersTeamA[i].pos.y, gBall.pos.x, gBall.pos.y) + 0));
							gPlayersTeamB[i].timeToWait = 500;
							gPlayersTeamB[i].logic(-1);
							gPlayersTeamB[i].flagDirection_stateObjetive = -1;
							gPlayersTeamB[i].changeState((byte) (Point2D.getDirectionFrom(gPlayersTeamB[i].pos.x, gPlayersTeamB[i].pos.y, gBall.pos.x, gBall.pos.y) + 0));
						}
					} else {
						for (int i = 0; i < 10; i++) {
							gPlayersTeamA[i].flagDirection_stateObjetive = -1;
							gPlayersTeamA[i].changeState(gScoreFootballGame[0] > gScoreFootballGame[1] ? (byte) 56 : (byte) 57);
							// Setting timeAcum to timeToNextFrame makes the new animation state
							// due at once.
							gPlayersTeamA[i].timeAcum = gPlayersTeamA[i].timeToNextFrame;
							gPlayersTeamA[i].timeToWait = 500;
							gPlayersTeamA[i].logic(-1);
							gPlayersTeamB[i].flagDirection_stateObjetive = -1;
							gPlayersTeamB[i].changeState(gScoreFootballGame[0] < gScoreFootballGame[1] ? (byte) 56 : (byte) 57);
							gPlayersTeamB[i].timeAcum = gPlayersTeamB[i].timeToNextFrame;
							gPlayersTeamB[i].timeToWait = 500;
							gPlayersTeamB[i].logic(-1);
						}
					}
				} else {
					for (int i = 0; i < 10; i++) {
						gPlayersTeamA[i].timeToWait = 500;
						gPlayersTeamA[i].logic(-1);
						gPlayersTeamA[i].flagDirection_stateObjetive = -1;
						gPlayersTeamA[i].changeState((byte) (Point2D.getDirectionFrom(gPlayersTeamA[i].pos.x, gPlayersTeamA[i].pos.y, gBall.pos.x, gBall.pos.y) + 0));
						gPlayersTeamB[i].timeToWait = 500;
						gPlayersTeamB[i].logic(-1);
						gPlayersTeamB[i].flagDirection_stateObjetive = -1;
						gPlayersTeamB[i].changeState((byte) (Point2D.getDirectionFrom(gPlayersTeamB[i].pos.x, gPlayersTeamB[i].pos.y, gBall.pos.x, gBall.pos.y) + 0));
					}
				}
			} else {
				// Plays only after the second half and while gSoundIsFinished is 0. With one
				// player, sound 7 goes with team B ahead and 8 otherwise.
				if (gTimeLimitHalfGameFootball != gTimeLimitRunGameFootball >> 1 && gSoundIsFinished == 0) {
					if (gModeTwoPlayers) {
						playSound(Define.SND_VICTORIA, 1);
						VibrationStart(500);
					} else {
						if (gScoreFootballGame[1] > gScoreFootballGame[0]) {
							playSound(Define.SND_VICTORIA, 1);
						} else {
							playSound(Define.SND_DERROTA, 1);
						}
						VibrationStart(500);
					}
				}

				int keyCodeTemp = getInput();
				if (keyCodeTemp == 8 || keyCodeTemp == -6 || keyCodeTemp == 53) {
					// Half time example with limit 6: the clock restarts at 3:00, runs until the
					// half limit of 6, and the teams swap ends. Team 0 kicks off the second half.
					if (gTimeLimitHalfGameFootball == gTimeLimitRunGameFootball >> 1) {
						gTimeSecondsCounter = 0;
						gTimeMinutesCounter = (byte) (gTimeLimitRunGameFootball >> 1);
						gTimeLimitHalfGameFootball = gTimeLimitRunGameFootball;

						interchangeTeamOfField();

						secondHalf = 1;
						gLastTeamTouchBall = 0;
						playSound(Define.SND_PITIDO, 1);
						VibrationStart(500);

						changeStateFootball(StateFootball.RUN_SAQUE_INICIAL);
						return;
					}
					gTimeSecondsCounter = 0;
					gTimeMinutesCounter = 0;
					// A draw in a match that must have a winner goes to the shoot-out.
					// gSomeoneMustWin is set only when the knockout tree is loaded and cleared for
					// the group table.
					if (gSomeoneMustWin && gScoreFootballGame[1] == gScoreFootballGame[0]) {
						gStatePenalty = 0;
						gCounterCiclesPenalties = 0;
						changeStateFootball(StateFootball.PENALTIES);
						return;
					}

					switch (gTypeRunGameFootballSelected) {
					case 0:
						if (gRound < 3) {
							updateResultChartTournament(gScoreFootballGame[1], gScoreFootballGame[0], 0, gRound + 1);
							changeStateFootball(StateFootball.CLASSIFICATION_CHART);
							// -2 tells the group table and the tree to free the match resources on
							// their next load.
							gStatePenalty = -2;
							return;
						}
						updateResultTreeTournament(gScoreFootballGame[1], gScoreFootballGame[0]);
						changeStateFootball(StateFootball.CLASSIFICATION_TREE);
						gStatePenalty = -2;
						return;
					case 1:
						changeState(State.LOAD_MENU);
						gStatePenalty = -2;
						return;
					default:
						return;
					}
				}
			}
			if (painting) {
				renderPlayfield(gl);
				gBall.render(gl);
				renderPlayers(gl);
				int result;
				// Text group 9 is used when B leads, 10 when A leads and 11 for a draw; it is only
				// used in the second half.
				if (gScoreFootballGame[1] > gScoreFootballGame[0])
					result = 9;
				else if (gScoreFootballGame[1] < gScoreFootballGame[0])
					result = 10;
				else
					result = 11;

				int MyY;
				if (secondHalf == 0)
					MyY = drawGoodBarWithCenteredText(gl, getTextoStatic(0, (gTimeLimitHalfGameFootball == gTimeLimitRunGameFootball >> 1 ? 6 : 7), -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
				else
					MyY = drawGoodBarWithCenteredText(gl, getTextoStatic(result, (gTimeLimitHalfGameFootball == gTimeLimitRunGameFootball >> 1 ? 6 : 7), -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);

				String nameteamA = getTextoStatic(6, gSelectedTeamA, -1, -1);
				String nameteamB = getTextoStatic(6, gSelectedTeamB, -1, -1);

				String nameAll = "  " + nameteamA + " VS " + nameteamB + " ";
				Font newF = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
				int ancho_statisti = newF.stringWidth(nameAll);

				// match statistics panel
				gl.setColor(45, 56, 144);
				int supl = 0;
				// Every panel row is a multiple of MyY, the value from the title bar call, so the
				// layout scales with it.
				gl.fillRect(160 - (ancho_statisti >> 1), (MyY << 2) + supl, ancho_statisti, MyY * 28);
				gl.setColor(255, 255, 255);
				gl.drawRect(160 - (ancho_statisti >> 1), (MyY << 2) + supl, ancho_statisti, MyY * 28);

				gl.setFont(newF);
				// In the second half team B is named first and its score is shown first.
				if (secondHalf == 0) gl.drawString(nameteamA + " VS " + nameteamB, 160, (MyY << 2) + supl, Graphics.HCENTER | Graphics.TOP);
				else gl.drawString(getTextoStatic(6, gSelectedTeamB, -1, -1) + " VS " + getTextoStatic(6, gSelectedTeamA, -1, -1), 160, (MyY << 2) + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(Texts.gsNews[idioma][6], 160, MyY * 7 + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(possessionPercentA + " - " + possessionPercentB, 160, MyY * 9 + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(Texts.gsNews[idioma][7], 160, MyY * 12 + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(ShootA + " - " + ShootB, 160, MyY * 14 + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(Texts.gsNews[idioma][8], 160, MyY * 17 + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(FaultA + " - " + FaultB, 160, MyY * 19 + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(Texts.gsNews[idioma][9], 160, MyY * 22 + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(CornerA + " - " + CornerB, 160, MyY * 24 + supl, Graphics.HCENTER | Graphics.TOP);
				gl.drawString(Texts.gsNews[idioma][10], 160, MyY * 27 + supl, Graphics.HCENTER | Graphics.TOP);

				if (gScoreFootballGame != null) {
					if (secondHalf == 0) gl.drawString(gScoreFootballGame[0] + " - " + gScoreFootballGame[1], 160, MyY * 29 + supl, Graphics.HCENTER | Graphics.TOP);
					else gl.drawString(gScoreFootballGame[1] + " - " + gScoreFootballGame[0], 160, MyY * 29 + supl, Graphics.HCENTER | Graphics.TOP);
				}
			}
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(Key.OK);
			break;
		case StateFootball.PENALTIES:
			// penalty shoot-out
			switch (gStatePenalty) {
			case 0:
				// One row per round and one column per kicking side: -1 not taken, 1 goal, 0 miss.
				// 20 rows allow up to 40 kicks.
				if (gScoreCiclesPenalties == null) {
					gScoreCiclesPenalties = new byte[20][2];
					for (int i = 0; i < 20; i++) {
						gScoreCiclesPenalties[i][0] = -1;
						gScoreCiclesPenalties[i][1] = -1;
					}
				}
				// The ends swap before every kick. The ball is set 14 left of and 7 below the
				// north circle.
				interchangeTeamOfField();
				setUpPlayersSaqueInicial((byte) -1);
				gPosOutsideField.setLocation(gWorld.circleNorthField.x - 14, gWorld.circleNorthField.y + 7);
				gBall.pos.setLocation(gPosOutsideField);
				gBall.initFootballBall(gBall.pos, new Point2D());
				gBall.changeState((byte) 0);
				gBall.iterationsToFree = 0;
				gBall.vy0 = null;
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				gBall.logic(-1);
				gBall.iterationsToFree = 20;
				asignedDistanceFromBall = false;
				for (int i = 0; i < 10; i++) {
					gPlayersTeamA[i].timeToWait = 500;
					gPlayersTeamA[i].logic(iActualKeyPressed);
					gPlayersTeamB[i].timeToWait = 500;
					gPlayersTeamB[i].logic(iActualKeyPressed);
				}
				gLastTeamTouchBall = 0;
				gStatePenalty = 1;
				giIterator = 0;
				resetInput();
				break;
			case 1:
				if (runPenalty(gl, painting) == 1) {
					gStatePenalty = 2;
					giSelection = 0;
					giIterator = 0;
				}
				if (iActualKeyPressed == -6) {
					changeState(State.PAUSE_GAME);
					resetInput();
					return;
				}
				break;
			case 2: {
				// A result moving away from 2 is stored as 2 and a result of 1 is kept. Stage 3
				// shows the goal text for 2 and the other text otherwise.
				int tmpLastValue = giSelection;
				giSelection = (byte) logicForPenalty(gl, painting);
				if (giSelection != tmpLastValue && tmpLastValue == 2) {
					giSelection = 2;
					gStatePenalty = 3;
					giIterator = 0;
					return;
				}
				if (giSelection == 1) {
					giSelection = 1;
					gStatePenalty = 3;
					giIterator = 0;
					return;
				}
				break;
			}
			case 3:
				if (giIterator == 1) {
					resetInput();
					// The kick counts before the end check, so a last kick that levels is not lost.
					// Only gScoreFootballGame[0] is raised for a goal, whichever side kicked.
					if (giSelection == 2) {
						gScoreCiclesPenalties[gCounterCiclesPenalties / 2][gCounterCiclesPenalties % 2] = 1;
						gScoreFootballGame[0] = (byte) (gScoreFootballGame[0] + 1);
					} else {
						gScoreCiclesPenalties[gCounterCiclesPenalties / 2][gCounterCiclesPenalties % 2] = 0;
					}
					// The shoot-out ends only after an odd kick, when both sides have shot in the
					// round. gCounterCiclesPenalties / 2 > 3 needs at least five rounds and the
					// scores must differ. For example, counter 9 is the second kick of round index
					// 4.
					if (((gCounterCiclesPenalties % 2) == 1) && ((gCounterCiclesPenalties / 2) > 3) && (Math.abs(gScoreFootballGame[0] - gScoreFootballGame[1]) > 0)) {
						String textTeamWinner;
						if (gScoreFootballGame[0] < gScoreFootballGame[1])
							textTeamWinner = getTextoStatic(6, gSelectedTeamB, -1, -1);
						else
							textTeamWinner = getTextoStatic(6, gSelectedTeamA, -1, -1);
						drawGoodBarWithCenteredText(gl, getTextoStatic(0, 10, -1, -1) + " " + textTeamWinner, 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
						showGoalInGame(gl, false, gSelectedTeamA, gScoreFootballGame[0], gSelectedTeamB, gScoreFootballGame[1]);
						if (gModeTwoPlayers) {
							playSound(Define.SND_VICTORIA, 1);
							VibrationStart(500);
						} else {
							// The player's side is gTeamControled: 0 in game type Penalties, 1 after a
							// drawn match, whose half time swapped the sides.
							if (gScoreFootballGame[gTeamControled] < gScoreFootballGame[1 - gTeamControled]) {
								playSound(Define.SND_DERROTA, 1);
							} else {
								playSound(Define.SND_VICTORIA, 1);
							}
							VibrationStart(500);
						}
					} else {
						if (giSelection == 2) {
							drawGoodBarWithCenteredText(gl, getTextoStatic(0, 8, -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
						} else {
							drawGoodBarWithCenteredText(gl, getTextoStatic(0, 9, -1, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
						}
						if ((gCounterCiclesPenalties % 2) != 0)
							showGoalInGame(gl, false, gSelectedTeamA, gScoreFootballGame[0], gSelectedTeamB, gScoreFootballGame[1]);
						else
							showGoalInGame(gl, false, gSelectedTeamB, gScoreFootballGame[1], gSelectedTeamA, gScoreFootballGame[0]);
					}
				} else {
					iActualKeyPressed = getInput();
					if (((gCounterCiclesPenalties % 2) == 1) && ((gCounterCiclesPenalties / 2) > 3) && (Math.abs(gScoreFootballGame[0] - gScoreFootballGame[1]) > 0)) {
						if (gTypeRunGameFootballSelected == 0) {
							updateResultTreeTournament(gScoreFootballGame[1], gScoreFootballGame[0]);
							changeStateFootball(StateFootball.CLASSIFICATION_TREE);
						} else {
							changeState(State.LOAD_MENU);
							gStatePenalty = -2;
						}
						for (int i = 0; i < 20; i++) {
							gScoreCiclesPenalties[i][0] = -1;
							gScoreCiclesPenalties[i][1] = -1;
						}
						gScoreCiclesPenalties = null;
						return;
					}
					// The next kick index: counter / 2 is the round and counter % 2 the kicking
					// side.
					gCounterCiclesPenalties++;
					gStatePenalty = 0;
				}
				break;
			default:
				break;
			}
			if (GameScreenSoftkeyReleased(0))
				gTheGame.keyPressed(Key.OK);
			break;
		case StateFootball.CLASSIFICATION_CHART:
			// group stage table
			switch (giIterator) {
			case 1:
				resetLoadingBar();
				break;

			case 2:
				// Match resources are freed here when the finished match left gStatePenalty at -2.
				if (gStatePenalty == -2) {
					freeRunGameFootball(false);
					gStatePenalty = 0;
				}

				gTypeRunGameFootballSelected = 0;

				loadImage(Define.IMG_MENU);
				loadImage(Define.IMG_FLAGS);
				loadImage(Define.IMG_TILE_MAP);
				loadImage(Define.IMG_PUBLICITY1);
				loadImage(Define.IMG_PUBLICITY2);
				loadImage(Define.IMG_STANDS);
				loadImage(Define.IMG_MUD);
				loadImage(Define.IMG_FLAGY);
				loadImage(Define.IMG_DOCK);
				loadImage(Define.IMG_MARCO_SELECCION);
				loadImage(Define.IMG_MAP_STRATEGY);
				loadImage(Define.IMG_RELOJ_BONITO);
				loadImage(Define.IMG_MAP);
				loadImage(Define.IMG_WEATHER);
				loadImage(Define.IMG_BALON_MARICON);

				// gTeamsGroup[0] always holds the player's team.
				if (gRound >= 0) {
					gSelectedTeamA = gTeamsGroup[0];
				}
				gSelectedTeamB = -1;
				gSelectedAlineationA = -1;
				gSelectedAlineationB = -1;
				gSomeoneMustWin = false;
				break;
			case 3: {
				// gRound advances once per visit. Round 0 builds the group and the classification
				// table.
				gRound++;
				switch (gRound) {
				case 0:
					// the group is the block of four teams holding the player's team
					gTeamsGroup = new byte[4];
					int i;
					if (gSelectedTeamA < 4) {
						for (i = 0; i < 4; i++)
							gTeamsGroup[i] = (byte) i;
					} else if (gSelectedTeamA < 8) {
						for (i = 4; i < 8; i++)
							gTeamsGroup[i - 4] = (byte) i;
					} else if (gSelectedTeamA < 12) {
						for (i = 8; i < 12; i++)
							gTeamsGroup[i - 8] = (byte) i;
					} else {
						for (i = 12; i < 16; i++)
							gTeamsGroup[i - 12] = (byte) i;
					}
					// move the player's team to the first slot
					i = 0;
					while (gTeamsGroup[i] != gSelectedTeamA)
						i++;
					byte tmpTeam = gTeamsGroup[i];
					gTeamsGroup[i] = gTeamsGroup[0];
					gTeamsGroup[0] = tmpTeam;
					gMatrixClassification = new byte[4][7];
					for (i = 0; i < 4; i++) {
						for (int j = 0; j < 7; j++) {
							gMatrixClassification[i][j] = 0;
						}
					}
					gSelectedTeamB = gTeamsGroup[1];
					gSelectedAlineationB = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamB][4]);
					break;
				case 1:
					// The match between the other two teams of the group is simulated only while
					// gEnableExecution is set; it is set after every save below.
					if (gEnableExecution) {
						updateResultChartTournament(rand(4), rand(4), 2, 3);
					}
					gSelectedTeamB = gTeamsGroup[2];
					gSelectedAlineationB = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamB][4]);
					break;
				case 2:
					if (gEnableExecution) {
						updateResultChartTournament(rand(4), rand(4), 1, 3);
					}
					gSelectedTeamB = gTeamsGroup[3];
					gSelectedAlineationB = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamB][4]);
					break;
				case 3:
					if (gEnableExecution) {
						updateResultChartTournament(rand(4), rand(4), 1, 2);
					}
					// The second place is looked up with the winner excluded.
					gIndexWinner = getWinnerGroup((byte) -1);
					gIndexSecond = getWinnerGroup(gIndexWinner);
					break;
				default:
					break;
				}
				// the saved round is one behind; -1 (nothing to continue) when the player is out
				byte tmpRound = gRound;
				gRound--;
				// The player is knocked out when neither the winner nor the second is index 0, the
				// player's own slot. The real round is put back right after saving.
				if (tmpRound == 3 && gIndexWinner != 0 && gIndexSecond != 0) {
					gRound = -1;
				}

				writeConfigurationData(1);
				writeConfigurationData(2);
				writeConfigurationData(3);
				writeConfigurationData(4);
				writeConfigurationData(5);
				writeConfigurationData(6);
				gEnableExecution = true;
				gRound = tmpRound;
				break;
			}
			default:
				switch (getInput()) {
				case Key.CANCEL:
					bConfiguration = null;
					loadConfiguration();
					changeState(State.MENU);
					break;
				case Key.OK:
				case Canvas.FIRE:
				case Canvas.KEY_NUM5:
					playSound(Define.SND_ACTION, 1);
					VibrationStart(500);
					// After the last group round the player goes to the tree, or back to the main
					// state when knocked out.
					if (gRound == 3) {
						if (gIndexWinner != 0 && gIndexSecond != 0) {
							gRound = -1;
							changeState(State.LOAD_MENU);
							gStatePenalty = -2;
							return;
						}
						changeStateFootball(StateFootball.CLASSIFICATION_TREE);
						gStatePenalty = -2;
						return;
					}
					changeStateFootball(StateFootball.SET_GAME_ALINEACION);
					return;
				default:
					break;
				}
				if (GameScreenSoftkeyReleased(0)) {
					playSound(Define.SND_ACTION, 1);
					VibrationStart(500);
					if (gRound == 3) {
						if (gIndexWinner != 0 && gIndexSecond != 0) {
							gRound = -1;
							changeState(State.LOAD_MENU);
							gStatePenalty = -2;
							return;
						}
						changeStateFootball(StateFootball.CLASSIFICATION_TREE);
						gStatePenalty = -2;
						return;
					}
					changeStateFootball(StateFootball.SET_GAME_ALINEACION);
					return;
				}
				if (GameScreenSoftkeyReleased(1)) {
					bConfiguration = null;
					loadConfiguration();
					changeState(State.MENU);
				}
				break;
			}
			switch (giIterator) {
			case 1:
			case 2:
				renderLoadingScreen(gl, 3, 0, true, getTextoStatic(4, 2, -1, -1));
				break;
			default: {
				cWorld.clearScreen(gl);
				if (gRound < 3)
					drawGoodBarWithCenteredText(gl, getTextoStatic(2, 4, 0, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);

				// The first score column starts at 4/9 of the table width, and five equal columns
				// share the other 5/9. For example, width 270 puts the first line at 120 with
				// columns 30 wide.
				int xIniSelectionTmp = 160 - (gImages[Define.IMG_MARCO_SELECCION].getWidth() >> 1);
				int yIniSelectionTmp = 240 - (gImages[Define.IMG_MARCO_SELECCION].getHeight() >> 1);

				drawImage(gl, Define.IMG_MARCO_SELECCION, xIniSelectionTmp, yIniSelectionTmp, 0);
				gl.setColor(16777215);
				int xLinIni = xIniSelectionTmp + gImages[Define.IMG_MARCO_SELECCION].getWidth() * 4 / 9;
				int widthLin = gImages[Define.IMG_MARCO_SELECCION].getWidth() * 5 / 9 / 5;
				gl.drawLine(gWidthScreenShift + xLinIni, gHeightScreenShift + yIniSelectionTmp + 2, gWidthScreenShift + xLinIni, gHeightScreenShift + yIniSelectionTmp + gImages[Define.IMG_MARCO_SELECCION].getHeight() - 4);
				gl.drawLine(gWidthScreenShift + xLinIni + widthLin, gHeightScreenShift + yIniSelectionTmp + 2, gWidthScreenShift + xLinIni + widthLin, gHeightScreenShift + yIniSelectionTmp + gImages[Define.IMG_MARCO_SELECCION].getHeight() - 4);
				gl.drawLine(gWidthScreenShift + xLinIni + widthLin * 2, gHeightScreenShift + yIniSelectionTmp + 2, gWidthScreenShift + xLinIni + widthLin * 2, gHeightScreenShift + yIniSelectionTmp + gImages[Define.IMG_MARCO_SELECCION].getHeight() - 4);
				gl.drawLine(gWidthScreenShift + xLinIni + widthLin * 3, gHeightScreenShift + yIniSelectionTmp + 2, gWidthScreenShift + xLinIni + widthLin * 3, gHeightScreenShift + yIniSelectionTmp + gImages[Define.IMG_MARCO_SELECCION].getHeight() - 4);
				gl.drawLine(gWidthScreenShift + xLinIni + widthLin * 4, gHeightScreenShift + yIniSelectionTmp + 2, gWidthScreenShift + xLinIni + widthLin * 4, gHeightScreenShift + yIniSelectionTmp + gImages[Define.IMG_MARCO_SELECCION].getHeight() - 4);
				gl.drawRect(gWidthScreenShift + xIniSelectionTmp + 2, gHeightScreenShift + yIniSelectionTmp + 3, gImages[Define.IMG_MARCO_SELECCION].getWidth() - 5, gImages[Define.IMG_MARCO_SELECCION].getHeight() - 6);
				int yIniSelectionTmp1 = yIniSelectionTmp + 10;
				drawGameString(gl, getTextoStatic(2, 4, 1, -1), xIniSelectionTmp + 3, yIniSelectionTmp1 + 2, 0, -1);
				drawGameString(gl, getTextoStatic(2, 4, 2, -1), xLinIni + widthLin / 2, yIniSelectionTmp1, 2, 1);
				drawGameString(gl, getTextoStatic(2, 4, 3, -1), xLinIni + widthLin * 1 + widthLin / 2, yIniSelectionTmp1, 2, 1);
				drawGameString(gl, getTextoStatic(2, 4, 4, -1), xLinIni + widthLin * 2 + widthLin / 2, yIniSelectionTmp1, 2, 1);
				drawGameString(gl, getTextoStatic(2, 4, 5, -1), xLinIni + widthLin * 3 + widthLin / 2, yIniSelectionTmp1, 2, 1);
				drawGameString(gl, getTextoStatic(2, 4, 8, -1), xLinIni + widthLin * 4 + widthLin / 2, yIniSelectionTmp1, 2, 1);
				int yIniSelectionTmp2 = yIniSelectionTmp1 + 6;
				int heightScoreEfectivo = gImages[Define.IMG_MARCO_SELECCION].getHeight() - 16;
				for (int i = 0; i < 4; i++) {
					yIniSelectionTmp2 += heightScoreEfectivo / 5;
					String strTeamTmp = getTextoStatic(6, gTeamsGroup[i], -1, -1);
					drawGameString(gl, strTeamTmp, xIniSelectionTmp + 4, yIniSelectionTmp2, 2, -1);
					// Classification columns 0, 1, 2, 3 and 6 are shown, under header texts 2, 3,
					// 4, 5 and 8.
					drawGameString(gl, "" + gMatrixClassification[i][0], xLinIni + widthLin / 2, yIniSelectionTmp2, 2, 1);
					drawGameString(gl, "" + gMatrixClassification[i][1], xLinIni + widthLin + widthLin / 2, yIniSelectionTmp2, 2, 1);
					drawGameString(gl, "" + gMatrixClassification[i][2], xLinIni + widthLin * 2 + widthLin / 2, yIniSelectionTmp2, 2, 1);
					drawGameString(gl, "" + gMatrixClassification[i][3], xLinIni + widthLin * 3 + widthLin / 2, yIniSelectionTmp2, 2, 1);
					drawGameString(gl, "" + gMatrixClassification[i][6], xLinIni + widthLin * 4 + widthLin / 2, yIniSelectionTmp2, 2, 1);
				}
				if (gRound == 3) {
					int yIni = 390;
					drawGoodBarWithCenteredText(gl, getTextoStatic(6, gTeamsGroup[gIndexWinner], -1, -1) + " " + getTextoStatic(2, 4, 11, -1), 2, 1, 9, 1, 4491331, 320, 14, 0, yIni, false);
					yIni += 14;
					drawGoodBarWithCenteredText(gl, getTextoStatic(6, gTeamsGroup[gIndexSecond], -1, -1) + " " + getTextoStatic(2, 4, 11, -1), 2, 1, 9, 1, 4491331, 320, 14, 0, yIni, false);
				}
				break;
			}
			}

			if (gRound == 3) {
				if (gIndexWinner != 0 && gIndexSecond != 0) {
					if (gFrames == 0) {
						gl.setColor(70, 102, 0);
					} else {
						gl.setColor(41, 61, 0);
					}
					String message = getTextoStatic(2, 4, 10, -1);
					Font newFL = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE);
					int ancho_statistiL = newFL.stringWidth(message);
					gl.fillRect(160 - (ancho_statistiL >> 1), 7, ancho_statistiL, 60);
					gl.setColor(16777215);
					gl.setFont(newFL);
					gl.drawString(message, 160 - (ancho_statistiL >> 1), 15, 0);
				} else {
					if (gFrames == 0) {
						gl.setColor(70, 102, 0);
					} else {
						gl.setColor(41, 61, 0);
					}
					String message = getTextoStatic(2, 4, 9, -1);
					Font newFL = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE);
					int ancho_statistiL = newFL.stringWidth(message);
					gl.fillRect(160 - (ancho_statistiL >> 1), 7, ancho_statistiL, 60);
					gl.setColor(16777215);
					gl.setFont(newFL);
					gl.drawString(message, 160 - (ancho_statistiL >> 1), 15, 0);
				}
			}
			break;

		case StateFootball.CLASSIFICATION_TREE:
			// knockout tree
			switch (giIterator) {
			case 1:
				resetLoadingBar();
				break;
			case 2:
				if (gStatePenalty == -2) {
					gMatrixClassification = null;
					freeRunGameFootball(false);
					gStatePenalty = 0;
				}

				gTypeRunGameFootballSelected = 0;

				// While a tree row is still to be played, the match images are loaded; past the
				// final only the champion images are.
				if (gRound - 3 < 3) {
					loadImage(Define.IMG_MENU);
					loadImage(Define.IMG_FLAGS);
					loadImage(Define.IMG_SMALL_FLAGS);
					loadImage(Define.IMG_TILE_MAP);
					loadImage(Define.IMG_PUBLICITY1);
					loadImage(Define.IMG_PUBLICITY2);
					loadImage(Define.IMG_STANDS);
					loadImage(Define.IMG_MARCO_SELECCION);
					loadImage(Define.IMG_MAP_STRATEGY);
					loadImage(Define.IMG_RELOJ_BONITO);
					loadImage(Define.IMG_MAP);
					loadImage(Define.IMG_WEATHER);
					loadImage(Define.IMG_BALON_MARICON);
				} else {
					loadImage(Define.IMG_MENU);
					loadImage(Define.IMG_SMALL_FLAGS);
					loadImage(Define.IMG_COPA_DEL_MUNDO);
				}
				if (gRound >= 0) {
					gSelectedTeamA = gTeamsGroup[0];
				}
				gSelectedTeamB = -1;
				gSelectedAlineationA = -1;
				gSelectedAlineationB = -1;
				gSomeoneMustWin = true;
				break;
			case 3: {
				switch (gRound) {
				case 3:
					if (gEnableExecution) {
						// one row per knockout round: 8, 4, 2 and 1 teams
						gMatrixTree = new byte[4][];
						// Row sizes halve from 8 down to 1, and every slot starts as -1 for
						// undecided.
						int wshift = 8;
						for (int k = 0; k < 4; k++) {
							gMatrixTree[k] = new byte[wshift];
							for (int z = 0; z < gMatrixTree[k].length; z++) {
								gMatrixTree[k][z] = -1;
							}
							wshift /= 2;
						}
						// The group winner goes into slots 0 to 3 and the runner-up into slots 4
						// to 7. Those are opposite halves of the 8-team row, so the two can only
						// meet in the final.
						int posA = rand(4);
						gMatrixTree[gRound - 3][posA] = gTeamsGroup[gIndexWinner];
						int posB = rand(4) + 4;
						gMatrixTree[gRound - 3][posB] = gTeamsGroup[gIndexSecond];
						if (gIndexWinner == 0) {
							gPosPlayerInTree = (byte) posA;
							gIndexSecond = 0;
						} else {
							gPosPlayerInTree = (byte) posB;
							gIndexSecond = 1;
						}
						// the free slots are filled with random teams from the other groups
						Vector allTeams = new Vector();
						int i;
						for (i = 0; i < Texts.gTeams.length; i++) {
							boolean isInside = false;
							for (int j = 0; j < 4; j++) {
								if (gTeamsGroup[j] == i)
									isInside = true;
							}
							if (!isInside)
								allTeams.addElement(new Integer(i));
						}
						i = 0;
						do {
							int randSel = rand(allTeams.size());
							// Every empty slot takes a random team from outside the group, and the
							// pick is removed so no team appears twice. This needs at least six
							// teams outside the group. The player's team and the runner-up already
							// fill two of the eight slots.
							if (gMatrixTree[gRound - 3][i] == -1) {
								gMatrixTree[gRound - 3][i] = ((Integer) allTeams.elementAt(randSel)).byteValue();
								allTeams.removeElementAt(randSel);
							}
							i++;
						} while (i < 8);
					}
					// Opponents are paired by slot: an even slot plays the next one, an odd slot
					// the previous one. For example, slot 5 meets slot 4.
					gSelectedTeamA = gMatrixTree[gRound - 3][gPosPlayerInTree];
					if (gPosPlayerInTree % 2 == 0) {
						gSelectedTeamB = gMatrixTree[gRound - 3][gPosPlayerInTree + 1];
					} else {
						gSelectedTeamB = gMatrixTree[gRound - 3][gPosPlayerInTree - 1];
					}
					gSelectedAlineationA = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamA][4]);
					gSelectedAlineationB = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamB][4]);
					break;
				default: {
					int numTeamClasTmp;
					switch (gRound - 3) {
					case 1:
						numTeamClasTmp = 4;
						break;
					case 2:
						numTeamClasTmp = 2;
						break;
					default:
						numTeamClasTmp = -1;
						break;
					}
					if (numTeamClasTmp > 0) {
						// matches not played by the player are decided at random
						for (int i = 0; i < numTeamClasTmp; i++) {
							// A slot still -1 is a match without the player and takes one of its
							// two feeders, slots i*2 and i*2+1 of the row before, at random.
							if (gMatrixTree[gRound - 3][i] == -1) {
								if (rand(2) == 1)
									gMatrixTree[gRound - 3][i] = gMatrixTree[gRound - 3 - 1][i * 2];
								else
									gMatrixTree[gRound - 3][i] = gMatrixTree[gRound - 3 - 1][i * 2 + 1];
							}
						}
						// -1 in gPosPlayerInTree marks the player as out, and then no own match is
						// set up.
						if (gPosPlayerInTree != -1) {
							gSelectedTeamA = gMatrixTree[gRound - 3][gPosPlayerInTree];
							if (gPosPlayerInTree % 2 == 0) {
								gSelectedTeamB = gMatrixTree[gRound - 3][gPosPlayerInTree + 1];
							} else {
								gSelectedTeamB = gMatrixTree[gRound - 3][gPosPlayerInTree - 1];
							}
							gSelectedAlineationA = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamA][4]);
							gSelectedAlineationB = (byte) Integer.parseInt(Texts.gTeams[gSelectedTeamB][4]);
						}
					}
					break;
				}
				}
				// Here the saved value is the round as it was on entry, or -1 once the player is
				// out or the last row has been set up. For example, entering with 3 saves 3 and
				// carries on with 4. Row index gRound - 3 is 0 for 8 teams, 1 for 4, 2 for 2 and 3
				// for the final winner.
				gRound++;
				byte tmpRound = gRound;
				gRound--;
				if (gPosPlayerInTree == -1 || gRound - 3 > 2) {
					gRound = -1;
				}
				writeConfigurationData(1);
				writeConfigurationData(2);
				writeConfigurationData(3);
				writeConfigurationData(4);
				writeConfigurationData(5);
				writeConfigurationData(6);
				gEnableExecution = true;
				gRound = tmpRound;
				// gIndexSecond is reused above as a bracket half and ends here as 0; the drawing
				// loop below multiplies it into the slot index.
				gIndexSecond = 0;
				break;
			}
			default:
				switch (getInput()) {
				case Key.CANCEL:
					bConfiguration = null;
					loadConfiguration();
					changeState(State.MENU);
					break;
				case Key.OK:
				case Canvas.FIRE:
				case Canvas.KEY_NUM5:
					playSound(Define.SND_ACTION, 1);
					VibrationStart(500);
					// Another match follows while the player is still in and the row index is at
					// most 3.
					if (gPosPlayerInTree != -1 && gRound - 3 <= 3) {
						changeStateFootball(StateFootball.SET_GAME_ALINEACION);
						return;
					}
					gRound = -1;
					changeState(State.LOAD_MENU);
					gStatePenalty = -2;
					return;

				// Up and down only give sound and vibration feedback on this screen.
				case Canvas.LEFT:
				case Canvas.KEY_NUM4:
					playSound(Define.SND_SELECTION, 1);
					VibrationStart(500);
					break;

				case Canvas.RIGHT:
				case Canvas.KEY_NUM6:
					playSound(Define.SND_SELECTION, 1);
					VibrationStart(500);
					break;
				default:
					break;
				}
				if (GameScreenSoftkeyReleased(0)) {
					playSound(Define.SND_ACTION, 1);
					VibrationStart(500);
					if (gPosPlayerInTree != -1 && gRound - 3 <= 3) {
						changeStateFootball(StateFootball.SET_GAME_ALINEACION);
						return;
					}
					gRound = -1;
					changeState(State.LOAD_MENU);
					gStatePenalty = -2;
					return;
				}
				if (GameScreenSoftkeyReleased(1)) {
					bConfiguration = null;
					loadConfiguration();
					changeState(State.MENU);
				}
				break;
			}
			switch (giIterator) {
			case 1:
			case 2:
				renderLoadingScreen(gl, 3, 0, true, getTextoStatic(4, 2, -1, -1));
				break;
			default: {
				cWorld.clearScreen(gl);
				// Tree rows stand 68 apart from the bottom: the first at 412, then 344, 276 and
				// the final at 208.
				int stepVer = 68;
				if (gPosPlayerInTree != -1) {
					drawGoodBarWithCenteredText(gl, getTextoStatic(0, gRound - 3 + 14, 0, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
				} else {
					drawGoodBarWithCenteredText(gl, getTextoStatic(0, 11, 0, -1), 0, 1, 8, 0, 4491331, 320, 30, 0, 0, false);
				}

				if (gRound - 3 >= 4 && gPosPlayerInTree != -1) {
					// champion screen
					cWorld.clearScreen(gl);
					if (gImages[Define.IMG_COPA_DEL_MUNDO] != null) {
						drawImage(gl, Define.IMG_COPA_DEL_MUNDO, 160 - gImages[Define.IMG_COPA_DEL_MUNDO].getWidth() / 2, 240 - gImages[Define.IMG_COPA_DEL_MUNDO].getHeight() / 2, -1);
					}
					drawImage(gl, Define.IMG_SMALL_FLAGS, 152, 235, gSelectedTeamA);
					break;
				}

				gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
				gl.setColor(0);
				int stepHor = 35;
				for (int i = 0; i < 8; i++) {
					gl.drawLine(gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 344, gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 412);
					if (i % 2 == 0) {
						gl.drawLine(gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 344, gWidthScreenShift + (i + 2) * stepHor, gHeightScreenShift + 344);
					}
				}
				stepHor = 64;
				for (int i = 0; i < 4; i++) {
					gl.drawLine(gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 276, gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 344);
					if (i % 2 == 0) {
						gl.drawLine(gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 276, gWidthScreenShift + (i + 2) * stepHor, gHeightScreenShift + 276);
					}
				}
				stepHor = 106;
				for (int i = 0; i < 2; i++) {
					gl.drawLine(gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 208, gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 276);
					if (i % 2 == 0) {
						gl.drawLine(gWidthScreenShift + (i + 1) * stepHor, gHeightScreenShift + 208, gWidthScreenShift + (i + 2) * stepHor, gHeightScreenShift + 208);
					}
				}

				int filTree = -1;
				int indexVerTmp = 0;
				int indexSubArray = 16;
				for (int v = 0; v < 4; v++) {
					filTree++;
					indexVerTmp++;
					indexSubArray /= 2;
					// Slots are spread evenly across the 320 width: 8 teams every 35, 4 every 64,
					// 2 every 106 and 1 at 160.
					stepHor = 320 / (indexSubArray + 1);
					for (int i = 0; i < indexSubArray; i++) {
						if (gMatrixTree[filTree][gIndexSecond * indexSubArray + i] != -1)
							drawImage(gl, Define.IMG_SMALL_FLAGS, (i + 1) * stepHor - 8, 480 - stepVer * indexVerTmp - 5, gMatrixTree[filTree][gIndexSecond * indexSubArray + i]);
						// eliminated teams are crossed out in red
						if (filTree < 3 && gMatrixTree[filTree + 1][(gIndexSecond * indexSubArray + i) / 2] != -1 && gMatrixTree[filTree + 1][(gIndexSecond * indexSubArray + i) / 2] != gMatrixTree[filTree][gIndexSecond * indexSubArray + i]) {
							gl.setColor(16711680);
							gl.drawLine(gWidthScreenShift + (i + 1) * stepHor - 8, gHeightScreenShift + (480 - stepVer * indexVerTmp) - 5, gWidthScreenShift + (i + 1) * stepHor + 8, gHeightScreenShift + (480 - stepVer * indexVerTmp) + 5);
							gl.drawLine(gWidthScreenShift + (i + 1) * stepHor - 8, gHeightScreenShift + (480 - stepVer * indexVerTmp) + 5, gWidthScreenShift + (i + 1) * stepHor + 8, gHeightScreenShift + (480 - stepVer * indexVerTmp) - 5);
						}
					}
				}
				break;
			}
			}
			// The champion banners show only once the final row is passed and the player is still
			// in the tree.
			if (gRound - 3 > 3 && gPosPlayerInTree != -1) {
				drawGoodBarWithCenteredText(gl, getTextoStatic(0, 18, 0, -1), 0, 1, 8, gFrames == 0 ? 2 : 1, gFrames == 0 ? 11158596 : 13097314, 320, 30, 0, 0, false);
				drawGoodBarWithCenteredText(gl, getTextoStatic(6, gSelectedTeamA, -1, -1), 0, 1, 8, gFrames == 0 ? 2 : 1, gFrames == 0 ? 11158596 : 13097314, 320, 30, 0, 448, false);
			}
			break;
		case StateFootball.SET_GAME_STADIUM:
		case StateFootball.GET_GAME_STADIUM:
			// stadium selection, chosen at random in the tournament
			switch (gTypeRunGameFootballSelected) {
			case 0: {
				if (cWorld.gSelectedStadium == -1) {
					// The remainder of nextInt can be negative, so Math.abs gives 0 to 7.
					cWorld.gSelectedStadium = (byte) Math.abs(new Random().nextInt() % 8);
				}
				int tmp = cWorld.updateSelectStadium(gl, painting);
				if (tmp != -1) {
					changeStateFootball(StateFootball.GET_GAME_WEATHER);
				}
				break;
			}
			default:
				// Resetting to -1 on every call means a stadium is only kept on the call that
				// confirms it.
				cWorld.gSelectedStadium = -1;
				cWorld.gSelectedStadium = (byte) cWorld.updateSelectStadium(gl, painting);
				if (cWorld.gSelectedStadium != -1) {
					changeStateFootball(StateFootball.SET_GAME_WEATHER);
				}
				break;
			}
			break;
		case StateFootball.SET_GAME_WEATHER:
		case StateFootball.GET_GAME_WEATHER:
			// weather selection, chosen at random in the tournament
			switch (gTypeRunGameFootballSelected) {
			case 0: {
				if (cWorld.gSelectedWeather == -1) {
					// 0, 1 or 2 is drawn, and only 1 goes on to a second draw of 1 or 2. Weather 0
					// thus comes up about two times in three, and 1 and 2 about one in six each.
					cWorld.gSelectedWeather = (byte) Math.abs(new Random().nextInt() % 3);
					if (cWorld.gSelectedWeather == 1) {
						cWorld.gSelectedWeather = (byte) (Math.abs(new Random().nextInt() % 2) + 1);
					} else {
						cWorld.gSelectedWeather = 0;
					}
				}
				byte tmp = (byte) cWorld.updateSelectWeather(gl, painting);
				if (tmp != -1) {
					changeStateFootball(StateFootball.SET_GAME_TIME);
				}
				break;
			}
			default:
				cWorld.gSelectedWeather = -1;
				cWorld.gSelectedWeather = (byte) cWorld.updateSelectWeather(gl, painting);
				if (cWorld.gSelectedWeather != -1) {
					changeStateFootball(StateFootball.SET_GAME_TIME);
				}
				break;
			}
			break;
		default:
			break;
		}

		// soft key hints
		switch (gStateFootball) {
		case StateFootball.SELECT_TEAM:
		case StateFootball.SET_GAME_TIME:
		case StateFootball.SET_GAME_CONTROL:
		case StateFootball.SET_GAME_STADIUM:
		case StateFootball.GET_GAME_STADIUM:
		case StateFootball.SET_GAME_WEATHER:
		case StateFootball.GET_GAME_WEATHER:
			// The soft key hints are drawn only once a screen's set-up steps are over.
			if (giIterator > 0) {
				paintChinoOk(gl);
				paintChinoBack(gl);
			}
			break;
		case StateFootball.SET_GAME_ALINEACION:
			if (gTypeRunGameFootballSelected != 0) {
				paintChinoOk(gl);
				paintChinoBack(gl);
			} else {
				paintChinoOk(gl);
			}
			break;
		case StateFootball.PRESENTATION:
		case StateFootball.RUN_SAQUE_INICIAL:
		case StateFootball.RUN_GOAL:
		case StateFootball.END_GAME:
			paintChinoOk(gl);
			break;
		case StateFootball.RUN_FAULT:
		case StateFootball.RUN_PENALTY:
		case StateFootball.RUN_FUERA_DE_BANDA:
		case StateFootball.RUN_CORNER:
		case StateFootball.RUN_SAQUE_DE_PUERTA:
			if (giIterator == 0)
				paintChinoOk(gl);
			break;
		case StateFootball.CLASSIFICATION_CHART:
		case StateFootball.CLASSIFICATION_TREE:
			if (giIterator > 2) {
				paintChinoOk(gl);
				paintChinoBack(gl);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Rows are the four group teams. Columns: 0 played, 1 won, 2 drawn, 3 lost, 4 goals for, 5
	 * goals against, 6 points.
	 */
	static byte[][] gMatrixClassification;
	/**
	 * Slot of the player's team in the current knockout row; -1 once that team is out.
	 */
	static byte gPosPlayerInTree;

	/**
	 * Adds one match to the group table: 3 points for a win, 1 each for a draw. Counts are kept in
	 * bytes.
	 */
	static void updateResultChartTournament(int scoreA, int scoreB,
			int indexA, int indexB) {
		gMatrixClassification[indexA][0]++;
		gMatrixClassification[indexB][0]++;
		gMatrixClassification[indexA][4] += scoreA;
		gMatrixClassification[indexB][4] += scoreB;
		gMatrixClassification[indexA][5] += scoreB;
		gMatrixClassification[indexB][5] += scoreA;
		if (scoreA > scoreB) {
			gMatrixClassification[indexA][6] += 3;
			gMatrixClassification[indexA][1]++;
			gMatrixClassification[indexB][3]++;
		} else if (scoreA < scoreB) {
			gMatrixClassification[indexB][6] += 3;
			gMatrixClassification[indexA][3]++;
			gMatrixClassification[indexB][1]++;
		} else if (scoreA == scoreB) {
			gMatrixClassification[indexA][6]++;
			gMatrixClassification[indexB][6]++;
			gMatrixClassification[indexA][2]++;
			gMatrixClassification[indexB][2]++;
		}
	}

	/**
	 * Returns the row with most points among the four, skipping row pindex (-1 skips none). The
	 * scan starts at row 1 when row 0 is skipped.
	 */
	static byte getWinnerGroup(byte pindex) {
		byte indexMax;
		int pointsMax, goalsFavor, goalsContra, tmpPoints, difActual;
		if (pindex == -1) {
			indexMax = 0;
			pointsMax = gMatrixClassification[indexMax][6];
			goalsFavor = gMatrixClassification[indexMax][4];
			goalsContra = gMatrixClassification[indexMax][5];
		} else if (pindex == 0) {
			indexMax = 1;
			pointsMax = gMatrixClassification[indexMax][6];
			goalsFavor = gMatrixClassification[indexMax][4];
			goalsContra = gMatrixClassification[indexMax][5];
		} else {
			indexMax = 0;
			pointsMax = gMatrixClassification[indexMax][6];
			goalsFavor = gMatrixClassification[indexMax][4];
			goalsContra = gMatrixClassification[indexMax][5];
		}
		for (int i = indexMax + 1; i < 4; i++) {
			if (i != pindex) {
				tmpPoints = gMatrixClassification[i][6];
				if (pointsMax < tmpPoints) {
					indexMax = (byte) i;
					pointsMax = gMatrixClassification[indexMax][6];
					goalsFavor = gMatrixClassification[indexMax][4];
					goalsContra = gMatrixClassification[indexMax][5];
				} else if (pointsMax == tmpPoints) {
					// On equal points the better goal difference wins
					difActual = goalsFavor - goalsContra;
					if (difActual < gMatrixClassification[i][4]
							- gMatrixClassification[i][5]) {
						indexMax = (byte) i;
						pointsMax = gMatrixClassification[indexMax][6];
						goalsFavor = gMatrixClassification[indexMax][4];
						goalsContra = gMatrixClassification[indexMax][5];
					}
				}
			}
		}
		return indexMax;
	}

	/**
	 * Row gRound-3 is the round being filled and row gRound-4 the one just played, so gRound must
	 * be at least 4. A draw counts as a loss.
	 */
	static void updateResultTreeTournament(int scorePlayer, int scoreRival) {
		if (scorePlayer > scoreRival) {
			// Winner moves to half its slot: slot 5 writes row[2] and becomes 2.
			gMatrixTree[gRound - 3][gPosPlayerInTree / 2] = gMatrixTree[gRound
					- 3 - 1][gPosPlayerInTree];
			gPosPlayerInTree /= 2;
		} else if (scorePlayer <= scoreRival) {
			// On a loss the opponent is the paired slot: 4 against 5, 6 against 7.
			if (gPosPlayerInTree % 2 == 0) {
				gMatrixTree[gRound - 3][gPosPlayerInTree / 2] = gMatrixTree[gRound
						- 3 - 1][gPosPlayerInTree + 1];
			} else {
				gMatrixTree[gRound - 3][gPosPlayerInTree / 2] = gMatrixTree[gRound
						- 3 - 1][gPosPlayerInTree - 1];
			}
			gPosPlayerInTree = -1;
		}
	}

	/**
	 * Penalty state machine driven by giIterator: 1 waits for the kick to be confirmed and aims, 2
	 * follows the kicked ball, 0 shows the result. Returns 1 only when the ball logic returns 0
	 * after the kick, else 0.
	 */
	static int runPenalty(Graphics gl, boolean painting) {
		int i, tmpRet;
		cObject playerToThrowTheBall = null;
		int shiftToLanzarAlea;
		switch (giIterator) {
		case 1:
			if (gPlayerWidthTheBall != null
					&& gPlayerWidthTheBall.ballAttached != null) {
				gPlayerWidthTheBall.ballAttached = null;
				gPlayerWidthTheBall.flagDirection_stateObjetive = -1;
				gPlayerWidthTheBall
						.changeState((byte) (gPlayerWidthTheBall.state % 8));
				gPlayerWidthTheBall.keepRollingAnimation = false;
				gPlayerWidthTheBall = null;
				gBall.changeState((byte) 0);
				gBall.iterationsToFree = 20;
				gBall.vy0 = null;
				// Clears the key so the same press does not also confirm the kick.
				iActualKeyPressed = Key.NONE;
			}
			setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
			if ((gBall.vy0 == null || !isInsideWindow(gBall.pos))
					&& (iActualKeyPressed == 8 || iActualKeyPressed == -6
							|| iActualKeyPressed == 53)) {
				if (gStateFootball == StateFootball.PENALTIES) {
					playSound(Define.SND_PITIDO, 1);
				}
				VibrationStart(500);
				iActualKeyPressed = Key.NONE;
				giIterator = 1;
				// Team 0 kicks from near the north circle at team B's keeper; team 1 kicks from
				// near the south circle at team A's keeper.
				switch (gLastTeamTouchBall) {
				case 0:
					gPosOutsideField.setLocation(
							gWorld.circleNorthField.x - 14,
							gWorld.circleNorthField.y + 7);
					gBall.pos.setLocation(gPosOutsideField);
					gBall.initFootballBall(gBall.pos, new Point2D());
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 0;
					// Players go back to their waypoints before the nearest one is picked as
					// kicker, so the choice does not depend on where the last play left them.
					resetPlayerInWaypointsPositions((byte) -1, (byte) -1,
							false);
					playerToThrowTheBall = getNearestPlayerToPosition(
							(byte) -1, (byte) 0, gPosOutsideField, 1000);
					playerToThrowTheBall.pos.setLocation(gPosOutsideField);
					playerToThrowTheBall.initFootballPlayer(
							playerToThrowTheBall.index, (byte) 0, (byte) 1,
							"", null, gSelectedAlineationA);
					playerToThrowTheBall.waypoint = gBall.pos;
					playerToThrowTheBall.changeState((byte) 55);
					gGoalKeeperTeamB.changeState((byte) 5);
					gGoalKeeperTeamB.logic(-1);
					// Aim start offset from the keeper: shift 20 gives (wx-20, wy-10), shift -20
					// gives (wx+20, wy+10).
					shiftToLanzarAlea = rand(40);
					if (rand(2) < 1) {
						shiftToLanzarAlea = -shiftToLanzarAlea;
					}
					gPosBallInsideTheField
							.setLocation(gGoalKeeperTeamB.waypoint.x
									- shiftToLanzarAlea,
									gGoalKeeperTeamB.waypoint.y
											- (shiftToLanzarAlea >> 1)); // Dispersion en la barra
					// gPosOutsideField is reused as the camera anchor from here on, 40 across and
					// 20 up from the keeper.
					gPosOutsideField.setLocation(
							gGoalKeeperTeamB.waypoint.x + 40,
							gGoalKeeperTeamB.waypoint.y - 20);
					break;
				case 1:
					gPosOutsideField
							.setLocation(gWorld.circleSouthField.x + 14,
									gWorld.circleSouthField.y - 7);
					gBall.pos.setLocation(gPosOutsideField);
					gBall.initFootballBall(gBall.pos, new Point2D());
					gBall.changeState((byte) 0);
					gBall.iterationsToFree = 0;
					resetPlayerInWaypointsPositions((byte) -1, (byte) -1,
							false);
					playerToThrowTheBall = getNearestPlayerToPosition(
							(byte) -1, (byte) 1, gPosOutsideField, 1000);
					playerToThrowTheBall.pos.setLocation(gPosOutsideField);
					playerToThrowTheBall.initFootballPlayer(
							playerToThrowTheBall.index, (byte) 1, (byte) 1,
							"", null, gSelectedAlineationB);
					playerToThrowTheBall.waypoint = gBall.pos;
					playerToThrowTheBall.changeState((byte) 54);
					gGoalKeeperTeamA.changeState((byte) 5);
					gGoalKeeperTeamA.logic(-1);
					shiftToLanzarAlea = rand(40);
					if (rand(2) < 1) {
						shiftToLanzarAlea = -shiftToLanzarAlea;
					}
					gPosBallInsideTheField
							.setLocation(gGoalKeeperTeamA.waypoint.x
									- shiftToLanzarAlea,
									gGoalKeeperTeamA.waypoint.y
											- (shiftToLanzarAlea >> 1)); // Dispersion en la barra
					gPosOutsideField.setLocation(
							gGoalKeeperTeamA.waypoint.x - 40,
							gGoalKeeperTeamA.waypoint.y + 20);
					break;
				}
				// Re-anchor the camera now that gPosOutsideField has moved.
				setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
				resetPlayerInWaypointsPositions(playerToThrowTheBall.team,
						playerToThrowTheBall.index, false);
			} else {
				resetInput();
				// Drops to the result frame, painted under case 0 below.
				giIterator = 0;
				gBall.logic(-1);
				gBall.iterationsToFree = 20;
				for (i = 0; i < 10; i++) {
					gPlayersTeamA[i].timeToWait = 500;
					gPlayersTeamA[i].logic(-1);
					gPlayersTeamB[i].timeToWait = 500;
					gPlayersTeamB[i].logic(-1);
				}
			}
			break;
		case 2:
			// Stays 1 until the ball gets a velocity, then moves to 2.
			giIterator = 1;
			gBall.logic(-1);
			if (gLastTeamTouchBall == gTeamControled) {
				// The aim bar speeds up with the shootout count: count 6 moves it 16 across and 8
				// down each frame.
				gPosBallInsideTheField.x += (gCounterCiclesPenalties >> 1 << 1) + 10;
				gPosBallInsideTheField.y += (gCounterCiclesPenalties >> 1) + 5;
				// The sign of sideChamp picks which keeper is active; at 0 neither is updated.
				if (gWorld.sideChamp < 0) {
					gGoalKeeperTeamA.logic(iActualKeyPressed);
					// Past 40 beyond the keeper, the bar wraps back to 40 before and 20 above him.
					if (gPosBallInsideTheField.x > gGoalKeeperTeamA.waypoint.x + 40) {
						gPosBallInsideTheField.setLocation(
								gGoalKeeperTeamA.waypoint.x - 40,
								gGoalKeeperTeamA.waypoint.y - 20);
					}
					setPositionReference(gGoalKeeperTeamA.waypoint.x + 10,
							gGoalKeeperTeamA.waypoint.y);
				}
				if (gWorld.sideChamp > 0) {
					gGoalKeeperTeamB.logic(iActualKeyPressed);
					if (gPosBallInsideTheField.x > gGoalKeeperTeamB.waypoint.x + 40) {
						gPosBallInsideTheField.setLocation(
								gGoalKeeperTeamB.waypoint.x - 40,
								gGoalKeeperTeamB.waypoint.y - 20);
					}
					setPositionReference(gGoalKeeperTeamB.waypoint.x - 10,
							gGoalKeeperTeamB.waypoint.y);
				}
			} else {
				// When the other team kicks, the bar sits on the keeper's waypoint.
				if (gWorld.sideChamp < 0) {
					gPosBallInsideTheField.setLocation(
							gGoalKeeperTeamA.waypoint.x,
							gGoalKeeperTeamA.waypoint.y);
					setPositionReference(gGoalKeeperTeamA.waypoint.x + 10,
							gGoalKeeperTeamA.waypoint.y);
				}
				if (gWorld.sideChamp > 0) {
					gPosBallInsideTheField.setLocation(
							gGoalKeeperTeamB.waypoint.x,
							gGoalKeeperTeamB.waypoint.y);
					setPositionReference(gGoalKeeperTeamB.waypoint.x - 10,
							gGoalKeeperTeamB.waypoint.y);
				}
			}
			for (i = 0; i < 10; i++) {
				gPlayersTeamA[i].timeToWait = 500;
				gPlayersTeamA[i].logic(iActualKeyPressed);
				gPlayersTeamB[i].timeToWait = 500;
				gPlayersTeamB[i].logic(iActualKeyPressed);
			}
			if (gBall.vy0 != null) {
				giIterator = 2;
				// The camera then follows the kicking team's protagonist.
				gPosOutsideField.setLocation(gPlayerProtagonist[gLastTeamTouchBall].pos);
			}
			break;
		default:
			setPositionReference(gPosOutsideField.x, gPosOutsideField.y);
			tmpRet = gBall.logic(-1);
			if (gWorld.sideChamp < 0) {
				gGoalKeeperTeamA.logic(iActualKeyPressed);
			}
			if (gWorld.sideChamp > 0) {
				gGoalKeeperTeamB.logic(iActualKeyPressed);
			}
			for (i = 0; i < 10; i++) {
				gPlayersTeamA[i].logic(iActualKeyPressed);
				gPlayersTeamB[i].logic(iActualKeyPressed);
			}
			if (tmpRet == 0) {
				// Clears the centred text before reporting the shot finished.
				stringCenteredText = "";
				return 1;
			}
			break;
		}
		if (painting) {
			switch (giIterator) {
			case 0:
				// Result frame: while the ball is still in view only the field is drawn; the
				// banner appears after it leaves or stops.
				if (gBall.vy0 != null && isInsideWindow(gBall.pos)) {
					renderPlayfield(gl);
					gBall.render(gl);
					renderPlayers(gl);
				} else {
					renderPlayfield(gl);
					gBall.render(gl);
					renderPlayers(gl);
					if (gStateFootball == StateFootball.PENALTIES) {
						drawScorePenalties(gl);
					} else if (!getTextoStatic(0, 5, -1, -1).equals(stringCenteredText)) {
						playSound(Define.SND_PITIDO, 1);
						VibrationStart(500);
					}
					drawGoodBarWithCenteredText(gl,
							getTextoStatic(0, 5, -1, -1), 0, 1, 8, 0,
							0x448843, 320, 30, 0, 0, false);
				}
				break;
			case 1:
				renderPlayfield(gl);
				if (gLastTeamTouchBall == gTeamControled) {
					Point2D centerScreen = getScreenPoint(gPosOutsideField.x
							+ gWidthScreenShift, gPosOutsideField.y
							+ gHeightScreenShift);
					// Target ellipse under the ball; gFrames 0 and 1 swap its two colours to make
					// it blink.
					gl.setClip(centerScreen.x - 10, centerScreen.y - 5, 20, 10);
					if (gFrames == 1) {
						gl.setColor(0x000000);
					} else {
						gl.setColor(0xffffff);
					}
					gl.fillArc(centerScreen.x - 10, centerScreen.y - 5, 20, 10,
							0, 360);
					if (gFrames == 0) {
						gl.setColor(0x000000);
					} else {
						gl.setColor(0xffffff);
					}
					gl.fillArc(centerScreen.x - 4, centerScreen.y - 2, 8, 4, 0,
							360);
				}
				gBall.render(gl);
				renderPlayers(gl);
				if (gLastTeamTouchBall == gTeamControled) {
					// Restore the full 320x480 clip narrowed for the ellipse before drawing the
					// aim bar.
					gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
					gl.setColor(0x000000);
					Point2D barraLanzamientoScreen = getScreenPoint(
							gPosBallInsideTheField.x + gWidthScreenShift,
							gPosBallInsideTheField.y + gHeightScreenShift);
					gl.fillRect(barraLanzamientoScreen.x - 2,
							barraLanzamientoScreen.y - 5, 4, 10);
					gl.setColor(0xffffff);
					gl.drawRect(barraLanzamientoScreen.x - 2,
							barraLanzamientoScreen.y - 5, 4, 10);
				}
				paintMenu(gl);
				break;
			default:
				renderPlayfield(gl);
				gBall.render(gl);
				renderPlayers(gl);
				paintMenu(gl);
				break;
			}
		}
		return 0;
	}

	/**
	 * Returns 0 while the kick is running, 1 when it ends without a goal, 2 for ball results 6 or
	 * 7 when the ball is not in state 2.
	 */
	static int logicForPenalty(Graphics gl, boolean painting) {
		int output = 0;
		switch (gBall.logic(-1)) {
		case 0:
			gPosBallInsideTheField.setLocation(gBall.pos);
			break;
		case 1:
		case 3:
		case 4:
			if (gBall.vy0 == null || (gBall.vy0 != null && !isInsideWindow(gBall.pos))) {
				output = 1;
			}
			break;
		case 5:
			break;
		case 6:
			if (gBall.state != 2) {
				output = 2;
				playSound(Define.SND_GOOL, 1);
				VibrationStart(500);
			}
			break;
		case 7:
			if (gBall.state != 2) {
				output = 2;
				playSound(Define.SND_GOOL, 1);
				VibrationStart(500);
			}
			break;
		default:
			break;
		}
		if (gBall.state == 0) {
			setPositionReference(gPosBallInsideTheField.x,
					gPosBallInsideTheField.y);
		} else {
			// Any ball state other than 0 needs gPlayerWidthTheBall to be set, as the camera
			// follows it.
			setPositionReference(gPlayerWidthTheBall.pos.x,
					gPlayerWidthTheBall.pos.y);
		}
		if (gWorld.sideChamp < 0) {
			gGoalKeeperTeamA.logic(iActualKeyPressed);
			// This check runs after the ball result, so it can replace an output of 2 with 1.
			if (gBall.state == 2 && gGoalKeeperTeamA.state == 0
					&& gGoalKeeperTeamA.timeAcum > 500) {
				output = 1;
			}
		}
		if (gWorld.sideChamp > 0) {
			gGoalKeeperTeamB.logic(iActualKeyPressed);
			if (gBall.state == 2 && gGoalKeeperTeamB.state == 0
					&& gGoalKeeperTeamB.timeAcum > 500) {
				output = 1;
			}
		}
		// Reset every frame before the players run their logic.
		asignedDistanceFromBall = false;
		for (int i = 0; i < 10; i++) {
			gPlayersTeamA[i].logic(iActualKeyPressed);
			gPlayersTeamB[i].logic(iActualKeyPressed);
		}
		renderPlayfield(gl);
		// A ball higher than 15 is drawn over the players, a low ball under them.
		if (gBall.posByte_Height_BallY_timeAcumTurn > 15) {
			renderPlayers(gl);
			gBall.render(gl);
		} else {
			gBall.render(gl);
			renderPlayers(gl);
		}
		return output;
	}

	/**
	 * Score board 316x240 with a team row above y+120 and one below. drawGameString and drawImage
	 * take coordinates with the screen shift removed; Graphics calls take them shifted.
	 */
	static void drawScorePenalties(Graphics gl) {
		int i;
		int xIni = gWidthScreenShift + 2;
		int yIni = gHeightScreenShift + 144;
		int widthScore = 316;
		int heightScore = 240;
		gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
		gl.setColor(0x000000);
		gl.fillRect(xIni, yIni, widthScore, heightScore);
		gl.setColor(0xffffff);
		gl.drawRect(xIni, yIni, widthScore, heightScore);
		// Draw team names
		gl.drawLine(xIni, yIni + 120, xIni + widthScore, yIni + 120);
		// On odd counts the team names and images swap rows.
		if (gCounterCiclesPenalties % 2 == 0) {
			drawGameString(gl, getTextoStatic(6, gSelectedTeamA, -1, -1), xIni
					- gWidthScreenShift + 2, yIni + 120 - gHeightScreenShift
					- 6, 2, -1);
			drawGameString(gl, getTextoStatic(6, gSelectedTeamB, -1, -1), xIni
					- gWidthScreenShift + 2, yIni + 240 - gHeightScreenShift
					- 6, 2, -1);
			drawImage(gl, Define.IMG_FLAGS, xIni - gWidthScreenShift + 1, yIni
					- gHeightScreenShift + 42, gSelectedTeamA);
			drawImage(gl, Define.IMG_FLAGS, xIni - gWidthScreenShift + 1, yIni + 120
					- gHeightScreenShift + 42, gSelectedTeamB);
		} else {
			drawGameString(gl, getTextoStatic(6, gSelectedTeamB, -1, -1), xIni
					- gWidthScreenShift + 2, yIni + 120 - gHeightScreenShift
					- 6, 2, -1);
			drawGameString(gl, getTextoStatic(6, gSelectedTeamA, -1, -1), xIni
					- gWidthScreenShift + 2, yIni + 240 - gHeightScreenShift
					- 6, 2, -1);
			drawImage(gl, Define.IMG_FLAGS, xIni - gWidthScreenShift + 1, yIni
					- gHeightScreenShift + 42, gSelectedTeamB);
			drawImage(gl, Define.IMG_FLAGS, xIni - gWidthScreenShift + 1, yIni + 120
					- gHeightScreenShift + 42, gSelectedTeamA);
		}
		gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
		// Draw Penalties
		int limitTmp = 0;
		// Finds the first untaken kick among 20 rows, so the array needs at least 20 rows.
		for (i = 0; i < 20; i++) {
			if (gScoreCiclesPenalties[i][0] == (byte) -1) {
				limitTmp = i;
				break;
			}
		}
		if (--limitTmp < 0) {
			limitTmp = 0;
		}
		// Shows pages of five kicks holding the last taken one: first -1 at 7 gives last 6 and
		// shows 5 to 9.
		int indexToBeginRender = limitTmp / 5;
		// Boxes start 110 from the left edge, 30 wide every 42; the fifth ends at 308, inside the
		// 316 board.
		xIni += 108;
		int increment = 632 / 3;
		for (i = indexToBeginRender * 5; i < (indexToBeginRender * 5) + 5; i++) {
			switch (gScoreCiclesPenalties[i][0]) {
			case -1:
				break;
			case 0:
				gl.setColor(0xff0000);
				gl.fillRect(xIni, yIni + 30, 30, 60);
				break;
			case 1:
				gl.setColor(0x00bd49);
				gl.fillRect(xIni, yIni + 30, 30, 60);
				break;
			}
			gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
			gl.setColor(0xffffff);
			gl.drawRect(xIni, yIni + 30, 30, 60);
			switch (gScoreCiclesPenalties[i][1]) {
			case -1:
				break;
			case 0:
				gl.setColor(0xff0000);
				gl.fillRect(xIni, yIni + 120 + 30, 30, 60);
				break;
			case 1:
				gl.setColor(0x00bd49);
				gl.fillRect(xIni, yIni + 120 + 30, 30, 60);
				break;
			}
			gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
			gl.setColor(0xffffff);
			gl.drawRect(xIni, yIni + 120 + 30, 30, 60);
			xIni += 42;
		}
		paintChinoOk(gl);
	}

    /* -----------------------------------------------------------------------
       Stored Settings
       ----------------------------------------------------------------------- */

	

	
 
     /* -----------------------------------------------------------------------
        Draw
        ----------------------------------------------------------------------- */
    static void 
	drawTwoPointsAlineation(Graphics gl, 
			   			int xIni, 
			   			int yIni, 
			   			short spa, 
			   			short wa)
	{	
		// The black copy is drawn first, 1 pixel right and down, so the red dot drawn over it
		// leaves a shadow. Reversing the order would hide the red dots.
		gl.setColor(0x000000);
		// Each dot's bounding box ends at the marker point rather than being centred on it. For
		// example, wa=90, xIni=10 and spa=6 give x=34, so the dot covers 34..39.
		gl.fillArc((wa/3+xIni)-(spa) +1, (yIni)-(spa) +1 , spa, spa, 0,360);
		gl.fillArc((wa/3*2+xIni)-(spa) +1, (yIni)-(spa) +1, spa, spa, 0,360);
	
			
		gl.setColor(0xff0000);
		gl.fillArc((wa/3+xIni)-(spa), (yIni)-(spa), spa, spa, 0,360);
		gl.fillArc((wa/3*2+xIni)-(spa), (yIni)-(spa), spa, spa, 0,360);
	}
	
	 static void 
	 drawThreePointsAlineation(Graphics gl, 
								int xIni, 
								int yIni, 
								short spa, 
								short wa)
	 {	
			gl.setColor(0x000000);
			// This splits wa into quarters and puts the dots at 1/4, 2/4 and 3/4. Integer division
			// truncates before the multiply.
			gl.fillArc((wa/4+xIni)-(spa) +1, (yIni)-(spa) +1, spa, spa, 0,360);
			gl.fillArc((wa/4*2+xIni)-(spa) +1, (yIni)-(spa) +1, spa, spa, 0,360);
			gl.fillArc((wa/4*3+xIni)-(spa) +1, (yIni)-(spa) +1, spa, spa, 0,360);

			gl.setColor(0xff0000);
			gl.fillArc((wa/4+xIni)-(spa), (yIni)-(spa), spa, spa, 0,360);
			gl.fillArc((wa/4*2+xIni)-(spa), (yIni)-(spa), spa, spa, 0,360);
			gl.fillArc((wa/4*3+xIni)-(spa), (yIni)-(spa), spa, spa, 0,360);
	 }
	 static void 
	 drawFourPointsAlineation(Graphics gl, 
								int xIni, 
								int yIni, 
								short spa, 
								short wa)
	 {	
			gl.setColor(0x000000);
			// The four dots sit at the middle of each eighth pair: 1/8, 3/8, 5/8 and 7/8 of wa.
			gl.fillArc((wa/8+xIni)-(spa) +1, (yIni)-(spa) +1, spa, spa, 0,360);
			gl.fillArc((wa/8*3+xIni)-(spa) +1, (yIni)-(spa) +1, spa, spa, 0,360);
			gl.fillArc((wa/8*5+xIni)-(spa) +1, (yIni)-(spa) +1, spa, spa, 0,360);
			gl.fillArc((wa/8*7+xIni)-(spa) +1, (yIni)-(spa) +1, spa, spa, 0,360);
			
	        
			gl.setColor(0xff0000);
			gl.fillArc((wa/8+xIni)-(spa), 
					    (yIni)-(spa), 
					     spa, 
					     spa, 0,360);
			gl.fillArc((wa/8*3+xIni)-(spa), 
					    (yIni)-(spa), 
					     spa, 
					     spa, 0,360);
			gl.fillArc((wa/8*5+xIni)-(spa), 
						(yIni)-(spa), 
						 spa, 
						 spa, 0,360);
			gl.fillArc((wa/8*7+xIni)-(spa), 
						(yIni)-(spa), 
						 spa, 
						 spa, 0,360);
	 }

    /* -----------------------------------------------------------------------
       Game Capabilities
       ----------------------------------------------------------------------- */ 
	
    static void
    enableSoftKeyInGame() throws Exception
    {   
        
    }

	static void
    enableSoftkeysMenu() throws Exception
    {
        
    }
    
    
    /* -----------------------------------------------------------------------
       Game Mode
       ----------------------------------------------------------------------- */

    static void
    	drawBarraProperties(Graphics gl, 
    				int xIniSelectionTmp, int yIniSelectionTmp,
					int xIniSubBarra, int yIniSubBarra,
					int widthSubBarra, int heightSubBarra,
					int numberTotalUnits, 
					int valueTemp)
	{
		
		gl.setColor(0x000000);
		// The black backing starts 1 pixel before the first unit. It shows as a 1-pixel border and
		// as gaps between units.
		gl.fillRect(gWidthScreenShift+xIniSelectionTmp+xIniSubBarra +4, 
					 gHeightScreenShift+yIniSelectionTmp+yIniSubBarra , 
					widthSubBarra*numberTotalUnits,
					heightSubBarra);
		
		
		for(int k=0; k < numberTotalUnits; k++)
		{
			// Units below valueTemp are red and the rest are brown. valueTemp <= 0 leaves every
			// unit brown.
			if( valueTemp > k)
			{	gl.setColor(0xff0000);
				// Each unit is inset by 1 pixel inside its widthSubBarra slot, so widths under 3
				// draw nothing.
				gl.fillRect(gWidthScreenShift+xIniSelectionTmp+xIniSubBarra+k*(widthSubBarra) +5 , 
							 gHeightScreenShift+yIniSelectionTmp+yIniSubBarra +1, 
							widthSubBarra-2, heightSubBarra-2);
			}
			else
			{	gl.setColor(0x76360c);
				gl.fillRect(gWidthScreenShift+xIniSelectionTmp+xIniSubBarra+k*(widthSubBarra) +5, 
							 gHeightScreenShift+yIniSelectionTmp+yIniSubBarra +1, 
							widthSubBarra-2, heightSubBarra-2);
				
			}
		}
	}
}
