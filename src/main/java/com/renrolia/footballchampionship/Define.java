/*
 * Holds the build and tuning table for the game: compile-time feature and debug switches, screen
 * and tile geometry, image and sound slot numbers, key codes, alignment ids and timings. Most
 * members are static final primitives or strings, so javac inlines them into each user and drops
 * code guarded by a false boolean constant; changing one needs a rebuild of every class that reads
 * it. Only ENABLE_BORDER_FONTS_SYSTEM and MAX_DELAY are non-final and can change at run time, and
 * the final arrays still have writable elements.
 */
package com.renrolia.footballchampionship;

class Define {


	static final boolean ACTIVE_SOUND_OPTION = true;
	public static boolean ENABLE_BORDER_FONTS_SYSTEM = true;

	static int MAX_DELAY = 75;

	static final boolean DEBUG_NOKIA_FLIPPING = false;
	static final boolean ENABLE_NOKIA_FLIPPING_CODE = false;

	static final byte DEVICE_TYPE = -1;

	
	static final boolean ENABLE_MENU_LIST = true;

	static final boolean ENABLE_REALLY_SHORT_GAME = false;
	
	static final boolean ENABLE_KEY0_AS_GOAL_FOR_TEAMA = false;		
	static final boolean ENABLE_FUCKING_LATERAL_BUTTONS = false;	
	static final boolean ENABLE_GAME_KEYCODES = true;
	static final boolean ENABLE_PAINT_FUCKING_INGAME_MENU = true;
	static final boolean ENABLE_PAINT_OUTGAME_MENU = true;	
	static final boolean ENABLE_PAINT_INGAME_MENU = true;	
	static final boolean ENABLE_SOFTKEYS_GAME = true;
	static final boolean ENABLE_SOFTKEYS_MENU = true;
	
	static final boolean ENABLE_ALL_NAME_PLAYERS = true;

	static final boolean ENABLE_PUBLICITY = true;
	static final boolean ENABLE_BIG_FLAGS = true;
	static final boolean ENABLE_IMAGE_MENU_FRAGMENTS = false;
	static final boolean ENABLE_IMAGE_MISCELANEA = true;	
	/**
	 * ENABLE_SOUND, ENABLE_IMAGEN_ABOUT_C_C and ENABLE_MORE_GAMES are byte switches holding 0
	 * rather than booleans, so callers have to compare them numerically.
	 */
	static final byte ENABLE_SOUND = 0;
	static final byte ENABLE_IMAGEN_ABOUT_C_C = 0;
	static final boolean ENABLE_EXIT_IN_MAIN_MENU = true;		
	
	public static final boolean ENABLE_CARATULA_SHOW = true;

	static final boolean ENABLE_IMAGE_OF_SOFTKEYS = true; 

	static final boolean ENABLE_POTENCE_SHOOT = true;
	static final boolean ENABLE_TWO_SECTIONS_FOR_TREE_CHART = false;
	static final boolean SHOW_CONTROL_SYSTEM_EXPLANATION = true;

	static final boolean ENABLE_IMAGE_GOOD_BAR = true;
	static final boolean ENABLE_SPECIAL_JAIMITO_PENALTY_SCORE = true;
	
	static final boolean ENABLE_LOGO_NOT_FOR_SALE = false;
	static final boolean ENABLE_LOGO_EXTRA1 = false;
	static final boolean ENABLE_IMAGE_TILE_MAP = true;
	static final boolean ENABLE_LOGO_EXTRA2 = false;
	static final boolean ENABLE_LOGO_EXTRA3 = false;
	static final boolean ENABLE_GO_DIRECTLY_TO_TREE = false;
	static final boolean ENABLE_EXTENDED_FONTS = true;	 
	static final boolean SHOW_INGAME_SCORE = true;
	static final boolean SHOW_INGAME_TIME = true;
	static final boolean SHOW_WINNERS_IN_CLASSIFICATION_CHART = true;
	static final boolean SHOW_INGAME_PLAYERNAME = true;
	static final boolean ENABLE_PAINT_LINES_OF_BORDER = false;
	static final boolean ENABLE_PORTERIAS_WITH_LINES = false;
	static final boolean ENABLE_BLUETOOTH_GAME	 = false;
	static final boolean ENABLE_ASK_FONT_SIZE = true;
	static final boolean ENABLE_GIRO_PLAYERS = true;

	/**
	 * Every DEBUG_ switch here, and ENABLE_P_CHINO_C, is false, so code guarded only by them is
	 * left out of the build.
	 */
	static final boolean DEBUG_STOP_TEAM_A = false;
	static final boolean DEBUG_STOP_TEAM_B = false;  
	static final boolean DEBUG_FOOTBALL_BALL_CINEMATICS = false;
    	static final boolean DEBUG_NUMBER_THINGS_PAINTED = false;
    	static final boolean DEBUG_FOOTBALL_BALL = false; 
	static final boolean DEBUG_FOOTBALL_GOALKEEPER = false;
	static final boolean DEBUG_FOOTBALL_PLAYER = false; 	
    	static final boolean DEBUG_PORTERIA_POSITION = false; 
    	static final boolean DEBUG_TEST_PAINTED_FONTS = false;
	static final boolean DEBUG_CIRCULOS_RADIO = false;   
	static final boolean DEBUG_SHOW_KEY = false;   
	static final boolean DEBUG1 = false;
	static final boolean ENABLE_P_CHINO_C = false;
	static final boolean DEBUG_SHOW_IMAGES_IN_MEMORY = false;

	static final byte HEIGHT_SOFTKEYS_CHINESE_TEXTS = 8;

	static final byte ENABLE_MORE_GAMES = 0;

	/**
	 * Tournament and squad sizes are bytes, so any new value must stay within -128 to 127.
	 */
	static final byte NUM_TEAMS_GROUP_TOURNAMENT = 4;
	static final byte SCORE_TEAMS_GROUP_TOURNAMENT = 7;
	static final byte NUMBER_OF_TEAM_PLAYERS = 10;

    /**
     * Logo delays are written as multiples of 1000; for example TIMESLEEP_LOGO_EXTRA1 is 1 * 1500
     * = 1500 and TIMESLEEP_LOGO_NOT_FOR_SALE is 2 * 1000 = 2000.
     */
    static final int TIMESLEEP_LOGO_RENROLIA = (2 * 1000);
    static final int TIMESLEEP_LOGO_GAME = (2 * 1000);
    static final int TIMESLEEP_LOGO_EXTRA1 = (1 * 1500);
    static final int TIMESLEEP_LOGO_EXTRA2 = (1 * 1000);
    static final int TIMESLEEP_LOGO_EXTRA3 = (1 * 1000);
	static final int TIMESLEEP_LOGO_NOT_FOR_SALE = (2 * 1000);
	/**
	 * Logo backgrounds come from Colors, so editing WHITE_PURE or BLACK_PURE there changes these
	 * too.
	 */
	static final int COLORBACKGROUND_LOGO_RENROLIA = Colors.WHITE_PURE;
	static final int COLORBACKGROUND_LOGO_GAME = Colors.BLACK_PURE;
	static final int COLORBACKGROUND_LOGO_EXTRA1 = Colors.WHITE_PURE;
	static final int COLORBACKGROUND_LOGO_EXTRA2 = Colors.WHITE_PURE;
	static final int COLORBACKGROUND_LOGO_EXTRA3 = Colors.WHITE_PURE;
	static final int COLORBACKGROUND_LOGO_NOT_FOR_SALE = Colors.WHITE_PURE;
	
	static final byte INDEX_TEAM_A = 0;
	static final byte INDEX_TEAM_B = 1;	
	static final byte TOTAL_BASIC_CONFIGURATIONS = 1;	



	static final boolean CONTROL_MODE_EASY = true;
	static final boolean CONTROL_MODE_FULL = false;
	static final byte IS_SMALL_SCREEN = 0;
	
	/**
	 * The halves are computed at compile time, 320 / 2 = 160 and 480 / 2 = 240; the int result is
	 * accepted as a short because the constant fits.
	 */
	static final short SCREEN_WIDTH = 320;
	static final short SCREEN_HEIGHT = 480;
	
	static final short HALF_SCREEN_WIDTH = SCREEN_WIDTH / 2;
	static final short HALF_SCREEN_HEIGHT = SCREEN_HEIGHT / 2;


	static final short POSITION_TEXTS_INFO_CREDITS_1 = -1;
	static final short POSITION_TEXTS_INFO_CREDITS_2 = -1;
	static final short POSITION_TEXTS_INFO_CREDITS_3 = -1;
	
	/**
	 * The sound ids are declared out of order but are unique values 0 to 8, all below
	 * NUMBER_SOUNDS (11), which leaves 9 and 10 unassigned in this class.
	 */
	public static final byte NUMBER_SOUNDS = 11;
	public static final byte SND_LOGO_MENU = 0;
	public static final byte SND_SELECTION = 1;
	
	
    public static final byte SND_GOOL = 5;
    public static final byte SND_PITIDO_FINAL = 6;
    
    public static final byte SND_VICTORIA = 7;
	public static final byte SND_ACTION = 2;
	public static final byte SND_PITIDO = 3;
	public static final byte SND_CHUTAR = 4;
	public static final byte SND_DERROTA = 8;

	public static final byte WIDTH_SPECIFIC_SYSTEM_CHAR = 11;

	/**
	 * All image slot numbers in this class, up to IMG_DOCK at 58, stay below this count of 59; a
	 * new slot at 59 or above needs the count raised.
	 */
	static final int NUMBER_TOTAL_OF_IMAGES		=	59;
	
	static final short SIZE_PALLETTE_IMAGE_PLAYERS = 67;
	static final short SIZE_FILE_IMAGE_PLAYERS = 9554;

 	static final byte TYPE_ANIMATION_SELECT = 1;

	public static final String MAIN_DIRECTORY = "";
	/**
	 * If passed to Class.getResourceAsStream, the leading slash makes this an absolute path from
	 * the root of the JAR.
	 */
	public static final String ANIMATION_DATA = "/a";
	/**
	 * If this name is passed to RecordStore.openRecordStore, renaming it leaves data saved under
	 * the old name unreachable.
	 */
	static final String RECORD_STORE = "Germany2005Za";
	
	public static final int FONT_LARGE_GAME = 0;
	public static final int FONT_MEDIUM_GAME = 1;
	public static final int FONT_SMALL_GAME = 2;	
	static final int SPECIFIC_SIZE_CHAR = 8;

	static final int DISTANCE_HALF_FIELD_TO_PAINT_LINE_128x128 = 128000;
	static final int DISTANCE_HALF_FIELD_TO_PAINT_LINE_176x176 = 174080;
	static final int DISTANCE_HALF_FIELD_TO_PAINT_LINE_176x208 = 194560;
	
	/**
	 * The active distance equals the 176x208 variant, matching the 176x208 tile counts selected
	 * below.
	 */
	static final int DISTANCE_HALF_FIELD_TO_PAINT_LINE = 194560;


static final short LIMIT_MAXIMUM_WIDTH_FROM_MIDDLE = 120;
static final short LIMIT_MAXIMUM_HEIGHT_FROM_MIDDLE = 60;
/**
 * These qualified forward references are legal, and because their targets are compile-time
 * constants they read 4, 3, 7 and 6 rather than default zeros; switching to another screen profile
 * means editing all four lines.
 */
static final byte TILE_SCREEN_WIDTH_SUP = Define.TILE_SCREEN_WIDTH_SUP_176x208;
static final byte TILE_SCREEN_WIDTH_INF = Define.TILE_SCREEN_WIDTH_INF_176x208;
static final byte TILE_SCREEN_HEIGHT_SUP = Define.TILE_SCREEN_HEIGHT_SUP_176x208;
static final byte TILE_SCREEN_HEIGHT_INF = Define.TILE_SCREEN_HEIGHT_INF_176x208;

static final byte TILE_SCREEN_WIDTH_SUP_176x208 = 4;
static final byte TILE_SCREEN_WIDTH_SUP_176x176 = 3;
static final byte TILE_SCREEN_WIDTH_SUP_128x128 = 2;
static final byte TILE_SCREEN_WIDTH_INF_176x208 = 3;
static final byte TILE_SCREEN_WIDTH_INF_176x176 = 2;
static final byte TILE_SCREEN_WIDTH_INF_128x128 = 1;
static final byte TILE_SCREEN_HEIGHT_SUP_176x208 = 7;
static final byte TILE_SCREEN_HEIGHT_SUP_176x176 = 4;
static final byte TILE_SCREEN_HEIGHT_SUP_128x128 = 3;
static final byte TILE_SCREEN_HEIGHT_INF_176x208 = 6;
static final byte TILE_SCREEN_HEIGHT_INF_176x176 = 3;
static final byte TILE_SCREEN_HEIGHT_INF_128x128 = 2;

public static final byte IMG_LOGO_RENROLIA = 0;
public static final byte IMG_GERMANY2005	=	1;	
public static final byte IMG_MENU	=	2;
public static final byte IMG_MISCELANEA = 3;
public static final short IMG_MISCELANEA_WIDTH = 32;
public static final short IMG_MISCELANEA_HEIGHT = 32;
public static final byte IMG_BIG_FONTS = 4;
public static final byte IMG_SMALL_FONTS = 5;
public static final byte IMG_BIG_FONTS_EXTRA = 6;
public static final byte IMG_SMALL_FONTS_EXTRA = 7;
/**
 * The extra font sets are taller than their base sets: 6 against 5 for small and 10 against 8 for
 * big.
 */
public static final byte IMG_SMALL_FONTS_HEIGHT = 5; 
public static final byte IMG_SMALL_FONTS_EXTRA_HEIGHT = 6;
public static final byte IMG_BIG_FONTS_HEIGHT = 8;
public static final byte IMG_BIG_FONTS_EXTRA_HEIGHT = 10;
public static final byte IMG_BARRAS_SELECCION = 8;
public static final short IMG_BARRAS_SELECCION_WIDTH = 320;
public static final short IMG_BARRAS_SELECCION_HEIGHT = 30;

public static final byte IMG_BARRAS_SELECCION_SMALL = 9;
public static final short IMG_BARRAS_SELECCION_SMALL_WIDTH = 320;
public static final short IMG_BARRAS_SELECCION_SMALL_HEIGHT = 14;

public static final byte IMG_BALL = 11;

public static final byte IMG_FOOTBALL_PLAYER_TEAM_A = 12;
public static final byte IMG_FOOTBALL_PLAYER_TEAM_B = 13;
public static final byte IMG_FOOTBALL_GOALKEEPER_TEAM_A = 14;
public static final byte IMG_FOOTBALL_GOALKEEPER_TEAM_B = 15;
/**
 * The two goal images differ in size, south 122 by 106 and north 124 by 96, so each end keeps its
 * own width and height.
 */
public static final byte IMG_FOOTBALL_PORTERIA_SOUTH = 16;
public static final short IMG_FOOTBALL_PORTERIA_SOUTH_WIDTH = 122; 
public static final short IMG_FOOTBALL_PORTERIA_SOUTH_HEIGHT = 106;
public static final byte IMG_FOOTBALL_PORTERIA_NORTH = 17; 
public static final short IMG_FOOTBALL_PORTERIA_NORTH_HEIGHT = 96;
public static final short IMG_FOOTBALL_PORTERIA_NORTH_WIDTH = 124;
public static final byte IMG_FLAGS = 18; 
public static final byte IMG_DOCK = 58;
public static final byte IMG_SMALL_FLAGS = 19;
public static final byte IMG_MARCO_SELECCION = 20;
/**
 * Large flags are 56 by 35 and stored as int; small flags are 16 by 10 and stored as byte.
 */
public static final int IMG_FLAGS_WIDTH = 56;
public static final int IMG_FLAGS_HEIGHT = 35;
public static final byte IMG_SMALL_FLAGS_WIDTH = 16; 
public static final byte IMG_SMALL_FLAGS_HEIGHT = 10;

public static final byte IMG_WEATHER = 32;
public static final int IMG_WEATHER_RECTANGLE_WIDTH = 60;
public static final int IMG_WEATHER_RECTANGLE_HEIGHT = 45;
public static final int IMG_WEATHER_WIDTH = 238;
public static final int IMG_WEATHER_HEIGHT = 107;
/**
 * Taken in pairs, the six values give x 31, 102 and 174, each with the same 27.
 */
public static final short IMG_WEATHER_COORDS[] = new short[]{31, 27, 102, 27, 174, 27};

public static final byte IMG_MAP = 31;
public static final byte IMG_MAP_OFFSET = 10;
public static final int IMG_MAP_WIDTH = 240;
public static final int IMG_MAP_HEIGHT = 107;
public static final short IMG_MAP_COORDS[] = new short[]{98, 133, 190, 18, 146, 42, 168, 23, 27, 47, 42, 71, 300, 54, 178, 148};

public static final byte IMG_COPA_DEL_MUNDO = 23;
public static final byte IMG_RELOJ_BONITO = 22;
public static final byte IMG_MAP_STRATEGY = 21;

public static final byte IMG_CARATULA_SHOW_GOOL = 25;
public static final byte IMG_BALON_MARICON = 24;
public static final byte IMG_BALON_MARICON_HEIGHT = 16;
public static final byte IMG_BALON_MARICON_WIDTH = 16;

static final int IMG_LOGO_EXTRA1 = 33;

static final int IMG_LOGO_EXTRA2 = 34;
/**
 * IMG_LOGO_NOT_FOR_SALE shares slot 31 with IMG_MAP, and IMG_ABOUT_C_C shares 32 with IMG_WEATHER,
 * so each pair names the same image slot.
 */
static final byte IMG_LOGO_NOT_FOR_SALE = 31;
static final int IMG_LOGO_EXTRA3 = 35;

static final int IMG_ABOUT_C_C = 32;

public static final byte IMG_SOFTKEY_OK = 26;
public static final byte IMG_SOFTKEY_BACK = 27;
public static final byte IMG_SOFTKEY_PAUSE = 28;

/**
 * PUBLICITY_COORDINATES below has 17 entries whose image numbers are 29, 30 and 55 to 58, the
 * values of IMG_PUBLICITY1, IMG_PUBLICITY2, IMG_STANDS, IMG_MUD, IMG_FLAGY and IMG_DOCK; its
 * positions run from -195 to 1199, beyond the 320 by 480 screen size.
 */
public static final byte IMG_PUBLICITY1 = 29;
public static final byte IMG_PUBLICITY2 = 30;

// Each entry: image index, x, y
static final short[][] PUBLICITY_COORDINATES = new short[][]{{30, 174, 506}, {30, 980, 45}, {29, 113, 275}, {29, 335, 167},
		{29, 550, 53}, {29, 542, 511}, {29, 781, 391}, {29, 1006, 280}, {55, -195, -105}, {56, 250, 430},
		{56, 910, 95}, {57, 80, 377}, {57, 479, 578}, {57, 800, 18}, {57, 1199, 218}, {58, 430, 85},
		{58, 200, 200}};


public static final byte IMG_TILE_MAP = 40;
public static final byte IMG_TILE_MAP_WEATHER = 50;
public static final byte IMG_TILE_MAP_RAIN = 51;
public static final byte IMG_TILE_MAP_SNOW = 52;
static final int ARROW_LEFT = 53;
static final int ARROW_RIGHT = 54;


public static final byte IMG_STANDS = 55;
public static final byte IMG_FLAGY = 57;
public static final byte IMG_MUD = 56;

/**
 * The 80 by 40 tile size is stored in bytes, which caps either dimension at 127; IMG_TILE_ARRAY
 * maps each of the eight values 0 to 7 to itself.
 */
public static final byte IMG_TILE_MAP_WIDTH = 80;
public static final byte IMG_TILE_MAP_HEIGHT = 40;
public static final byte IMG_TILE_ARRAY[] = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7 };

public static final short IMG_MENU_WIDTH = 36;
public static final short IMG_MENU_HEIGHT = 208;

/**
 * These are negative raw key codes, kept apart from the positive codes MIDP gives number keys
 * (Canvas.KEY_NUM0 is 48); the in-game softkeys reuse -6 and -7, so the same presses serve both
 * menus and play.
 */
static final int SOFTKEY_ACTION = -5;
	static final int SOFTKEY_LEFT = -6;
	static final int SOFTKEY_RIGHT = -7;

	static final int SOFTKEY_LEFT_INGAME = -6;
	static final int SOFTKEY_RIGHT_INGAME = -7;
static final int CURSOR_UP = -1;
static final int CURSOR_DOWN = -2;
static final int CURSOR_LEFT = -3;
static final int CURSOR_RIGHT = -4;
	
/**
 * These alignment ids 0, 1 and 2 are the program's own and are not interchangeable with the
 * Graphics anchor bits (LEFT 4, HCENTER 1, RIGHT 8).
 */
public static final int ALIGN_RIGHT = 0;
public static final int ALIGN_CENTER = 1;
public static final int ALIGN_LEFT = 2;

static final short TIME_GIRO_PLAYERS = 70;

/**
 * The 500 used for distance recalculation is half of TIME_ONE_SECOND_GAME_FOOTBALL's 1000.
 */
static final short TIME_ONE_SECOND_GAME_FOOTBALL = 1000;
static final short TIME_TO_RECALCULATE_DISTANCE_FROM_BALL = 500;

}
