package com.renrolia.footballchampionship;
import java.util.Calendar;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.rms.RecordStore;

public class cGame extends Canvas implements Runnable, PlayerListener {


	static boolean
		gIsConnectionMade;


    static RecordStore gRecordStore = null;
    static Player gSound;
    static int gSoundCurrentLevel;
    static Image gImages[];
    static Image virtualpadImage;
    public static int posA, posB, virtualpadDraw, virtualpadHeight;
    static final int TOUCH_L_SOFTK = 0;
    static final int TOUCH_R_SOFTK = 1;
    static final int ACTION_UP = 0;
    static final int ACTION_DOWN = 1;
    static final int ACTION_MOVE = 2;
    static final int TOUCH_SPANISH = 0;
    static final int TOUCH_ENGLISH = 1;
    static long ms_lInitMillics = 0;
    static boolean ms_bScreenTouchReset;
    static int ms_iScreenTouched_X;
    static int ms_iScreenTouched_Y;
    static int ms_iScreenTouched_X_ant;
    static int ms_iScreenTouched_Y_ant;
    public static int TOUCH_ICON_SIZE_X, TOUCH_ICON_SIZE_Y;


    static int ms_iScreenOrigin_X;
    static int ms_iScreenOrigin_Y;
    static int ENGLISH = 0;
    static int SPANISH = 1;
    static int BRASILEIRO = 2;
    static int idioma = -1;
    static boolean vibration = false;

    static cGame gTheGame;
    static Copaamerica gTheMIDlet;

    static byte gState;
    static byte gLastState;
    static byte gStateFootball;
    static byte gLastStateFootball;

    static byte gStatePenalty = 0;

    static short gTimeDif;
    static short gTimeAcum;
    static short gTimeAcumRecalDistancias;

    static Random randomNumber = null;

    static short gWidthScreenShift;
    static short gHeightScreenShift;

    static short[][][][] gPosFrame;
    static byte[][][][] gSizeFrame;
    static byte[][] gTotalFrameAnim;
    static int[] keysListPressed;
    static int keyListIndex;
    static int iLastKeyPressed;
    public static int iActualKeyPressed;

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
    static byte[][] gMatrixTree;
    static byte[][] gMatrixClassification;
    static int giKeyACTION, giKeyPAUSE, giKeyCANCEL;
    static final byte[] gSizeFontsSmallExtra = {
        6, 6, 6, 6, 6, 6, 6, 6,
        3, 6, 6, 6, 9, 6, 6, 6,
        6, 6, 6, 5, 6, 6, 9, 6,
        6, 5, 3, 9, 9, 9, 9, 10,
        9, 10, 9, 10, 6, 5, 3, 7,
        7, 3, 3, 8, 6
    };
    static final byte[] gSizeFontsBigExtra = {
        14, 13, 14, 13, 14, 13, 14, 13,
        4, 9, 14, 13, 21, 13, 14, 13,
        14, 14, 13, 13, 14, 13, 21, 12,
        13, 13, 4, 12, 11, 12, 12, 13,
        12, 14, 13, 14, 10, 11, 4, 7
    };

    static int gFrames = 0;
    static boolean gPainting = true;
    static int idSoundSeleted = -1;
    static byte giIterator = 0;
    static byte giSelection = 0;
    static boolean gSomeoneMustWin = false;
    static byte gTypeRunGameFootballSelected = -1;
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
    static byte gRound = -1;
    static int divisor = 2;
    static int alineacion = 1;

    static byte gSelectedTeamA;
    static byte gSelectedTeamB;
    static byte gIndexImageTeamA;
    static byte gIndexImageTeamB;
    static byte gIndexSecond;
    static byte gIndexWinner;
    static byte[] gTeamsGroup;

    static Vector gKeyCodesTeam = null;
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
    static short[][] gPlayerDistanceFromBall;
    static short[][] gTeamRender;
    static byte gIterationsPlayerWidthBall;
    static byte gLastTeamTouchBall;
    static byte gPosPlayerInTree;
    static byte gPotenceShoot;
    static byte gTypeCellBall;
    static String gStringPlayerWidthBall;
    static Point2D gLastPositionReference;
    static Point2D gPositionReference;
    static Point2D gPosBallInsideTheField;
    static Point2D gPosOutsideField;
    static short[] gMariconadaBalon;
    static short[] gMariconadaFlechas;
    static byte gCounterCiclesPenalties;
    static byte[][] gScoreCiclesPenalties;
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
    public static int mygetinput = 0;
    static byte debugCurrentCircle = 0;
    public static int mykey = 0;
    public static int mykey2 = 0;
    public static int myrele = 0;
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
    static int mypaint = 0;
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
    static int[] TshiftYFont = new int[5];
    static int ms_iInitState = 1;
    public static int centro = 0;
    public static int izquierda = 0;
    public static int derecha = 0;
    public static int arriba = 0;
    public static int abajo = 0;
    public static int ai = 0;
    public static int ad = 0;
    public static int di = 0;
    public static int dd = 0;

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

    int presse = 0;

    @Override
    protected void pointerPressed(int _iX, int _iY) {
        detectatouch = true;
        presse++;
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
    int dragge = 0;

    @Override
    protected void pointerDragged(int _iX, int _iY) {

        dragge++;
        ms_iScreenTouched_Map = ACTION_MOVE;
        ms_iScreenTouched_X = _iX;
        ms_iScreenTouched_Y = _iY;
        // After 5 drag events, a moving finger no longer counts as a tap.
        ms_iScreenTouched_Frames++;
    }

    int release = 0;

    @Override
    protected void pointerReleased(int _iX, int _iY) {
        detectatouch = false;
        release++;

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

            gState = 0;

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
    public int HNR = 0;
    public int SNR = 0;
    int WL = 0;
    int HL = 0;
    short oriW = 0;
    short oriH = 0;
    int SC = 0;
    int prese = 0;

    public int GameHeight, GameWidth;
    boolean detectatouch = false;

    int myrun = 0;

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

        while (gState != -1) {
            myrun++;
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
            }
            // When the frame finished early, this adds the sleep to the work time, so gTimeDif
            // equals Define.MAX_DELAY. A 10 ms frame sleeps MAX_DELAY - 10 and still reports
            // MAX_DELAY.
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
    static boolean[] bConfiguration;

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
}
