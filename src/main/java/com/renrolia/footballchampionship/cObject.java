/*
 * Models the three kinds of moving object in a football match (ball, outfield player and
 * goalkeeper) in one class whose type field selects the behaviour, and adds static helpers that
 * build palette-swapped images. logic takes the current key code and dispatches on type;
 * changeState routes to the per-type state setup and then to initFrame, and changeFrame advances
 * the animation using cGame.gTimeDif and cGame's frame tables. A released ball follows a straight
 * line built by setUpEquation and moved by moveEquation, rises on the arc from moveCinematic, and
 * bounces in logicFootballBall. Players and goalkeepers coordinate only through cGame globals such
 * as gBall, gPlayerWidthTheBall, gPlayerDistanceFromBall and gPlayerProtagonist. Each object needs
 * init and then its type's init method before logic or render run, and loadPalettes must run
 * before loadPaletteImage.
 */
package com.renrolia.footballchampionship;

import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class cObject
{
	/**
	 * Values that changeFrame writes to eventAnimation: ANIMATION_END once the frame counter
	 * passes the last frame, and ANIMATION_ACTIVE on any other frame change. The logic methods
	 * test for END to leave one-shot states.
	 */
	static final byte ANIMATION_ACTIVE									= 0;
	static final byte ANIMATION_END										= 1;
	static final byte DISTANCE_FROM_BALL								= 14;
	/**
	 * Number of ball logic ticks after a release or a pick-up during which players cannot pick the
	 * ball up by proximity. logicFootballBall counts iterationsToFree down by one per call, and
	 * preLogicFootballPlayer only attaches the ball when it reaches zero.
	 */
	static final byte ITERATIONS_TO_FREE								= 20;
	/**
	 * Resource holding the packed palettes. loadPalettes reads its offset table and
	 * loadPaletteImage reads the palette data.
	 */
	static final String PAL_FILE										= "/pal";

	/**
	 * Player states come in groups of eight, and the values 0 to 7 step round the directions in
	 * order. So state % 8 is the facing direction, state >> 3 is the group, and the code moves
	 * between groups by adding multiples of 8: QUIETO plus 8 is CORRER, plus 16 is CHUTAR, plus 24
	 * is ROBADO, plus 32 is LESIONADO and plus 40 is ENTRADA.
	 */
	static final byte STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA_DERECHA			= 3;
	static final byte STATE_FOOTBALL_PLAYER_QUIETO_DERECHA					= 2;
	static final byte STATE_FOOTBALL_PLAYER_QUIETO_ABAJO_DERECHA			= 1;
	static final byte STATE_FOOTBALL_PLAYER_QUIETO_ABAJO					= 0;
	static final byte STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA					= 4;
	static final byte STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA_IZQUIERDA			= 5;
	static final byte STATE_FOOTBALL_PLAYER_QUIETO_IZQUIERDA				= 6;
	static final byte STATE_FOOTBALL_PLAYER_QUIETO_ABAJO_IZQUIERDA			= 7;

	static final byte STATE_FOOTBALL_PLAYER_CORRER_ARRIBA_DERECHA			= 11;
	static final byte STATE_FOOTBALL_PLAYER_CORRER_DERECHA					= 10;
	static final byte STATE_FOOTBALL_PLAYER_CORRER_ABAJO_DERECHA			= 9;
	static final byte STATE_FOOTBALL_PLAYER_CORRER_ABAJO					= 8;
	static final byte STATE_FOOTBALL_PLAYER_CORRER_ARRIBA					= 12;
	static final byte STATE_FOOTBALL_PLAYER_CORRER_ARRIBA_IZQUIERDA			= 13;
	static final byte STATE_FOOTBALL_PLAYER_CORRER_IZQUIERDA				= 14;
	static final byte STATE_FOOTBALL_PLAYER_CORRER_ABAJO_IZQUIERDA			= 15;

	static final byte STATE_FOOTBALL_PLAYER_CHUTAR_ABAJO					= 16;
	static final byte STATE_FOOTBALL_PLAYER_CHUTAR_ABAJO_DERECHA			= 17;
	static final byte STATE_FOOTBALL_PLAYER_CHUTAR_DERECHA					= 18;
	static final byte STATE_FOOTBALL_PLAYER_CHUTAR_ARRIBA_DERECHA			= 19;
	static final byte STATE_FOOTBALL_PLAYER_CHUTAR_ARRIBA					= 20;
	static final byte STATE_FOOTBALL_PLAYER_CHUTAR_ARRIBA_IZQUIERDA			= 21;
	static final byte STATE_FOOTBALL_PLAYER_CHUTAR_IZQUIERDA				= 22;
	static final byte STATE_FOOTBALL_PLAYER_CHUTAR_ABAJO_IZQUIERDA			= 23;

	static final byte STATE_FOOTBALL_PLAYER_ROBADO_ABAJO					= 24;
	static final byte STATE_FOOTBALL_PLAYER_ROBADO_ABAJO_DERECHA			= 25;
	static final byte STATE_FOOTBALL_PLAYER_ROBADO_DERECHA					= 26;
	static final byte STATE_FOOTBALL_PLAYER_ROBADO_ARRIBA_DERECHA			= 27;
	static final byte STATE_FOOTBALL_PLAYER_ROBADO_ARRIBA					= 28;
	static final byte STATE_FOOTBALL_PLAYER_ROBADO_ARRIBA_IZQUIERDA			= 29;
	static final byte STATE_FOOTBALL_PLAYER_ROBADO_IZQUIERDA				= 30;
	static final byte STATE_FOOTBALL_PLAYER_ROBADO_ABAJO_IZQUIERDA			= 31;

	static final byte STATE_FOOTBALL_PLAYER_LESIONADO_ABAJO					= 32;
	static final byte STATE_FOOTBALL_PLAYER_LESIONADO_ABAJO_DERECHA			= 33;
	static final byte STATE_FOOTBALL_PLAYER_LESIONADO_DERECHA				= 34;
	static final byte STATE_FOOTBALL_PLAYER_LESIONADO_ARRIBA_DERECHA		= 35;
	static final byte STATE_FOOTBALL_PLAYER_LESIONADO_ARRIBA				= 36;
	static final byte STATE_FOOTBALL_PLAYER_LESIONADO_ARRIBA_IZQUIERDA		= 37;
	static final byte STATE_FOOTBALL_PLAYER_LESIONADO_IZQUIERDA				= 38;
	static final byte STATE_FOOTBALL_PLAYER_LESIONADO_ABAJO_IZQUIERDA		= 39;

	static final byte STATE_FOOTBALL_PLAYER_ENTRADA_ABAJO					= 40;
	static final byte STATE_FOOTBALL_PLAYER_ENTRADA_ABAJO_DERECHA			= 41;
	static final byte STATE_FOOTBALL_PLAYER_ENTRADA_DERECHA					= 42;
	static final byte STATE_FOOTBALL_PLAYER_ENTRADA_ARRIBA_DERECHA			= 43;
	static final byte STATE_FOOTBALL_PLAYER_ENTRADA_ARRIBA					= 44;
	static final byte STATE_FOOTBALL_PLAYER_ENTRADA_ARRIBA_IZQUIERDA		= 45;
	static final byte STATE_FOOTBALL_PLAYER_ENTRADA_IZQUIERDA				= 46;
	static final byte STATE_FOOTBALL_PLAYER_ENTRADA_ABAJO_IZQUIERDA			= 47;

	/**
	 * Set-piece states 48 to 55 come in DERECHA/IZQUIERDA pairs and do not follow the
	 * group-of-eight pattern. changeStateFootballPlayer sets megaState to the state itself for
	 * them, so the inner switch of logicFootballPlayer can match them.
	 */
	static final byte STATE_FOOTBALL_SAQUE_DE_BANDA_DERECHA					= 48;
	static final byte STATE_FOOTBALL_SAQUE_DE_BANDA_IZQUIERDA				= 49;
	static final byte STATE_FOOTBALL_SAQUE_DE_CORNER_DERECHA				= 50;
	static final byte STATE_FOOTBALL_SAQUE_DE_CORNER_IZQUIERDA				= 51;
	static final byte STATE_FOOTBALL_SAQUE_DE_FALTA_DERECHA					= 52;
	static final byte STATE_FOOTBALL_SAQUE_DE_FALTA_IZQUIERDA				= 53;
	static final byte STATE_FOOTBALL_SAQUE_DE_PENALTY_DERECHA				= 54;
	static final byte STATE_FOOTBALL_SAQUE_DE_PENALTY_IZQUIERDA				= 55;

	/**
	 * End-of-match states. initFootballPlayer restarts the idle animation only from these or from
	 * STATE_NULL.
	 */
	static final byte STATE_FOOTBALL_PLAYER_VICTORIA						= 56;
	static final byte STATE_FOOTBALL_PLAYER_DERROTA							= 57;

	/**
	 * Initial value of state. The init methods test for it to decide whether to call changeState
	 * for the first time.
	 */
	public static final byte STATE_NULL										= -1;

	public static final byte TOTAL_STATES_FOOTBALL_PLAYER					= 58;

	public static final byte TYPE_FOOTBALL_PLAYER							= 1;

	/**
	 * Goalkeeper states reuse the numbers 0 to 5 independently of the player states; type decides
	 * which tables and which logic read them.
	 */
	static final byte STATE_FOOTBALL_GOALKEEPER_QUIET						= 0;
	static final byte STATE_FOOTBALL_GOALKEEPER_WALK						= 1;
	static final byte STATE_FOOTBALL_GOALKEEPER_FLY_RIGHT					= 2;
	static final byte STATE_FOOTBALL_GOALKEEPER_FLY_LEFT					= 3;
	static final byte STATE_FOOTBALL_GOALKEEPER_KICK						= 4;
	static final byte STATE_FOOTBALL_GOALKEEPER_QUIET_PENALTY				= 5;

	public static final byte TOTAL_STATES_FOOTBALL_GOALKEEPER				= 6;

	public static final byte TYPE_FOOTBALL_GOALKEEPER					= 2;

	/**
	 * Values of megaState for states below 48, equal to state >> 3. For example, state 19 gives 2,
	 * which is STATE_FOOTBALL_PLAYER_CHUTAR.
	 */
	static final byte STATE_FOOTBALL_PLAYER_QUIETO						= 0;
	static final byte STATE_FOOTBALL_PLAYER_CORRER						= 1;
	static final byte STATE_FOOTBALL_PLAYER_CHUTAR 						= 2;
	static final byte STATE_FOOTBALL_PLAYER_ROBADO 						= 3;
	static final byte STATE_FOOTBALL_PLAYER_LESIONADO					= 4;
	static final byte STATE_FOOTBALL_PLAYER_ENTRADA						= 5;

	/**
	 * Ball states. Both attached states zero the flight height, and attachBallToPlayer and the
	 * tackle code refuse to take a ball that is attached to a goalkeeper.
	 */
	static final byte STATE_FOOTBALL_BALL_FREE							= 0;
	static final byte STATE_FOOTBALL_BALL_ATTACHED						= 1;
	static final byte STATE_FOOTBALL_BALL_ATTACHED_GOALKEEPER			= 2;

	public static final byte TOTAL_STATES_FOOTBALL_BALL 				= 3;

	/**
	 * Type values index the first dimension of cGame's frame tables (gSizeFrame, gPosFrame,
	 * gTotalFrameAnim) and select the branch in changeState, logic and render.
	 */
	public static final byte TYPE_FOOTBALL_BALL							= 0;

	public static final byte TOTAL_TYPES								= 3;

	/**
	 * Duration of a whole animation for each state, in the unit of cGame.gTimeDif. The
	 * change-state methods divide it by the frame count, so with TIME_FOOTBALL_PLAYER_CORRER at
	 * 700 and 7 frames, each frame lasts 100.
	 */
	public static final int TIME_FOOTBALL_BALL_FREE						= 100;
	public static final int TIME_FOOTBALL_BALL_ATTACHED					= 200;

	static final short TIME_FOOTBALL_GOALKEEPER_QUIET				= 4000;
	static final short TIME_FOOTBALL_GOALKEEPER_WALK 				= 1000;
	static final short TIME_FOOTBALL_GOALKEEPER_FLY_LEFT 			= 2000;
	static final short TIME_FOOTBALL_GOALKEEPER_FLY_RIGHT			= 2000;
	static final short TIME_FOOTBALL_GOALKEEPER_KICK				= 4000;
	static final short TIME_FOOTBALL_GOALKEEPER_QUIET_PENALTY		= 2000;

	static final short TIME_FOOTBALL_PLAYER_QUIETO				= 100;
	static final short TIME_FOOTBALL_PLAYER_CORRER				= 700;
	static final short TIME_FOOTBALL_PLAYER_CHUTAR				= 1000;
	static final short TIME_FOOTBALL_PLAYER_ROBADO				= 2000;
	static final short TIME_FOOTBALL_PLAYER_LESIONADO			= 2000;
	static final short TIME_FOOTBALL_PLAYER_ENTRADA				= 1500;
	static final short TIME_FOOTBALL_SAQUE_DE_FALTA				= 4000;
	static final short TIME_FOOTBALL_SAQUE_DE_PENALTY			= 4000;
	static final short TIME_FOOTBALL_SAQUE_DE_CORNER			= 4000;
	static final short TIME_FOOTBALL_SAQUE_DE_BANDA				= 4000;
	static final short TIME_FOOTBALL_PLAYER_VICTORIA			= 2000;
	static final short TIME_FOOTBALL_PLAYER_DERROTA				= 1000;

	byte		type;
	/**
	 * Has several roles. For the ball, it is the hold-last-frame flag passed to changeFrame. For a
	 * player holding the ball, it stores gWorld.testArea(team); when set, releaseBall and
	 * artificialInteligence shoot at a fixed target and render fills the player marker instead of
	 * outlining it.
	 */
	boolean		keepRollingAnimation;
	byte		state = STATE_NULL;
	byte		index;
	/**
	 * State before the most recent changeState. A DERROTA state that starts outside the end of the
	 * match falls back to lastState % 8.
	 */
	byte		lastState;
	/**
	 * Integer parts of speed and speedDiv2, which followWaypointFootballPlayer uses as snapping
	 * tolerances.
	 */
	byte		speedByte;
	byte		speedDiv2Byte;
	byte		alineationSelected;
	Point2D 	waypoint;
	/**
	 * Remaining distance to waypoint. followWaypointFootballPlayer stores a Manhattan distance,
	 * other callers store a straight-line one, and the goalkeeper reuses the field for its
	 * horizontal offset from its waypoint. artificialInteligence only steers while it is above
	 * zero or on a recalculation tick.
	 */
	short		distanceToWaypoint;
	short		distanceToBall;
	/**
	 * For the ball, 0 means moveEquation steps along x and 1 along y. For a player,
	 * preLogicFootballPlayer sets 1 while the player is inside the visible window, and
	 * artificialInteligence then turns an arrived player to face the ball.
	 */
	byte		axis;
	short		timeAcum;
	/**
	 * Tick counter reset by every state change. CHUTAR releases the ball when it reaches 1, and
	 * the goalkeeper's KICK and QUIET_PENALTY states cap it at 10 so their first-tick actions run
	 * only once.
	 */
	byte		iterator;
	byte		iterationsToFree;
	/**
	 * For the ball, 0 moves forward along the axis and 1 backward. For a player, it is the state
	 * to turn towards one step at a time, or -1 for none.
	 */
	byte		flagDirection_stateObjetive;
	Point2D 	pos;
	Point2D 	size;
	Point2D 	posImage;
	byte		indexImage;
	byte		frameCurAnim;
	byte		totalFrameCurAnim;
	byte		eventAnimation;
	short		timeToNextFrame;
	/**
	 * Time left standing still. preLogicFootballPlayer counts it down by gTimeDif and makes the
	 * caller skip its logic meanwhile; pass receivers get 2000 so they wait for the ball.
	 */
	short		timeToWait;
	String		name;
	/**
	 * For the ball, the height in pixels drawn in the previous render. For a player, the time
	 * since the last one-step turn, which the turning code requires to exceed 70.
	 */
	short		posByte_Height_BallY_timeAcumTurn;
	public static int ms_iLogicCalls = 0;

	/**
	 * Exact positions as FloatInt values. pos holds their integer parts and is refreshed after
	 * each move; code that writes pos directly relies on the owner copying pos back into these
	 * fields.
	 */
	FloatInt	posFloat_X;
	FloatInt	posFloat_Y;
	/**
	 * For a flying ball, the flight parameter t and the current height. For the goalkeeper, the x
	 * and y dive steps set in initFootballGoalKeeper.
	 */
	FloatInt	posFloat_Height_Ball_X;
	FloatInt	posFloat_Height_Ball_Y;

	FloatInt	speed;
	FloatInt	speedDiv2;

	/**
	 * Slope and intercept of the line y = A x + B from the ball's start point to its goal, built
	 * by setUpEquation.
	 */
	FloatInt	parameterA;
	FloatInt	parameterB;
	/**
	 * Initial vertical speed of the ball's arc. Null means the ball moves on the ground with no
	 * arc.
	 */
	FloatInt	vy0;

	/**
	 * Ball held by this player or goalkeeper, or null. attachBallToPlayer sets it together with
	 * cGame.gPlayerWidthTheBall, and the release methods clear both.
	 */
	cObject		ballAttached;
	/**
	 * For a player, whether it is its team's nearest player and so the one that chases the ball.
	 * For the ball, a flag that render sets once per flight as the ball starts to drop.
	 */
	boolean		theProtagonist;
	byte		team;
	/**
	 * 0 when the human controls this object, 1 for computer control. Control swaps set the old
	 * cGame.gPlayerControled to 1 and the new one to 0.
	 */
	byte		isMachine;

	/**
	 * Target point of the ball's current flight.
	 */
	Point2D 	goal;
	/**
	 * For the ball, the straight-line range of the flight set up last. For a player, the radius
	 * releaseBall uses when it searches for a teammate to pass to.
	 */
	int			distance_and_range;

	Point2D goal_ant = null;

	static int ms_iChunkSearchIndex;  // Index in circular buffer - 0 to 5

	static byte	ms_iNumPalettes;
	static int	ms_iPalSize[];
	/**
	 * Ring buffer of the last six bytes scanned by SearchPNGChunk. The four newest must spell the
	 * chunk type, and the two oldest are then the low bytes of the chunk's length field.
	 */
	static byte	ms_iChunkSearchBuffer[] = new byte[6];
	static int	ms_iBuildPalettePos;  // Position where palette NUMEs start
	/**
	 * PLTE data length read from the chunk's length field; it must equal the packed palette size
	 * minus 4.
	 */
	static int	ms_iBuildPaletteSize;
	static byte[]	ms_iBuildPalGfxBuffer = null;  // Buffer to load original gfx into memory
	/**
	 * Byte offsets of each palette in PAL_FILE plus one closing offset; ms_iPalSize holds the
	 * differences between neighbouring offsets.
	 */
	static int	ms_iPalStart[];
	static byte	ms_iBuildSearchIndex;
	public static InputStream ms_vRscPalInput;

	static final byte CHNK_PLTE[] = {'P','L','T','E'}; // PNG chunk containing the palette

	//CONSTRUCTORES
	cObject( byte ptype, int px, int py, byte pindexImage )
	{
		// Delegates to init, which can be called again later to reset the object.
		init(ptype, px, py, pindexImage);
	}

	void init( byte ptype, int px, int py, byte pindexImage )
	{
		// Gives the object fresh position, size and image-offset points and sets isMachine to 0
		// (human control) until a type-specific init changes it. State and speed fields are left
		// alone, so a reused object keeps its previous state.
		type		= ptype;
		pos			= new Point2D( px, py );
		size		= new Point2D();
		posImage	= new Point2D();
		indexImage	= pindexImage;
		isMachine 	= 0;
	}


	void free()
	{
		// Drops the object's point and number references. Render and logic dereference pos, so
		// free must be the last call made on an object.
		pos			=null;
		goal		=null;
		size		=null;
		posImage	=null;
		posFloat_X	=null;
		posFloat_Y	=null;
		speed		=null;
		speedDiv2	=null;
		waypoint	=null;
		ballAttached	=null;
		posFloat_Height_Ball_X = null;
		posFloat_Height_Ball_Y = null;
		parameterA	=null;
		parameterB	=null;
		vy0			=null;

	}

	boolean isInsideBox( Point2D ppos )
	{
		// Treats pos as the bottom centre of a box that is size.x wide and size.y high: x runs
		// from pos.x - size.x/2 to pos.x + size.x/2 and y from pos.y - size.y to pos.y, edges
		// included. For pos (100,200) and size (20,30), the point (110,170) lies on the corner and
		// counts as inside.
		return ( (pos.x-(size.x>>1)<=ppos.x) && (pos.y-(size.y) <=ppos.y) && ((pos.x+(size.x>>1)>=ppos.x) && (pos.y>=ppos.y)) );
	}

	boolean isInsideBox( int px, int py )
	{
		// Same box with the edges excluded, so the point (110,170) from the example above is
		// outside.
		return ( (pos.x-(size.x>>1)<px) && (pos.y-(size.y) <py) && ((pos.x+(size.x>>1)>px) && (pos.y>py)) );
	}

	void initFrame()
	{
		// Resets the frame timer, returns the animation to frame 0 and loads that frame's size and
		// image offset. state must already hold the new state and lie within cGame's tables for
		// type.
		timeAcum	= 0;
		if(type==TYPE_FOOTBALL_PLAYER)
		{
			posByte_Height_BallY_timeAcumTurn = 0;
		}
		frameCurAnim		= 0;
		eventAnimation	= 0;
		size.setLocation( cGame.gSizeFrame[type][state][frameCurAnim][0], cGame.gSizeFrame[type][state][frameCurAnim][1] );
		posImage.setLocation( cGame.gPosFrame[type][state][frameCurAnim][0], cGame.gPosFrame[type][state][frameCurAnim][1] );
	}

	boolean changeFrame( boolean option )
	{
		// Advances at most one frame per call: gTimeDif is added to timeAcum, and once that
		// reaches timeToNextFrame the frame moves on and timeAcum restarts at 0, dropping any
		// excess. With 100 per frame and 40 per tick, the frame changes on the third call. option
		// true holds the last frame at the end (a one-shot animation) and false wraps to frame 0
		// (a loop); both set ANIMATION_END. Returns whether the frame changed.
		boolean eventChangeFrame = false;
		timeAcum+=cGame.gTimeDif;
		if(type==TYPE_FOOTBALL_PLAYER)
		{
			// Players also add the tick to their turn timer here; that timer restarts whenever an
			// animation ends.
			posByte_Height_BallY_timeAcumTurn+=cGame.gTimeDif;
		}
		if( timeAcum>=timeToNextFrame )
		{
			eventChangeFrame = true;
			frameCurAnim++;
			if( frameCurAnim>=totalFrameCurAnim )
			{
				if( !option )
					frameCurAnim = 0;
				else
					frameCurAnim = (byte)(totalFrameCurAnim-1);
				eventAnimation = ANIMATION_END;
				if(type==TYPE_FOOTBALL_PLAYER)
				{
					posByte_Height_BallY_timeAcumTurn = 0;
				}
			}
			else
			{
				eventAnimation = ANIMATION_ACTIVE;
			}
			timeAcum = 0;
			size.setLocation( cGame.gSizeFrame[type][state][frameCurAnim][0], cGame.gSizeFrame[type][state][frameCurAnim][1] );
			posImage.setLocation( cGame.gPosFrame[type][state][frameCurAnim][0], cGame.gPosFrame[type][state][frameCurAnim][1] );
		}
		return eventChangeFrame;
	}

	void changeState( byte newState )
	{
		// Records lastState before the per-type method overwrites state. initFrame runs last
		// because it reads the frame tables for the new state.
		lastState = state;
		switch (type)
		{
		case TYPE_FOOTBALL_BALL:
			changeStateFootballBall( newState );
			break;
		case TYPE_FOOTBALL_PLAYER:
			changeStateFootballPlayer( newState );
			break;
		case TYPE_FOOTBALL_GOALKEEPER:
			changeStateFootballGoalKeeper( newState );
			break;
		}

		initFrame();
	}

	byte logic( int code )
	{
		// Counts calls and runs the per-type logic with the key code. In this class only the
		// ball's logic returns a non-zero value: the world collision result at its position.
		ms_iLogicCalls++;
		byte output = 0;
		switch (type)
		{
		case TYPE_FOOTBALL_BALL:
			output = logicFootballBall( code );
			break;
		case TYPE_FOOTBALL_PLAYER:
			output = logicFootballPlayer( code );
			break;
		case TYPE_FOOTBALL_GOALKEEPER:
			output = logicFootballGoalKeeper( code );
			break;
		}
		return output;
	}

	// ------------------------
	// Renderiza gráfico actual
	// ------------------------

	void render( Graphics gl )
	{
		viewFootballPlayerProperties();
		switch( type )
		{
			case TYPE_FOOTBALL_BALL:
				// Height above ground in pixels, read from the arc only while the ball flies; a
				// ground ball is drawn at height 0.
				int posYTmp = 0;
				if(vy0!=null)
				{
					posYTmp = posFloat_Height_Ball_Y.toInteger();
				}
				// The shadow is drawn at the ground position only when the previous frame's height
				// was positive. When the ball is lower than in the last frame and the flag is not
				// yet set, the descent is handled once per flight: the ball becomes catchable at
				// once and cGame.gTimeAcumRecalDistancias is set to 500.
				if( posByte_Height_BallY_timeAcumTurn>0)
				{
					// Clips drawing to a 320 by 480 area starting at the screen shift; field
					// positions are converted with getScreenPoint.
					gl.setClip(cGame.gWidthScreenShift,cGame.gHeightScreenShift,320,480);
					Point2D posShadow = cGame.getScreenPoint(pos.x + cGame.gWidthScreenShift,pos.y + cGame.gHeightScreenShift);
					gl.setColor(0);
					gl.fillArc( posShadow.x - 4, posShadow.y - 2, 8, 4, 0, 360 );
					if(theProtagonist==false && posYTmp<posByte_Height_BallY_timeAcumTurn)
					{
						theProtagonist = true;
						iterationsToFree = 0;
						cGame.gTimeAcumRecalDistancias = 500;
					}
				}
				// Stores this frame's height for the next comparison and draws the ball that many
				// pixels above its ground position.
				posByte_Height_BallY_timeAcumTurn = (short)posYTmp;
				cGame.drawAnimImage( gl, indexImage, pos.x, pos.y-posByte_Height_BallY_timeAcumTurn, size, posImage );
				break;

			case TYPE_FOOTBALL_PLAYER:
				// Only the controlled team's chasing player gets a marker under its feet. It is an
				// outline while keepRollingAnimation is false, and otherwise a filled ellipse that
				// blinks between two colours as cGame.gFrames changes.
				if(theProtagonist == true)
				{
					gl.setClip(cGame.gWidthScreenShift,cGame.gHeightScreenShift,320,480);
					Point2D markPositionPlayer = cGame.getScreenPoint(pos.x + cGame.gWidthScreenShift,pos.y + cGame.gHeightScreenShift);
					if( cGame.gTeamControled == team )
					{
						if( keepRollingAnimation==false )
						{
							gl.setColor( 0x361096 );
							gl.drawArc( markPositionPlayer.x - 8, markPositionPlayer.y - 4, 16, 8, 0, 360 );
						}
						else
						{
							if( cGame.gFrames==0 )
							{
								gl.setColor( 255 );
							}
							else
							{
								gl.setColor( 0xff0000 );
							}
							gl.fillArc( markPositionPlayer.x - 8, markPositionPlayer.y - 4, 16, 8, 0, 360 );
						}
					}
				}
				// Players are drawn with their anchor half a frame height above pos.
				cGame.drawAnimImage( gl, indexImage, pos.x, pos.y - (size.y>>1), size, posImage );

				break;

			case TYPE_FOOTBALL_GOALKEEPER:
				// While the controlled team's goalkeeper is kicking, two concentric ellipses at
				// cGame.gPosOutsideField show the aim. Their colours swap on opposite values of
				// gFrames, so the rings blink against each other.
				if(state==STATE_FOOTBALL_GOALKEEPER_KICK && team==cGame.gTeamControled)
				{
					gl.setClip(cGame.gWidthScreenShift,cGame.gHeightScreenShift,320,480);
					Point2D centerScreen = cGame.getScreenPoint(cGame.gPosOutsideField.x + cGame.gWidthScreenShift,cGame.gPosOutsideField.y + cGame.gHeightScreenShift);
					if( cGame.gFrames==1 )
					{
						gl.setColor( 0 );
					}
					else
					{
						gl.setColor( 16777215 );
					}
					gl.fillArc( centerScreen.x - 10, centerScreen.y - 5, 20, 10, 0, 360 );
					if( cGame.gFrames==0 )
					{
						gl.setColor( 0 );
					}
					else
					{
						gl.setColor( 16777215 );
					}
					gl.fillArc( centerScreen.x - 4, centerScreen.y - 2, 8, 4, 0, 360 );
				}

				int valueShiftY = 0;
				// Team 0's goalkeeper is drawn at pos, and team 1's half a frame height higher.
				if(team==0)
				{
					valueShiftY = 0;
					cGame.drawAnimImage( gl, indexImage, pos.x, pos.y+valueShiftY, size, posImage );
				}
				else
				{
					valueShiftY = -(size.y>>1);
					cGame.drawAnimImage( gl, indexImage, pos.x, pos.y+valueShiftY, size, posImage );
				}
				break;
		}
	}

	// ---------------------
	// Método lógico de BALL
	// ---------------------

	void initFootballBall( Point2D ppos, Point2D pgoal )
	{
		// Prepares a new flight from ppos to pgoal with a fresh speed of 7 and no arc; the goal is
		// copied, so later changes to pgoal do not move it. The line parameters still belong to
		// the last flight, so setUpEquation must be called before the ball moves.
		pos.setLocation( ppos );
		if( goal==null )
			goal = new Point2D( pgoal );
		else
			goal.setLocation( pgoal );

		speed	= new FloatInt( 7, 0 );
		vy0		= null;
		posFloat_X = new FloatInt( pos.x );
		posFloat_Y = new FloatInt( pos.y );
		posFloat_Height_Ball_X = new FloatInt();
		posFloat_Height_Ball_Y = new FloatInt();
		iterationsToFree = 0;
		keepRollingAnimation = false;
		posByte_Height_BallY_timeAcumTurn = 0;
		distance_and_range = 0;
	}

	void viewFootballBallProperties()
	{
	}

	//modo de operacion sobre el movimiento parabolico en un sistema (x,y)
	//(altura)+(posYTmp-altura) = h + (v0(sin90)t-gt^2/2)
	//(posYTmp-altura) = (v0(sin90)t-gt^2/2)
	//x=t
	//(posYTmp-altura) = (v0(sin90)(x)-g(x^2)/2)
	//posYTmp = (v0(sin90)(x)-g(x^2)/2) + altura
	void setUpEquation()
	{
		// The ball steps along the axis with the larger displacement, so one step never moves it
		// farther on the other axis than on the stepping axis.
		axis				= 0;
		theProtagonist = false;
		posFloat_X.set(new FloatInt(pos.x));
		posFloat_Y.set(new FloatInt(pos.y));

		FloatInt posGoal_X = new FloatInt(goal.x);
		FloatInt posGoal_Y = new FloatInt(goal.y);
		{
			posGoal_X.Sub( posFloat_X );
			posGoal_Y.Sub( posFloat_Y );
			if( Math.abs( posGoal_X.m_Val )<Math.abs( posGoal_Y.m_Val ))
			{
				axis = 1;
				// With axis 1 and no horizontal displacement, dx is set to 1 so the division below
				// has a non-zero divisor. The slope then equals dy, and x drifts by one pixel over
				// the whole flight.
				if( posGoal_X.m_Val==0 )
				{
					posGoal_X.m_Val = 1;
					posGoal_X.m_E = 0;
				}
			}
		}

		// A = dy / dx and B = y0 - A x0. With start (10,20) and goal (70,50), A is 0.5 and B is
		// 15.
		posGoal_Y.Div( posGoal_X );
		parameterA			= new FloatInt(posGoal_Y);
		parameterB			= new FloatInt(posFloat_Y);
		FloatInt tmp		= new FloatInt(posFloat_X);
		tmp.Mul(parameterA);
		parameterB.Sub(tmp);
		// Direction test: the ball takes one trial step forward, and if that moves it farther from
		// the goal the flag flips to backward stepping; the saved position is then restored. From
		// (100,50) towards (40,50) at speed 7, the trial step reaches x 107, which is 67 away
		// instead of 60, so the flag becomes 1.
		flagDirection_stateObjetive = 0;
		distance_and_range = calcDistance(pos, goal);
		FloatInt posFloat_X_Security = new FloatInt(posFloat_X);
		FloatInt posFloat_Y_Security = new FloatInt(posFloat_Y);
		moveEquation(speed);
		if(distance_and_range < calcDistance(pos, goal))
		{
			flagDirection_stateObjetive = 1;
		}
		posFloat_X.set(posFloat_X_Security);
		posFloat_Y.set(posFloat_Y_Security);

		pos.setLocation(posFloat_X.toInteger(),posFloat_Y.toInteger());

		posFloat_Height_Ball_X.set(FloatInt.ZERO);
		posFloat_Height_Ball_Y.set(FloatInt.ZERO);
		// Arc strength grows with range: vy0 is the range divided by 120, so a 240-pixel shot
		// starts with vertical speed 2. An existing FloatInt is reused when present.
		if(vy0==null)
		{
			vy0		= new FloatInt(distance_and_range);
			vy0.Div(new FloatInt(120));
		}
		else
		{
			vy0.set(new FloatInt(distance_and_range));
			vy0.Div(new FloatInt(120));
		}
	}

	int calcDistance(Point2D pos, Point2D goal)
	{
		// Straight-line distance from FloatInt.distance as an int. The parameters hide the fields
		// of the same names.
		return new FloatInt().distance( new FloatInt(pos.x), new FloatInt(pos.y), new FloatInt(goal.x), new FloatInt(goal.y) );
	}

	void moveEquation(FloatInt pspeed)
	{
		// Steps the exact position by pspeed along the axis chosen by setUpEquation, derives the
		// other coordinate from the line, then refreshes pos.
		if( axis==0 )
			moveEquationX(pspeed);
		else
			moveEquationY(pspeed);
		pos.setLocation(posFloat_X.toInteger(),posFloat_Y.toInteger());
	}

	void moveEquationY(FloatInt pspeed)
	{
		// Solves the line for x as x = (y - B) / A. A is non-zero here because axis 1 requires
		// |dy| > |dx|.
		if( flagDirection_stateObjetive==0 )
			posFloat_Y.Add( pspeed );
		else
			posFloat_Y.Sub( pspeed );

		posFloat_X.set( posFloat_Y );
		posFloat_X.Sub( parameterB );
		posFloat_X.Div( parameterA );
	}

	void moveEquationX(FloatInt pspeed)
	{
		// Evaluates y = A x + B at the new x.
		if( flagDirection_stateObjetive==0 )
			posFloat_X.Add( pspeed );
		else
			posFloat_X.Sub( pspeed );

		posFloat_Y.set( posFloat_X );
		posFloat_Y.Mul( parameterA );
		posFloat_Y.Add( parameterB );
	}

	void moveCinematic()
	{
		// ( v0*t ) - ( 1/2 )*g*t^2
		posFloat_Height_Ball_X.Add(speed);
		// t advances by the same speed as the ground step, so it measures the distance travelled
		// along the main axis, and the height is vy0 t - GRAVITY t². The height turns negative
		// once t passes vy0 / GRAVITY, which logicFootballBall treats as landing.
		posFloat_Height_Ball_Y.set(vy0);
		posFloat_Height_Ball_Y.Mul(posFloat_Height_Ball_X);
		FloatInt gravityAplied = new FloatInt(posFloat_Height_Ball_X);
		gravityAplied.Mul(posFloat_Height_Ball_X);
		gravityAplied.Mul(FloatInt.GRAVITY);
		posFloat_Height_Ball_Y.Sub(gravityAplied);
	}


	String getNameStateFootballBall()
	{
		return "";
	}


	void changeStateFootballBall( byte newState )
	{
		// Attaching zeroes the arc height so a held ball is drawn on the ground; both attached
		// states share the longer frame time.
		iterator		= 0;
		frameCurAnim	= 0;
		state			= newState;
		totalFrameCurAnim = cGame.gTotalFrameAnim[type][state];
		switch(state)
		{
		case STATE_FOOTBALL_BALL_FREE:
			timeToNextFrame	= (short)(TIME_FOOTBALL_BALL_FREE / totalFrameCurAnim);
			break;
		case STATE_FOOTBALL_BALL_ATTACHED_GOALKEEPER:
		case STATE_FOOTBALL_BALL_ATTACHED:
			posFloat_Height_Ball_Y.set(0);
			timeToNextFrame	= (short)(TIME_FOOTBALL_BALL_ATTACHED / totalFrameCurAnim);
			break;
		}
	}

	void calculateShiftFromAlineacion()
	{
		// Maps cGame.gWorld.sideChamp to the formation shift added to the waypoints of players who
		// are not chasing: large positive values give (120,-60), moderate positive (60,-30),
		// moderate negative (-60,30) and large negative (-120,60). Values in the gaps between the
		// bands, such as 96500 or 18000, leave the shift unchanged.
		if(cGame.gWorld.sideChamp>=97000)
		{
			cGame. shiftOfAlineacionX = 120;
			cGame. shiftOfAlineacionY = -60;
		}
		if(cGame.gWorld.sideChamp>=18920 && cGame.gWorld.sideChamp<=96000)
		{
			cGame. shiftOfAlineacionX = 60;
			cGame. shiftOfAlineacionY = -30;
		}
		if(cGame.gWorld.sideChamp>-60800 && cGame.gWorld.sideChamp<17920)
		{
			cGame. shiftOfAlineacionX = -60;
			cGame. shiftOfAlineacionY = 30;
		}
		if(cGame.gWorld.sideChamp<=-61800)
		{
			cGame. shiftOfAlineacionX = -120;
			cGame. shiftOfAlineacionY = 60;
		}
	}

	byte logicFootballBall( int code )
	{
		// Each tick the pick-up counter counts down and the formation shift is refreshed before
		// the ball moves.
		if(iterationsToFree>0)
		{
			iterationsToFree--;
		}
		byte output = 0;
		calculateShiftFromAlineacion();
		switch (state)
		{
			case STATE_FOOTBALL_BALL_FREE:
				if(vy0!=null)
				{
					keepRollingAnimation = false;
					moveEquation(speed);
					moveCinematic();

					if(posFloat_Height_Ball_Y.m_Val<0)
					{
						// A landing from a flight longer than 60 becomes a bounce: the new goal is
						// half the old range farther along the same line, speed is divided by 1.5
						// and the arc is rebuilt. A 200 flight therefore bounces for 100, then for
						// 50, and then the arc ends with speed about 3.1.
						if(distance_and_range>60)
						{
							// bounce: aim at half the previous range with reduced speed
							posFloat_Height_Ball_X.set(FloatInt.ZERO);
							posFloat_Height_Ball_Y.set(FloatInt.ZERO);

							Point2D posSecurity = new Point2D(pos);
							moveEquation(new FloatInt(distance_and_range / 2));
							goal.setLocation(pos);
							pos.setLocation(posSecurity);
							speed.Div(FloatInt.ONE_AND_HALF);
							setUpEquation();
						}
						else
						{
							// Short landings end the arc: vy0 becomes null and the animation holds
							// its last frame.
							vy0 = null;
							keepRollingAnimation = true;
						}
					}
				}
				else
				{
					// A ground ball does not move by itself; pos is copied into the exact position
					// so the next flight starts wherever other code placed the ball.
					keepRollingAnimation = true;
					posFloat_X.set(pos.x);
					posFloat_Y.set(pos.y);
				}
				changeFrame( keepRollingAnimation );
				break;

			case STATE_FOOTBALL_BALL_ATTACHED:
				changeFrame( keepRollingAnimation );
				// While the ball is attached, the holder places it by writing pos through
				// moveFootballPlayerBall, so the exact position follows pos.
				posFloat_X.set(pos.x);
				posFloat_Y.set(pos.y);
				break;

			case STATE_FOOTBALL_BALL_ATTACHED_GOALKEEPER:
				changeFrame( keepRollingAnimation );
				posFloat_X.set(pos.x);
				posFloat_Y.set(pos.y);
				break;
		}
		// Returns the world collision result at the ball's integer position.
		output = (byte)cGame.gWorld.collision( pos.x, pos.y );
		return output;
	}

	// ---------------------------
	// Método lógico de FOOTBALL_PLAYER
	// ---------------------------

	void initFootballPlayer( byte pindex, byte pteam, byte pisMachine, String pname, FloatInt pspeed, byte palineationSelected )
	{
		// Sets identity, team and control, reuses existing FloatInts in place, derives speedDiv2
		// as half the speed, and restores the defaults: pass radius 150, distanceToWaypoint 40 and
		// no wait. A null or empty name keeps the previous name, and a null speed keeps the
		// previous speeds.
		this.index	= pindex;

		if( pname!=null && pname.length()>0 )
		{
			this.name	= new String( pname );
		}
		team		= pteam;
		isMachine	= pisMachine;

		if( posFloat_X==null )
			posFloat_X = new FloatInt( pos.x );
		else
		{
			posFloat_X.m_Val = pos.x;
			posFloat_X.m_E = 0;
		}
		if( posFloat_Y==null )
			posFloat_Y = new FloatInt( pos.y );
		else
		{
			posFloat_Y.m_Val = pos.y;
			posFloat_Y.m_E = 0;
		}

		if( pspeed!=null )
		{
			if( speed==null )
				speed = new FloatInt( pspeed );
			else
				speed.set( pspeed );
			if( speedDiv2==null )
				speedDiv2 = new FloatInt(pspeed);
			else
				speedDiv2.set(pspeed);
			speedDiv2.Div(FloatInt.TWO);
			speedByte		= 	(byte) speed.toInteger();
			speedDiv2Byte	=   (byte) speedDiv2.toInteger();
		}

		alineationSelected = palineationSelected;
		theProtagonist = false;
		keepRollingAnimation = false;
		distanceToWaypoint = 40;
		distance_and_range = 150;
		timeToWait = 0;
		// Only a first-time player or one leaving a victory or defeat animation is reset to the
		// ABAJO_DERECHA idle state; any other current state carries over.
		if( state == STATE_NULL || state == STATE_FOOTBALL_PLAYER_VICTORIA || state == STATE_FOOTBALL_PLAYER_DERROTA )
		{
			changeState( STATE_FOOTBALL_PLAYER_QUIETO_ABAJO_DERECHA );
		}
	}

	void moveFootballPlayer(int pdir)
	{
		// Moves one step in direction pdir (0 to 7). Horizontal and vertical moves use speed,
		// while diagonals move speed in x and speedDiv2 in y, so at speed 4 ABAJO_DERECHA adds (4,
		// 2). Other values leave the exact position alone but still refresh pos.
		switch( pdir )
		{
			case STATE_FOOTBALL_PLAYER_QUIETO_ABAJO			:
				posFloat_Y.Add(speed);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_ABAJO_DERECHA	:
				posFloat_X.Add(speed);
				posFloat_Y.Add(speedDiv2);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_DERECHA		:
				posFloat_X.Add(speed);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA_DERECHA:
				posFloat_X.Add(speed);
				posFloat_Y.Sub(speedDiv2);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA		:
				posFloat_Y.Sub(speed);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA_IZQUIERDA:
				posFloat_X.Sub(speed);
				posFloat_Y.Sub(speedDiv2);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_IZQUIERDA		:
				posFloat_X.Sub(speed);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_ABAJO_IZQUIERDA	:
				posFloat_X.Sub(speed);
				posFloat_Y.Add(speedDiv2);
				break;
		}
		pos.setLocation(posFloat_X.toInteger(),posFloat_Y.toInteger());
	}

	void moveFootballPlayerDiv2(int pdir)
	{
		// Same directions with the fixed STEP_ENTRY and STEPDIV2_ENTRY steps, used for the second
		// step of a tackle in each tick.
		switch( pdir )
		{
			case STATE_FOOTBALL_PLAYER_QUIETO_ABAJO			:
				posFloat_Y.Add(FloatInt.STEP_ENTRY);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_ABAJO_DERECHA	:
				posFloat_X.Add(FloatInt.STEP_ENTRY);
				posFloat_Y.Add(FloatInt.STEPDIV2_ENTRY);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_DERECHA		:
				posFloat_X.Add(FloatInt.STEP_ENTRY);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA_DERECHA:
				posFloat_X.Add(FloatInt.STEP_ENTRY);
				posFloat_Y.Sub(FloatInt.STEPDIV2_ENTRY);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA		:
				posFloat_Y.Sub(FloatInt.STEP_ENTRY);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA_IZQUIERDA:
				posFloat_X.Sub(FloatInt.STEP_ENTRY);
				posFloat_Y.Sub(FloatInt.STEPDIV2_ENTRY);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_IZQUIERDA		:
				posFloat_X.Sub(FloatInt.STEP_ENTRY);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_ABAJO_IZQUIERDA	:
				posFloat_X.Sub(FloatInt.STEP_ENTRY);
				posFloat_Y.Add(FloatInt.STEPDIV2_ENTRY);
				break;
		}
		pos.setLocation(posFloat_X.toInteger(),posFloat_Y.toInteger());
	}

	void moveFootballPlayerBall( cObject pBall, byte pdir, int ppos_x, int ppos_y, int lengthToMove )
	{
		// Places pBall at lengthToMove from (ppos_x, ppos_y) in direction pdir, with the vertical
		// part halved: at 14, DERECHA gives (x+14, y) and ARRIBA gives (x, y-7). Only pos is
		// written; the ball copies it into its exact position in its own logic.
		switch( pdir )
		{
			case STATE_FOOTBALL_PLAYER_QUIETO_ABAJO			:
				pBall.pos.x 	= ppos_x;
				pBall.pos.y 	= ppos_y + (lengthToMove>>1);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_ABAJO_DERECHA	:
				pBall.pos.x 	= ppos_x + lengthToMove;
				pBall.pos.y 	= ppos_y + (lengthToMove>>1);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_DERECHA		:
				pBall.pos.x 	= ppos_x + lengthToMove;
				pBall.pos.y 	= ppos_y;
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA_DERECHA:
				pBall.pos.x 	= ppos_x + lengthToMove;
				pBall.pos.y 	= ppos_y - (lengthToMove>>1);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA		:
				pBall.pos.x 	= ppos_x;
				pBall.pos.y 	= ppos_y - (lengthToMove>>1);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA_IZQUIERDA:
				pBall.pos.x 	= ppos_x - (lengthToMove);
				pBall.pos.y 	= ppos_y - (lengthToMove>>1);
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_IZQUIERDA		:
				pBall.pos.x 	= ppos_x - (lengthToMove );
				pBall.pos.y 	= ppos_y;
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_ABAJO_IZQUIERDA	:
				pBall.pos.x 	= ppos_x - (lengthToMove);
				pBall.pos.y 	= ppos_y + (lengthToMove>>1);
				break;
		}
	}

	void releaseBall( int lenghthShoot )
	{
		cObject cobjetPlayerNear = null;
		// Projects the ball lenghthShoot ahead in the facing direction (state % 8) and looks for a
		// teammate within distance_and_range of that point. A teammate that is found receives a
		// pass and waits 2000 so it stands still to receive it.
		moveFootballPlayerBall( ballAttached, (byte)(state % 8), pos.x, pos.y - ( ballAttached.size.y>>1 ), lenghthShoot );
		cobjetPlayerNear = cGame.getNearestPlayerToPosition( index, team, ballAttached.pos, distance_and_range );
			if(cobjetPlayerNear==null)
			{
				// With no teammate the release counts as a shot. gLastTeamTouchBall picks which
				// counter rises, and ShootA and ShootB swap roles in the second half.
				if(cGame.gLastTeamTouchBall == 0){
					if(cGame.secondHalf == 0)
						cGame.ShootA++;
					else
						cGame.ShootB++;
				}else{
					if(cGame.secondHalf == 0)
						cGame.ShootB++;
					else
						cGame.ShootA++;
				}

				// Inside the area tested by testArea, the shot goes to a fixed point offset from
				// circleNorthField for team 0 or from circleSouthField for team 1.
				// throwBallInExactPosition does the cleanup, so the method returns here.
				if( keepRollingAnimation == true )
				{
					switch (team)
					{
						case 0:
							waypoint		= new Point2D(cGame.gWorld.circleNorthField.x + 120, cGame.gWorld.circleNorthField.y-60);
							break;
						case 1:
							waypoint		= new Point2D(cGame.gWorld.circleSouthField.x - 120, cGame.gWorld.circleSouthField.y+60);
							break;
					}
					throwBallInExactPosition( waypoint );
					return;
				}
				else
				{
					if(team == 0){
						// For a computer-controlled team the aim is redirected by the sign of
						// testMiddleCampHorizontal: team 0 shoots ARRIBA or DERECHA, and team 1
						// IZQUIERDA or ABAJO. The human team keeps its facing direction.
						if( cGame.gTeamControled!=team )
						{
							if( cGame.gWorld.testMiddleCampHorizontal( ballAttached.pos) > 0 )
							{
								moveFootballPlayerBall( ballAttached, STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA,			pos.x, pos.y - ( ballAttached.size.y>>1 ), lenghthShoot );
							}
							else
							{
								moveFootballPlayerBall( ballAttached, STATE_FOOTBALL_PLAYER_QUIETO_DERECHA,			pos.x, pos.y - ( ballAttached.size.y>>1 ), lenghthShoot );
							}
						}
						// The flight starts half a ball height above the player's feet and ends at
						// the projected point.
						ballAttached.initFootballBall( new Point2D( pos.x, pos.y - ( ballAttached.size.y>>1 ) ), new Point2D(ballAttached.pos ));
					}
					else {
						if( cGame.gTeamControled!=team )
						{
							if( cGame.gWorld.testMiddleCampHorizontal( ballAttached.pos) > 0 )
							{
								moveFootballPlayerBall( ballAttached, STATE_FOOTBALL_PLAYER_QUIETO_IZQUIERDA,			pos.x, pos.y - ( ballAttached.size.y>>1 ), lenghthShoot );
							}
							else
							{
								moveFootballPlayerBall( ballAttached, STATE_FOOTBALL_PLAYER_QUIETO_ABAJO,			pos.x, pos.y - ( ballAttached.size.y>>1 ), lenghthShoot );
							}
						}
						ballAttached.initFootballBall( new Point2D( pos.x, pos.y - ( ballAttached.size.y>>1 ) ), new Point2D(ballAttached.pos ));
					}
				}
			}
			else
			{
				cobjetPlayerNear.timeToWait = 2000;
				ballAttached.initFootballBall( new Point2D( pos.x, pos.y - ( ballAttached.size.y>>1 ) ), new Point2D(cobjetPlayerNear.pos ));
			}
			// Common release: the ball is blocked from pick-up for ITERATIONS_TO_FREE ticks so the
			// kicker cannot regain it at once, and its line is built before it switches to FREE.
			// The kicker drops the ball, heads back to its formation position and hands control to
			// the computer.
			ballAttached.iterationsToFree 	= ITERATIONS_TO_FREE;
			ballAttached.setUpEquation();
			ballAttached.changeState( cObject.STATE_FOOTBALL_BALL_FREE );
			ballAttached 					= null;
			cGame.gPotenceShoot 			= 0;
			waypoint						= cGame.gWorld.getPositionInField( team, alineationSelected, index );
			distanceToWaypoint 				= 40;
			cGame.gPlayerWidthTheBall		= null;
			keepRollingAnimation 			= false;
			isMachine = 1;

	}

	void throwBallInDirection( byte pdirection, short rangeTest )
	{
		// Same release with a given direction and range. The target is projected from half this
		// object's own height, while the flight starts half a ball height up; as in releaseBall, a
		// teammate near the target receives a pass and waits 2000.
		cObject cobjetPlayerNear = null;
		moveFootballPlayerBall( ballAttached, pdirection, pos.x, pos.y - (size.y>>1), rangeTest );
		cobjetPlayerNear = cGame.getNearestPlayerToPosition( index, team, ballAttached.pos, rangeTest );
		if( cobjetPlayerNear==null )
		{
			ballAttached.initFootballBall( new Point2D( pos.x, pos.y - ( ballAttached.size.y>>1 ) ), new Point2D(ballAttached.pos ));
		}
		else
		{
			cobjetPlayerNear.timeToWait = 2000;
			ballAttached.initFootballBall( new Point2D( pos.x, pos.y - ( ballAttached.size.y>>1 ) ), new Point2D(cobjetPlayerNear.pos ));
		}


		ballAttached.iterationsToFree = ITERATIONS_TO_FREE;
		ballAttached.setUpEquation();
		ballAttached.changeState( cObject.STATE_FOOTBALL_BALL_FREE );
		ballAttached = null;
		cGame.gPotenceShoot = 0;

		waypoint			= cGame.gWorld.getPositionInField( team, alineationSelected, index );
		distanceToWaypoint 	= 40;
		cGame.gPlayerWidthTheBall = null;
		keepRollingAnimation = false;
		isMachine = 1;
	}



	void throwBallInExactPosition( Point2D ppos )
	{
		// Releases the ball straight to ppos with no teammate search. Only outfield players (type
		// 1) get a formation waypoint back, so a goalkeeper keeps its own waypoint.
		ballAttached.initFootballBall( new Point2D( pos.x, pos.y - ( ballAttached.size.y>>1 ) ), new Point2D(ppos ));
		ballAttached.iterationsToFree = ITERATIONS_TO_FREE;
		ballAttached.setUpEquation();
		ballAttached.changeState( cObject.STATE_FOOTBALL_BALL_FREE );
		ballAttached = null;
		cGame.gPotenceShoot = 0;

		if(this.type==1)
		{
			waypoint			= cGame.gWorld.getPositionInField( team, alineationSelected, index );
			distanceToWaypoint 	= 40;
		}


		cGame.gPlayerWidthTheBall = null;
		keepRollingAnimation = false;
		isMachine = 1;
	}

	String getNameStateFootballPlayer()
	{
		return "";
	}

	void changeStateFootballPlayer( byte newState )
	{
		// Sets the new state, its frame count and the time per frame. For states below 48,
		// megaState is the group state >> 3, and groups other than QUIETO and CORRER also clear
		// the turn target. For set pieces and end-of-match states, megaState is the state itself.
		iterator		= 0;
		frameCurAnim	= 0;
		state			= newState;
		try
		{

			// The table lookups and divisions run inside the try; an exception is ignored and
			// leaves the fields as far as they were set.
			totalFrameCurAnim = cGame.gTotalFrameAnim[type][state];

			if(state<48)
			{
				switch( state>>3 )
				{
					case 0:
						megaState = 0;
						timeToNextFrame	= (short)(TIME_FOOTBALL_PLAYER_QUIETO / totalFrameCurAnim);
						break;
					case 1:
						megaState = 1;
						timeToNextFrame	= (short)(TIME_FOOTBALL_PLAYER_CORRER / totalFrameCurAnim);
						break;
					case 2:
						flagDirection_stateObjetive = -1;
						megaState = 2;
						timeToNextFrame	= (short)(TIME_FOOTBALL_PLAYER_CHUTAR / totalFrameCurAnim);
						break;
					case 3:
						flagDirection_stateObjetive = -1;
						megaState = 3;
						timeToNextFrame	= (short)(TIME_FOOTBALL_PLAYER_ROBADO / totalFrameCurAnim);
						break;
					case 4:
						flagDirection_stateObjetive = -1;
						megaState = 4;
						timeToNextFrame	= (short)(TIME_FOOTBALL_PLAYER_LESIONADO / totalFrameCurAnim);
						break;
					case 5:
						flagDirection_stateObjetive = -1;
						megaState = 5;
						timeToNextFrame	= (short)(TIME_FOOTBALL_PLAYER_ENTRADA / totalFrameCurAnim);
						break;
				}
			}
			else
			{
				flagDirection_stateObjetive = -1;
				switch( state )
				{
					case STATE_FOOTBALL_SAQUE_DE_BANDA_DERECHA:
					case STATE_FOOTBALL_SAQUE_DE_BANDA_IZQUIERDA:
						megaState = state;
						timeToNextFrame	= (short)(TIME_FOOTBALL_SAQUE_DE_BANDA / totalFrameCurAnim);
						break;
					case STATE_FOOTBALL_SAQUE_DE_CORNER_DERECHA:
					case STATE_FOOTBALL_SAQUE_DE_CORNER_IZQUIERDA:
						megaState = state;
						timeToNextFrame	= (short)(TIME_FOOTBALL_SAQUE_DE_CORNER / totalFrameCurAnim);
						break;
					case STATE_FOOTBALL_SAQUE_DE_FALTA_DERECHA:
					case STATE_FOOTBALL_SAQUE_DE_FALTA_IZQUIERDA:
						megaState = state;
						timeToNextFrame	= (short)(TIME_FOOTBALL_SAQUE_DE_FALTA / totalFrameCurAnim);
						break;
					case STATE_FOOTBALL_SAQUE_DE_PENALTY_DERECHA:
					case STATE_FOOTBALL_SAQUE_DE_PENALTY_IZQUIERDA:
						megaState = state;
						timeToNextFrame	= (short)(TIME_FOOTBALL_SAQUE_DE_PENALTY / totalFrameCurAnim);
						break;
					case STATE_FOOTBALL_PLAYER_VICTORIA:
						megaState = state;
						timeToNextFrame	= (short)(TIME_FOOTBALL_PLAYER_VICTORIA / totalFrameCurAnim);
						break;
					case STATE_FOOTBALL_PLAYER_DERROTA:
						megaState = state;
						// Outside the end of the match, a defeat keeps megaState at DERROTA, but
						// state reverts to the previous facing direction, lastState % 8. After
						// state 10, for example, the player shows idle state 2.
						if(cGame.gStateFootball!=StateFootball.END_GAME){
						state = (byte)(lastState % 8);
						}
						timeToNextFrame	= (short)(TIME_FOOTBALL_PLAYER_DERROTA / totalFrameCurAnim);
						break;
				}
			}
		}
		catch(Exception e)
		{
		}


	}

	byte followWaypointFootballPlayer( int goal_x, int goal_y )
	{
		// Snaps each axis onto the goal when it is closer than one step plus 2 (speedByte + 2 in
		// x, speedDiv2Byte + 2 in y), so the player does not oscillate around it. The stored
		// distance is the Manhattan distance measured before snapping: 3 pixels off in x at speed
		// 4 stores 3 now and 0 on the next call. Callers treat a returned direction of -1 as
		// arrival.
		int difX;
		int difY;
		difX		= Math.abs(pos.x-goal_x);
		if( difX!=0 && difX< speedByte+2 )
		{
			posFloat_X.set(goal_x);
			pos.x = goal_x;
		}
		difY		= Math.abs(pos.y-goal_y);
		if( difY!=0 && difY< speedDiv2Byte+2 )
		{
			posFloat_Y.set(goal_y);
			pos.y = goal_y;
		}

		distanceToWaypoint = (short)(difX+difY);
		return Point2D.getDirectionFrom( pos.x, pos.y, goal_x, goal_y );
	}

	void quitPreviousProtagonism()
	{
		// Me sacan el carácter de protagonista
		cObject refPreviousProtagonist	= cGame.gPlayerProtagonist[team];
		refPreviousProtagonist.theProtagonist = false;
		refPreviousProtagonist.keepRollingAnimation = false;
		refPreviousProtagonist.waypoint = cGame.gWorld.getPositionInField( refPreviousProtagonist.team, refPreviousProtagonist.alineationSelected, refPreviousProtagonist.index );
		refPreviousProtagonist.distanceToWaypoint = (short) refPreviousProtagonist.waypoint.distance( refPreviousProtagonist.pos.x, refPreviousProtagonist.pos.y );
	}

	void artificialInteligence()
	{
		// Runs in three stages, each of which may end the call: a ball holder decides whether to
		// shoot, the team's nearest player takes control or chases, then any player with a
		// waypoint walks towards it. cGame.gPlayerDistanceFromBall[t] holds the team's nearest
		// distance, the nearest player's index and the previous nearest index.
		if( ballAttached!=null && cGame.asignedDistanceFromBall )
		{
			// A holder aims at a fixed point offset from circleNorthField (team 0) or
			// circleSouthField (team 1). It shoots there (16 plus the direction, a CHUTAR state)
			// when keepRollingAnimation is set or the other team's nearest player is within four
			// ball widths. A human holder only shoots automatically when gControlSystemMode is
			// false.
			short distanceEnemy = (short)1000;

			switch( team )
			{
				case 0:
					waypoint	= new Point2D(cGame.gWorld.circleNorthField.x + 120, cGame.gWorld.circleNorthField.y-60);

					distanceToWaypoint = (short) waypoint.distance( pos.x, pos.y );
					distanceEnemy = cGame.gPlayerDistanceFromBall[1][0];
					if( keepRollingAnimation==true )
					{
						if( isMachine == 0)
						{
							if(cGame.gControlSystemMode == false )
							{
								changeState( (byte)( 16 + Point2D.getDirectionFrom( pos.x, pos.y, waypoint.x, waypoint.y ) ) );
								return;
							}
						}
						else{
							changeState( (byte)( 16 + Point2D.getDirectionFrom( pos.x, pos.y, waypoint.x, waypoint.y ) ) );
							return;
						}


					}
					break;
				case 1:
					waypoint	= new Point2D(cGame.gWorld.circleSouthField.x - 120, cGame.gWorld.circleSouthField.y+60);

					distanceToWaypoint = (short) waypoint.distance( pos.x, pos.y );
					distanceEnemy = cGame.gPlayerDistanceFromBall[0][0];
					if( keepRollingAnimation==true )
					{
						if( isMachine == 0)
						{
							if(cGame.gControlSystemMode == false )
							{
								changeState( (byte)( 16 + Point2D.getDirectionFrom( pos.x, pos.y, waypoint.x, waypoint.y) ) );
								return;
							}
						}
						else{
							changeState( (byte)( 16 + Point2D.getDirectionFrom( pos.x, pos.y, waypoint.x, waypoint.y ) ) );
							return;
						}



					}
					break;
			}
			if( distanceEnemy<cGame.gBall.size.x<<2 )
			{
				if( isMachine == 0)
				{
					if(cGame.gControlSystemMode == false )
					{
						changeState( (byte)( 16 + Point2D.getDirectionFrom( pos.x, pos.y, waypoint.x, waypoint.y) ) );
						return;
					}
				}
				else{
					changeState( (byte)( 16 + Point2D.getDirectionFrom( pos.x, pos.y, waypoint.x, waypoint.y ) ) );
					return;
				}


			}
		}
		// The team's nearest player takes over unless a goalkeeper holds the ball, and on the
		// controlled team it receives human control and the call ends. The only case that goes on
		// is a player already under human control while gControlSystemMode is true.
		if( cGame.asignedDistanceFromBall && cGame.gBall.state != STATE_FOOTBALL_BALL_ATTACHED_GOALKEEPER && index==cGame.gPlayerDistanceFromBall[team][1] )
		{
			if( team==cGame.gTeamControled )
			{
				if( isMachine == 0)
				{
					if(cGame.gControlSystemMode == false )
					{
						cGame.gPlayerControled.isMachine = 1;
						cGame.gPlayerControled = this;
						cGame.gPlayerControled.isMachine = 0;
						return;
					}
				}
				else{
						cGame.gPlayerControled.isMachine = 1;
						cGame.gPlayerControled = this;
						cGame.gPlayerControled.isMachine = 0;
						return;
				}

			}
			// When chasing, the waypoint shares the ball's Point2D object, so it follows the ball
			// without being reassigned. A computer opponent tackles (idle direction plus 40) when
			// it is within four ball widths and closer than the other team's nearest player.
			if( cGame.gPlayerWidthTheBall!=null)
			{
				if(cGame.gPlayerWidthTheBall.team != team)
				{
					waypoint 			= cGame.gBall.pos;
					distanceToWaypoint 	= (short) waypoint.distance( pos.x, pos.y );
					if( team!=cGame.gTeamControled && distanceToWaypoint < cGame.gBall.size.x<<2 && distanceToWaypoint<cGame.gPlayerDistanceFromBall[(team + 1) % 2][0])
					{
						changeState( (byte)( (state % 8)+40 ) );
						return;
					}
				}
			}
			else
			{
				waypoint 			= cGame.gBall.pos;
				distanceToWaypoint 	= (short) waypoint.distance( pos.x, pos.y );
			}

		}
		// The chasing player heads for the waypoint itself, and other players head for it plus the
		// formation shift. A new direction becomes a running state (direction plus 8) through
		// setGiroStateObjetivo. On arrival, a player inside the window turns to face the ball,
		// using direction 0 when it stands on the ball.
		if( waypoint!=null && ( distanceToWaypoint>0 || cGame.gTimeAcumRecalDistancias==0 ) )
		{
			byte directionToFollow ;
			if( theProtagonist==true )
			{
				directionToFollow = followWaypointFootballPlayer( waypoint.x, waypoint.y );
			}
			else
			{
				directionToFollow 	= followWaypointFootballPlayer( waypoint.x + cGame.shiftOfAlineacionX, waypoint.y+ cGame.shiftOfAlineacionY);
			}
			if( directionToFollow!=-1 )
			{
				byte newCorrerState = (byte)( directionToFollow + 8 );

				if( state!=newCorrerState )
					setGiroStateObjetivo( newCorrerState );
			}
			else
			{
				if( axis == 1 )
				{
					byte dirToBallTmp = Point2D.getDirectionFrom( pos.x, pos.y, cGame.gBall.pos.x, cGame.gBall.pos.y );
					if(dirToBallTmp==-1)
					{
						dirToBallTmp = 0;
					}
					if( state!=dirToBallTmp )
						setGiroStateObjetivo( dirToBallTmp );
				}
			}
		}
	}

	void attachBallToPlayer( boolean isGoalkeeper )
	{

		// If someone already holds the ball, only an opponent or a goalkeeper can take it, and
		// never while a goalkeeper holds it; the loser drops into its ROBADO state (direction plus
		// 24) and shot power resets. Only a loose-ball pick-up moves human control to the taker.
		// In both paths the ball is blocked for ITERATIONS_TO_FREE ticks, the last-touch team is
		// recorded and the holder's name is shown for 10 iterations.
		if( cGame.gPlayerWidthTheBall!=null )
		{
			if( cGame.gPlayerWidthTheBall.team!=team || isGoalkeeper)
			{

				if(cGame.gBall.state != STATE_FOOTBALL_BALL_ATTACHED_GOALKEEPER){
					cGame.gPlayerWidthTheBall.ballAttached = null;
					cGame.gPlayerWidthTheBall.changeState( (byte)( ( cGame.gPlayerWidthTheBall.state%8)+24 ) );
					cGame.gPotenceShoot = 0;
					ballAttached = cGame.gBall;
					if(isGoalkeeper)
						ballAttached.changeState( cObject.STATE_FOOTBALL_BALL_ATTACHED_GOALKEEPER );
					else
						ballAttached.changeState( cObject.STATE_FOOTBALL_BALL_ATTACHED );
					ballAttached.iterationsToFree = ITERATIONS_TO_FREE;
					cGame.gPlayerWidthTheBall = this;
					cGame.gLastTeamTouchBall = team;
					timeToWait = 0;

					cGame.gStringPlayerWidthBall    = new String(name);
					cGame.gIterationsPlayerWidthBall = 10;
				}
			}
		}
		else
		{

			ballAttached = cGame.gBall;
			if(isGoalkeeper)
				ballAttached.changeState( cObject.STATE_FOOTBALL_BALL_ATTACHED_GOALKEEPER );
			else
				ballAttached.changeState( cObject.STATE_FOOTBALL_BALL_ATTACHED );

			ballAttached.iterationsToFree = ITERATIONS_TO_FREE;
			cGame.gPlayerWidthTheBall = this;
			cGame.gLastTeamTouchBall = team;
			timeToWait = 0;

			if( cGame.gTeamControled == team )
			{
				cGame.gPlayerControled.isMachine = 1;
				cGame.gPlayerControled = this;
				cGame.gPlayerControled.isMachine = 0;
			}

			cGame.gStringPlayerWidthBall  = new String(name);
			cGame.gIterationsPlayerWidthBall = 10;

		}
	}

	void setGiroStateObjetivo( byte newState )
	{
		// Within the idle states or within the running states only the target is set, and the
		// logic turns one step at a time, so going from 10 to 8 passes through 9. Idle to running
		// switches to running in the current direction (state plus 8) and keeps the target;
		// running to idle does the reverse. Any other change happens at once and clears the
		// target.
		int res0 = state	>> 3;
		int res1 = newState  >> 3;

		if(res0 == res1 && (res0==0 || res0==1))
		{
			flagDirection_stateObjetive = newState;
		}
		else
		{
			if(res0==0 && res1==1)
			{
				flagDirection_stateObjetive = newState;
				changeState( (byte)( state + 8 ) );
			}
			else
			{
				if( res0==1 && res1==0 )
				{
					flagDirection_stateObjetive = newState;
					changeState( (byte)( state - 8 ) );
				}
				else
				{
					flagDirection_stateObjetive = -1;
					changeState( newState );
				}
			}
		}
	}

	void viewFootballPlayerProperties()
	{
		if(goal!=null)
		{
		}
	}
	// -----------------------------------
	// Método lógico de FOOTBALL_PLAYER PRELOGIC
	// este método chequea con la pelota es el protagonista, su proximidad, etc
	// -----------------------------------
	int preLogicFootballPlayer( boolean pApplyWait )
	{
			// While cGame.gTimeAcumRecalDistancias is positive, the chasing player is the one the
			// table lists as nearest, and it takes over from the previous one unless a goalkeeper
			// holds the ball.
			if( cGame.gTimeAcumRecalDistancias>0 )
			{
				theProtagonist = false;
				if( index == cGame.gPlayerDistanceFromBall[team][1] )
				{
					if(cGame.gBall.state != STATE_FOOTBALL_BALL_ATTACHED_GOALKEEPER)
					{
						theProtagonist = true;
						if( cGame.gPlayerProtagonist[team].index != index )
						{
							quitPreviousProtagonism();
						}
						cGame.gPlayerProtagonist[team] = this;
					}
				}
			}
			// During a flight the chasing player keeps updating the table; on a recalculation tick
			// every other player does too, and all players do when the ball is on the ground. A
			// closer player becomes the nearest, and the old nearest moves to slot 2.
			// distanceToBall is only refreshed in these branches, so otherwise the pick-up test
			// below uses an earlier value.
			if(theProtagonist==true && cGame.gBall.posByte_Height_BallY_timeAcumTurn>0 )
			{
				distanceToBall = (short) cGame.gBall.pos.distance( pos.x, pos.y );
				if( distanceToBall < cGame.gPlayerDistanceFromBall[team][0] )
				{
					cGame.gPlayerDistanceFromBall[team][0] 	= distanceToBall;
					cGame.gPlayerDistanceFromBall[team][2] 	= cGame.gPlayerDistanceFromBall[team][1];
					cGame.gPlayerDistanceFromBall[team][1] 	= index;
				}

			}
			if( cGame.gTimeAcumRecalDistancias==0 && ( theProtagonist!=true || cGame.gBall.posByte_Height_BallY_timeAcumTurn<=0 ))
			{
				distanceToBall = (short) cGame.gBall.pos.distance( pos.x, pos.y );
				if( distanceToBall < cGame.gPlayerDistanceFromBall[team][0] )
				{
					cGame.gPlayerDistanceFromBall[team][0] 	= distanceToBall;
					cGame.gPlayerDistanceFromBall[team][2] 	= cGame.gPlayerDistanceFromBall[team][1];
					cGame.gPlayerDistanceFromBall[team][1] 	= index;
				}
			}

			// Only players inside the window get axis 1, are listed in gTeamRender (up to 20
			// entries of index, y and team) and can pick up the ball. Pick-up needs the player
			// within two ball widths (three while tackling), the ball's pick-up counter at zero
			// and the ball under 16 pixels high; for an 8-pixel ball that is 16, or 24 when
			// tackling.
			axis				= 0;
			if( cGame.isInsideWindow( pos ) )
			{
				axis = 1;
				if(cGame.indexToRenderTeam<20)
				{
					cGame.gTeamRender[cGame.indexToRenderTeam][0] = index;
					cGame.gTeamRender[cGame.indexToRenderTeam][1] = (short) pos.y;
					cGame.gTeamRender[cGame.indexToRenderTeam][2] = team;
					cGame.indexToRenderTeam++;
				}
				if(ballAttached==null)
				{
					int distToTakeBallTmp;
					if( megaState!=STATE_FOOTBALL_PLAYER_ENTRADA )
					{
						distToTakeBallTmp = cGame.gBall.size.x << 1;
					}
					else
					{
						distToTakeBallTmp = cGame.gBall.size.x * 3;
					}
					if( distanceToBall<distToTakeBallTmp && cGame.gBall.iterationsToFree==0 && cGame.gBall.posByte_Height_BallY_timeAcumTurn< 16)
					{
						attachBallToPlayer(false);
					}

				}
			}
			// A waiting player turns to idle in its direction, holds its frame and returns 1 so
			// the caller skips its own logic. Passing false ignores the wait.
			if( pApplyWait==true && timeToWait > 0 )
			{
				timeToWait -= cGame.gTimeDif;
				if( megaState!=STATE_FOOTBALL_PLAYER_QUIETO )
				{
					setGiroStateObjetivo( (byte) ( ( state%8) + 0 ) );
				}
				changeFrame( true );
				return 1;
			}
			return 0;
	}

	// -----------------------------------
	// Método lógico de FOOTBALL_PLAYER
	// -----------------------------------
	byte megaState;
	byte logicFootballPlayer( int code )
	{
		// Key codes 49 to 57 are the characters '1' to '9', and 53 and 8 act as fire. The returned
		// value is always 0.
		byte output = 0;
		switch( megaState )
		{
			case STATE_FOOTBALL_PLAYER_QUIETO:
				{
					// A held ball sits 14 pixels ahead in the facing direction, and
					// keepRollingAnimation records testArea(team). With gControlSystemMode false,
					// the human's keys start running in a direction, and fire shoots when holding
					// the ball (state plus 16) or tackles (state plus 40). Otherwise
					// artificialInteligence decides.
					if( preLogicFootballPlayer(true)==1 )
					{
						return output;
					}
					changeFrame( true );
					if(ballAttached!=null)
					{
						ballAttached.keepRollingAnimation = true;
						moveFootballPlayerBall( ballAttached, state, pos.x, pos.y - ( ballAttached.size.y>>1 ), 14 );
						keepRollingAnimation = cGame.gWorld.testArea( team );
					}
					if( isMachine == 0 )
					{
						if(cGame.gControlSystemMode == false)
						{
							switch( code )
							{
							case 49:
								setGiroStateObjetivo( (byte)STATE_FOOTBALL_PLAYER_CORRER_ARRIBA );
								break;
							case 50:
								setGiroStateObjetivo( (byte)STATE_FOOTBALL_PLAYER_CORRER_ARRIBA_DERECHA );
								break;
							case 51:
								setGiroStateObjetivo( (byte)STATE_FOOTBALL_PLAYER_CORRER_DERECHA );
								break;
							case 52:
								setGiroStateObjetivo( (byte)STATE_FOOTBALL_PLAYER_CORRER_ARRIBA_IZQUIERDA );
								break;
							case 54:
								setGiroStateObjetivo( (byte)STATE_FOOTBALL_PLAYER_CORRER_ABAJO_DERECHA );
								break;
							case 55:
								setGiroStateObjetivo( (byte)STATE_FOOTBALL_PLAYER_CORRER_IZQUIERDA );
								break;
							case 56:
								setGiroStateObjetivo( (byte)STATE_FOOTBALL_PLAYER_CORRER_ABAJO_IZQUIERDA );
								break;
							case 57:
								setGiroStateObjetivo( (byte)STATE_FOOTBALL_PLAYER_CORRER_ABAJO );
								break;

							case 8:
							case 53:
							{
								if( ballAttached!=null )
								{
									changeState( (byte)( state + 16 ) );
								}
								else
								{
									changeState( (byte)( state + 40 ) );
								}
							}
							break;
							}
						}
						else{
							artificialInteligence();
						}
					}
					else{
						artificialInteligence();
					}

					// turn one step towards the target direction
					if( flagDirection_stateObjetive!=state && flagDirection_stateObjetive!=-1 && posByte_Height_BallY_timeAcumTurn>70)
					{
						posByte_Height_BallY_timeAcumTurn = 0;
						byte dif = (byte)(flagDirection_stateObjetive - state);
						byte signo;
						if(dif>0)
						{
							if(dif < 4)
							{
								signo = 1;
							}
							else
							{
								signo = -1;
							}
						}
						else
						{
							if( dif < -4 )
							{
								signo = 1;
							}
							else
							{
								signo = -1;
							}
						}

						byte valTmpState;

						valTmpState = (byte)( state + signo );

						if( valTmpState == 8 )
						{
							valTmpState = 0;
						}

						else
						{
							if( valTmpState == -1 )
							{
								valTmpState = 7;
							}
						}


						changeState( valTmpState );
					}

					break;
				}
			case STATE_FOOTBALL_PLAYER_CORRER:
			{
				// The animation loops and a held ball is kept 14 pixels ahead. With
				// gControlSystemMode false, a code of Key.NONE stops the player in its direction.
				// In the other mode artificialInteligence steers while keys act directly: fire
				// charges gPotenceShoot by 4 on each frame change up to 32, Key.NONE with a charge
				// shoots, and a direction key shoots (holding the ball) or tackles (not holding
				// it) that way at once.
				if( preLogicFootballPlayer(true)==1 )
				{
					return output;
				}
				changeFrame( false );
				if(ballAttached!=null)
				{
					ballAttached.keepRollingAnimation = false;
					moveFootballPlayerBall( ballAttached, (byte)(state - 8 ), pos.x, pos.y - ( ballAttached.size.y>>1 ), 14 );
					keepRollingAnimation = cGame.gWorld.testArea( team );
				}

				if( isMachine == 0 )
				{
					if(cGame.gControlSystemMode == false)
					{
						switch( code )
						{
							case Key.NONE:
								setGiroStateObjetivo( (byte)(state - 8) );
								break;
						}
					}
				    else{

						artificialInteligence();

						switch( code )
						{
							case Key.NONE:
							{
								if( cGame.gPotenceShoot>0 )
								{
									changeState( (byte) (state % 8 + 16 ));
								}
								break;
							}

							case 8:
							case 53:
							{
								if( ballAttached!=null )
								{
									if( timeAcum==0 && cGame.gPotenceShoot<32 )
									{
										cGame.gPotenceShoot+=4;

									}
								}
								else
								{
									changeState( (byte)( state - 8 + 40 ) );
								}
							}
							break;
							case 49:
							{
								if( ballAttached!=null )
								{
									changeState( (byte)( 20 ) );
								}
								else
								{
									changeState( (byte)( 44 ) );
								}
							}
							break;
							case 50:
							{
								if( ballAttached!=null )
								{
									changeState( (byte)( 19 ) );
								}
								else
								{
									changeState( (byte)( 43 ) );
								}
							}
							break;
							case 51:
							{
								if( ballAttached!=null )
								{
									changeState( (byte)( 18 ) );
								}
								else
								{
									changeState( (byte)( 42 ) );
								}
							}
							break;
							case 52:
							{
								if( ballAttached!=null )
								{
									changeState( (byte)( 21 ) );
								}
								else
								{
									changeState( (byte)( 45 ) );
								}
							}
							break;
							case 54:
							{
								if( ballAttached!=null )
								{
									changeState( (byte)( 17 ) );
								}
								else
								{
									changeState( (byte)( 41 ) );
								}
							}
								break;
							case 55:
							{
								if( ballAttached!=null )
								{
									changeState( (byte)( 22 ) );
								}
								else
								{
									changeState( (byte)( 46 ) );

								}
							}

								break;
							case 56:
							{
								if( ballAttached!=null )
								{
									changeState( (byte)( 23 ) );
								}
								else
								{
									changeState( (byte)( 47 ) );

								}
							}
								break;
							case 57:
							{
								if( ballAttached!=null )
								{
									changeState( (byte)( 16 ) );
								}
								else
								{
									changeState( (byte)( 40 ) );

								}
							}
							break;


						}
				    }

				}
				else{

					artificialInteligence();
				}
				// Takes one step in the running direction each tick.
				moveFootballPlayer( (byte)( state - 8 ) );
				// turn one step towards the target direction
				if( flagDirection_stateObjetive!=state && flagDirection_stateObjetive!=-1 && posByte_Height_BallY_timeAcumTurn>70)
				{
					posByte_Height_BallY_timeAcumTurn = 0;
					byte dif = (byte)(flagDirection_stateObjetive - state);
					byte signo;
					if(dif>0)
					{
						if(dif < 4)
						{
							signo = 1;
						}
						else
						{
							signo = -1;
						}
					}
					else
					{
						if( dif < -4 )
						{
							signo = 1;
						}
						else
						{
							signo = -1;
						}
					}

					byte valTmpState;

					// In running states the same turn wraps 16 to 8 and 7 to 15.
					valTmpState = (byte)( state + signo );

					if( valTmpState == 16 )
					{
						valTmpState = 8;
					}

					else
					{
						if( valTmpState == 7 )
						{
							valTmpState = 15;
						}
					}

					changeState( valTmpState);
				}
				break;
			}

			case STATE_FOOTBALL_PLAYER_CHUTAR:
			{
				// On the first tick the sound and a 500 vibration start and the ball leaves. With
				// a charge, range = power × 220 / 32, so full power 32 gives 220 and a single
				// charge of 4 gives 27; without a charge the range is 150. distance_and_range is
				// then set to 0, the radius this player's next releaseBall uses. When the shot
				// animation ends, the player returns to idle (state minus 16).
				if( preLogicFootballPlayer(true)==1 )
				{
					return output;
				}
				changeFrame( true );
				iterator++;
				if( iterator==1 )
				{
					cGame.playSound(Define.SND_CHUTAR,1);
					cGame.VibrationStart( 500 );
					if( cGame.gPotenceShoot>0 )
					{
						releaseBall( (cGame.gPotenceShoot * 220)>>5 );

						cGame.gPotenceShoot = 0;
					}
					else
					{
						releaseBall( 150 );

					}

					distance_and_range = 0;

				}
				if( eventAnimation == ANIMATION_END )
				{
					changeState( (byte)( state-16) );
				}
			}
			break;
			case STATE_FOOTBALL_PLAYER_ROBADO:
			{
				// When the ROBADO animation ends, the player returns to idle in the same direction
				// (state minus 24).
				if( preLogicFootballPlayer(true)==1 )
				{
					return output;
				}
				changeFrame( true );
				if( eventAnimation == ANIMATION_END )
				{
					changeState( (byte)( state-24) );
				}
						break;
			}

			case STATE_FOOTBALL_PLAYER_LESIONADO:
			{
				{
					// Each mid-animation frame change while gTypeCellBall is 0 may award a foul
					// when cGame.rand(2) is below 1. gExistFault becomes 1 outside this team's
					// penalty area and 2 inside it, and the spot and this team are recorded.
					// preLogic runs afterwards with the wait ignored, and at the end the player
					// returns to idle (state minus 32).
					if( changeFrame( true ) )
					{
						if( eventAnimation==ANIMATION_ACTIVE )
						{
							if( cGame.gTypeCellBall == 0 )
							{
								if( cGame.rand( 2 ) < 1 )
								{
									if( !cGame.gWorld.testAreaPenalty( team, pos ) )
										cGame.gExistFault = 1;
									else
										cGame.gExistFault = 2;
									cGame.gLastTeamTouchBall = team;
									cGame.gPosOutsideField.setLocation( pos );
								}
							}
						}
					}
					preLogicFootballPlayer(false);
					if( eventAnimation == ANIMATION_END )
					{
						changeState( (byte)( state-32) );
					}
				}
				break;
			}
			case STATE_FOOTBALL_PLAYER_ENTRADA:
				{
					// Each tick moves twice, a full speed step and then a fixed STEP_ENTRY step,
					// with preLogic before each. After each step, an opponent holder within two
					// ball widths, unless the ball is a goalkeeper's, is sent to LESIONADO
					// (direction plus 32) and releases the ball with range 80. At the end the
					// player turns towards idle in its direction.
					changeFrame( true );
					if( preLogicFootballPlayer(true)==1 )
					{
						return output;
					}
					{
						if( ballAttached!=null )
						{
							ballAttached.keepRollingAnimation = false;
							moveFootballPlayerBall( ballAttached, (byte)(state - 40 ), pos.x, pos.y - ( ballAttached.size.y>>1 ), 14 );
						}
						moveFootballPlayer( (byte)( state-40 ) );

						if(cGame.gPlayerWidthTheBall!=null && cGame.gPlayerWidthTheBall.team!=this.team)
						{
							if(cGame.gPlayerWidthTheBall.pos.distance( pos.x, pos.y)<cGame.gBall.size.x<<1 && cGame.gBall.state != STATE_FOOTBALL_BALL_ATTACHED_GOALKEEPER)
							{
								cGame.gPlayerWidthTheBall.changeState( (byte)( ( cGame.gPlayerWidthTheBall.state%8)+32 ) );
								cGame.gPlayerWidthTheBall.releaseBall( 80 );
							}
						}
						if(preLogicFootballPlayer(true)==1)
						{
							return output;
						}
						{
							if( ballAttached!=null )
							{
								ballAttached.keepRollingAnimation = false;
								moveFootballPlayerBall( ballAttached, (byte)(state - 40 ), pos.x, pos.y - ( ballAttached.size.y>>1 ), 14 );
							}
							moveFootballPlayerDiv2( (byte)( state-40 ) );

							if(cGame.gPlayerWidthTheBall!=null && cGame.gPlayerWidthTheBall.team!=this.team)
							{
								if(cGame.gPlayerWidthTheBall.pos.distance( pos.x, pos.y)<cGame.gBall.size.x<<1 && cGame.gBall.state != STATE_FOOTBALL_BALL_ATTACHED_GOALKEEPER)
								{
									cGame.gPlayerWidthTheBall.changeState( (byte)( ( cGame.gPlayerWidthTheBall.state%8)+32 ) );
									cGame.gPlayerWidthTheBall.releaseBall( 80 );
								}
							}
							if( eventAnimation == ANIMATION_END )
							{
								setGiroStateObjetivo( (byte)( state-40) );
							}
							break;
						}

					}
				}

		// Set pieces and end-of-match states are matched on megaState, which equals the state
		// here, and they call preLogic with the wait ignored.
		default:
			switch( megaState )
			{
			case STATE_FOOTBALL_SAQUE_DE_BANDA_DERECHA:
			case STATE_FOOTBALL_SAQUE_DE_BANDA_IZQUIERDA:

			{
				preLogicFootballPlayer(false);
				// For the human, timeAcum is held at 0 so the animation waits, and a valid key
				// sets it to timeToNextFrame so the frame advances in the same tick as the
				// range-150 throw. From DERECHA, keys 51 and 54 throw in direction 2 and 57 in
				// direction 0; from the other side, 49 throws in 4, and 52 and 55 in 6. The
				// computer throws on its first frame change, and at the end the player turns
				// towards idle direction 3 or 5.
				if( isMachine == 0 )
				{
					if( ballAttached!=null )
					{

						timeAcum = 0;
						if(state == STATE_FOOTBALL_SAQUE_DE_BANDA_DERECHA){
							switch( code )
							{
								case 51:
									timeAcum = timeToNextFrame;
									throwBallInDirection( (byte)2, (short)150 );
									break;
								case 54:
									timeAcum = timeToNextFrame;
									throwBallInDirection( (byte)2, (short)150 );
									break;
								case 57:
									timeAcum = timeToNextFrame;
									throwBallInDirection( (byte)0, (short)150 );
									break;
							}
						}
						else{
							switch( code )
							{
								case 49:
									timeAcum = timeToNextFrame;
									throwBallInDirection( (byte)4, (short)150 );
									break;
								case 52:
									timeAcum = timeToNextFrame;
									throwBallInDirection( (byte)6, (short)150 );
									break;
								case 55:
									timeAcum = timeToNextFrame;
									throwBallInDirection( (byte)6, (short)150 );
									break;
							}

						}

					}
					changeFrame( true );
				}
				else
				{
					if( changeFrame( true ) )
					{
						if( ballAttached!=null )
						{
							if(state == STATE_FOOTBALL_SAQUE_DE_BANDA_DERECHA)
								throwBallInDirection( (byte)2, (short)150 );
							else
								throwBallInDirection( (byte)6, (short)150 );

						}
					}
				}
				if( eventAnimation == ANIMATION_END )
				{
					if(state == STATE_FOOTBALL_SAQUE_DE_BANDA_DERECHA)
						setGiroStateObjetivo( (byte)( 3 ) );
					else
						setGiroStateObjetivo( (byte)( 5 ) );
				}
				break;
			}

		case STATE_FOOTBALL_SAQUE_DE_CORNER_DERECHA:
		case STATE_FOOTBALL_SAQUE_DE_CORNER_IZQUIERDA:
			{
				preLogicFootballPlayer(false);
				// The ball sits 14 pixels diagonally ahead. The human moves the aim
				// cGame.gPosOutsideField by 20 horizontally and 10 vertically per key, and fire
				// kicks to it. A move that takes testMiddleCamp beyond ±447600 or
				// testMiddleCampHorizontal beyond ±252160 is undone. The computer kicks in
				// direction 5 or 1 with range 200.
				if( ballAttached!=null )
				{
					ballAttached.keepRollingAnimation = true;
					if(state == STATE_FOOTBALL_SAQUE_DE_CORNER_IZQUIERDA)
						moveFootballPlayerBall( ballAttached, (byte)(STATE_FOOTBALL_PLAYER_QUIETO_ABAJO_DERECHA), pos.x, pos.y - ( ballAttached.size.y>>1 ), 14 );
					else
						moveFootballPlayerBall( ballAttached, (byte)(STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA_IZQUIERDA), pos.x, pos.y - ( ballAttached.size.y>>1 ), 14 );

				}
				if( isMachine == 0 )
				{
					if( ballAttached!=null )
					{
						timeAcum = 0;
						Point2D posTmp = new Point2D(cGame.gPosOutsideField);
						switch( code )
						{
						case 8:
						case 53:
							timeAcum = timeToNextFrame;
							throwBallInExactPosition( cGame.gPosOutsideField );
							break;
						case 49:
							cGame.gPosOutsideField.y-=10;
							break;
						case 50:
							cGame.gPosOutsideField.x+=20;
							cGame.gPosOutsideField.y-=10;
							break;
						case 51:
							cGame.gPosOutsideField.x+=20;
							break;
						case 52:
							cGame.gPosOutsideField.x-=20;
							cGame.gPosOutsideField.y-=10;
							break;
						case 54:
							cGame.gPosOutsideField.x+=20;
							cGame.gPosOutsideField.y+=10;
							break;
						case 55:
							cGame.gPosOutsideField.x-=20;
							break;
						case 56:
							cGame.gPosOutsideField.x-=20;
							cGame.gPosOutsideField.y+=10;
							break;
						case 57:
							cGame.gPosOutsideField.y+=10;
							break;
						}
						// keep the target inside the field
						if( cGame.gWorld.testMiddleCamp( cGame.gPosOutsideField ) > 447600||cGame.gWorld.testMiddleCamp( cGame.gPosOutsideField ) < -447600|| cGame.gWorld.testMiddleCampHorizontal( cGame.gPosOutsideField ) > 252160 || cGame.gWorld.testMiddleCampHorizontal( cGame.gPosOutsideField ) < -252160)
						{
							cGame.gPosOutsideField.setLocation( posTmp );
						}
					}
					changeFrame( true );
				}
				else
				{
					if( changeFrame( true ) )
					{
						if( ballAttached!=null )
						{
							if(state == STATE_FOOTBALL_SAQUE_DE_CORNER_DERECHA)
								throwBallInDirection( (byte)5, (short)200 );
							else
								throwBallInDirection( (byte)1, (short)200 );
						}
					}
				}
				if( eventAnimation == ANIMATION_END )
				{
					if(state == STATE_FOOTBALL_SAQUE_DE_CORNER_DERECHA)
						setGiroStateObjetivo( (byte)( 5 ) );
					else
						setGiroStateObjetivo( (byte)( 1 ) );
				}
				break;
			}
		case STATE_FOOTBALL_SAQUE_DE_FALTA_DERECHA:
		case STATE_FOOTBALL_SAQUE_DE_FALTA_IZQUIERDA:
			{
				preLogicFootballPlayer(false);
				if( ballAttached!=null )
				{
					ballAttached.keepRollingAnimation = true;
					if(state == STATE_FOOTBALL_SAQUE_DE_FALTA_IZQUIERDA)
						moveFootballPlayerBall( ballAttached, (byte)(STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA_DERECHA), pos.x, pos.y - ( ballAttached.size.y>>1 ), 14 );
					else
						moveFootballPlayerBall( ballAttached, (byte)(STATE_FOOTBALL_PLAYER_QUIETO_ABAJO_IZQUIERDA), pos.x, pos.y - ( ballAttached.size.y>>1 ), 14 );

				}
				if( isMachine == 0 )
				{
					if( ballAttached!=null )
					{
						timeAcum = 0;
						Point2D posTmp = new Point2D(cGame.gPosOutsideField);
						switch( code )
						{
							case 8:
							case 53:
								timeAcum = timeToNextFrame;
								throwBallInExactPosition( cGame.gPosOutsideField );
								break;
							case 49:
								cGame.gPosOutsideField.y-=10;
								break;
							case 50:
								cGame.gPosOutsideField.x+=20;
								cGame.gPosOutsideField.y-=10;
								break;
							case 51:
								cGame.gPosOutsideField.x+=20;
								break;
							case 52:
								cGame.gPosOutsideField.x-=20;
								cGame.gPosOutsideField.y-=10;
								break;
							case 54:
								cGame.gPosOutsideField.x+=20;
								cGame.gPosOutsideField.y+=10;
								break;
							case 55:
								cGame.gPosOutsideField.x-=20;
								break;
							case 56:
								cGame.gPosOutsideField.x-=20;
								cGame.gPosOutsideField.y+=10;
								break;
							case 57:
								cGame.gPosOutsideField.y+=10;
								break;
						}
						// Besides the keys shared with the corner, a free kick's aim must stay
						// within 250 of the kicker and inside the testMiddleCamp limit checked for
						// its team; cGame.setPositionReference then receives the aim.
						if(team == 0){
							if( cGame.gPosOutsideField.distance( pos.x, pos.y ) > 250 || cGame.gWorld.testMiddleCamp(cGame.gPosOutsideField) > 447600 )
							{
								cGame.gPosOutsideField.setLocation( posTmp );
							}
						}else{
							if( cGame.gPosOutsideField.distance( pos.x, pos.y ) > 250 || cGame.gWorld.testMiddleCamp(cGame.gPosOutsideField) < -447600 )
							{
								cGame.gPosOutsideField.setLocation( posTmp );
							}
						}
						cGame.setPositionReference( cGame.gPosOutsideField.x, cGame.gPosOutsideField.y );
					}
					changeFrame( true );
				}
				else
				{
					if( changeFrame( true ) )
					{

							if( ballAttached!=null )
							{
								if(state == STATE_FOOTBALL_SAQUE_DE_FALTA_DERECHA)
									throwBallInDirection( (byte)7, (short)200 );
								else
									throwBallInDirection( (byte)3, (short)200 );
							}

					}
				}
				if( eventAnimation == ANIMATION_END )
				{
					if(state == STATE_FOOTBALL_SAQUE_DE_FALTA_DERECHA)
						setGiroStateObjetivo( (byte)( 5 ) );
					else
						setGiroStateObjetivo( (byte)( 1 ) );
				}
				break;
			}
		case STATE_FOOTBALL_SAQUE_DE_PENALTY_DERECHA:
		case STATE_FOOTBALL_SAQUE_DE_PENALTY_IZQUIERDA:
			{
				preLogicFootballPlayer(false);
				if( ballAttached!=null )
				{
					ballAttached.keepRollingAnimation = true;
					if(state == STATE_FOOTBALL_SAQUE_DE_PENALTY_IZQUIERDA)
						moveFootballPlayerBall( ballAttached, (byte)(STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA_DERECHA), pos.x, pos.y - ( ballAttached.size.y>>1 ), 14 );
					else
						moveFootballPlayerBall( ballAttached, (byte)(STATE_FOOTBALL_PLAYER_QUIETO_ABAJO_IZQUIERDA), pos.x, pos.y - ( ballAttached.size.y>>1 ), 14 );

				}
				if( isMachine == 0 )
				{
					if( ballAttached!=null )
					{
						timeAcum = 0;
						// Keys shift the aim along one diagonal by (10, 5) in either direction,
						// and fire shoots. The computer picks one of three aims around
						// cGame.gPosBallInsideTheField, spread by (40, 20) and moved by (50, -25)
						// or (-60, 30) depending on the sign of sideChamp.
						switch( code )
						{
							case 2:
							case 49:
							case 52:
							case 55:
								cGame.gPosOutsideField.x-=10;
								cGame.gPosOutsideField.y-=5;
								break;
							case 5:
							case 51:
							case 54:
							case 57:
								cGame.gPosOutsideField.x+=10;
								cGame.gPosOutsideField.y+=5;
								break;
							case 8:
							case 53:
								timeAcum = timeToNextFrame;
								throwBallInExactPosition( cGame.gPosOutsideField );
								break;
						}
					}
					changeFrame( true );
				}
				else
				{
					if( changeFrame( true ) )
					{
						if( ballAttached!=null )
						{

							if(cGame.gWorld.sideChamp > 0)
							{
								switch( cGame.rand( 3 ) )
								{
									case 0:
										cGame.gPosOutsideField.x 	= cGame.gPosBallInsideTheField.x - 40 + 50;
										cGame.gPosOutsideField.y 	= cGame.gPosBallInsideTheField.y - 20 - 25;
										break;
									case 1:
										cGame.gPosOutsideField.x 	= cGame.gPosBallInsideTheField.x + 0 + 50;
										cGame.gPosOutsideField.y 	= cGame.gPosBallInsideTheField.y + 0 - 25;
										break;
									default:
										cGame.gPosOutsideField.x 	= cGame.gPosBallInsideTheField.x + 40 + 50;
										cGame.gPosOutsideField.y 	= cGame.gPosBallInsideTheField.y + 20 - 25;
										break;
								}
							}
							else
							{
								switch( cGame.rand( 3 ) )
								{
									case 0:
										cGame.gPosOutsideField.x 	= cGame.gPosBallInsideTheField.x - 40 - 60;
										cGame.gPosOutsideField.y 	= cGame.gPosBallInsideTheField.y - 20 + 30;
										break;
									case 1:
										cGame.gPosOutsideField.x 	= cGame.gPosBallInsideTheField.x + 0 - 60;
										cGame.gPosOutsideField.y 	= cGame.gPosBallInsideTheField.y + 0 + 30;
										break;
									default:
										cGame.gPosOutsideField.x 	= cGame.gPosBallInsideTheField.x + 40 - 60;
										cGame.gPosOutsideField.y 	= cGame.gPosBallInsideTheField.y + 20 + 30;
										break;
								}
							}

							throwBallInExactPosition( cGame.gPosOutsideField );
						}

					}
				}
				if( eventAnimation == ANIMATION_END )
				{
					if(state == STATE_FOOTBALL_SAQUE_DE_PENALTY_DERECHA)
						setGiroStateObjetivo( (byte)( 5 ) );
					else
						setGiroStateObjetivo( (byte)( 1 ) );
				}
				break;
			}
		case STATE_FOOTBALL_PLAYER_VICTORIA:
			// Victory and defeat only loop their animation.
			preLogicFootballPlayer(false);
			changeFrame( false );
			break;
		case STATE_FOOTBALL_PLAYER_DERROTA:
			preLogicFootballPlayer(false);
			changeFrame( false );
			break;
		}
		}

		String prota ="";
		if( theProtagonist==true )
			prota = " Protagonista";

		if( team == 0 )
			prota += " A";
		else
			prota += " B";

		return output;
	}

	// -----------------------------------
	// Inicializa FOOTBALL_GOALKEEPER
	// -----------------------------------

	void initFootballGoalKeeper( byte pindex, byte pteam, byte pisMachine, String pname, FloatInt pspeed )
	{

		// Works like initFootballPlayer without the pass radius or formation. The dive steps
		// posFloat_Height_Ball_X and _Y are speed and speedDiv2 multiplied by FloatInt(12, -1).
		// Called with a null name and speed, it only refreshes identity and copies pos back into
		// the exact position, keeping the speeds; a first-time goalkeeper starts walking.
		this.index	= pindex;

		if( pname!=null && pname.length()>0 )
			this.name	= new String( pname );
		team		= pteam;

		isMachine = pisMachine;

		if( posFloat_X==null )
			posFloat_X = new FloatInt( pos.x );
		else
		{

			posFloat_X.m_Val = pos.x;
			posFloat_X.m_E = 0;
		}
		if( posFloat_Y==null )
			posFloat_Y = new FloatInt( pos.y );
		else
		{

			posFloat_Y.m_Val = pos.y;
			posFloat_Y.m_E = 0;
		}

		if( pspeed!=null )
		{
			if( speed==null )
				speed = new FloatInt( pspeed );
			else
				speed.set( pspeed );
			if( speedDiv2==null )
				speedDiv2 = new FloatInt(pspeed);
			else
				speedDiv2.set(pspeed);
			speedDiv2.Div(FloatInt.TWO);
			speedByte		= (byte)speed.toInteger();
			speedDiv2Byte	= (byte)speedDiv2.toInteger();
			if( posFloat_Height_Ball_X==null)
				posFloat_Height_Ball_X = new FloatInt( speed );
			else
				posFloat_Height_Ball_X.set( speed );
			posFloat_Height_Ball_X.Mul( new FloatInt(12,-1) );
			if( posFloat_Height_Ball_Y==null)
				posFloat_Height_Ball_Y = new FloatInt( speedDiv2 );
			else
				posFloat_Height_Ball_Y.set( speedDiv2 );
			posFloat_Height_Ball_Y.Mul( new FloatInt(12,-1) );
		}

		timeToWait = 0;
		if( state == STATE_NULL )
		{
			changeState( STATE_FOOTBALL_GOALKEEPER_WALK );
		}
	}

	// ---------------------------
	// Método lógico de FOOTBALL_GOALKEEPER
	// ---------------------------
	void moveFootballGoalKeeper( int pdir, boolean walk )
	{
		// A walk uses speed and speedDiv2; a dive (walk false) uses the step held in
		// posFloat_Height_Ball_X/Y. Both move along one diagonal only. waypoint must be set.
		switch( pdir )
		{
			case STATE_FOOTBALL_PLAYER_QUIETO_ABAJO:
				if(walk)
				{
					posFloat_X.Add(speed);
					posFloat_Y.Add(speedDiv2);
				}
				else
				{
					posFloat_X.Add(posFloat_Height_Ball_X);
					posFloat_Y.Add(posFloat_Height_Ball_Y);
				}
				break;
			case STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA:
					if(walk)
					{
						posFloat_X.Sub(speed);
						posFloat_Y.Sub(speedDiv2);
					}
					else
					{
						posFloat_X.Sub(posFloat_Height_Ball_X);
						posFloat_Y.Sub(posFloat_Height_Ball_Y);
					}
				break;
		}
		pos.setLocation(posFloat_X.toInteger(), posFloat_Y.toInteger());
		// The step is undone when it takes pos more than half a world block (iWidthBlock >> 1)
		// horizontally from waypoint; with a block of 64, the keeper stays within 32 of it.
		// distanceToWaypoint keeps the value measured before the undo.
		distanceToWaypoint = (short)Math.abs(pos.x - waypoint.x);
		// undo the step when it leaves the goal area
		if(distanceToWaypoint>cGame.gWorld.iWidthBlock>>1)
		{
			switch( pdir )
			{
				case STATE_FOOTBALL_PLAYER_QUIETO_ABAJO:
					if(walk)
					{
						posFloat_X.Sub(speed);
						posFloat_Y.Sub(speedDiv2);
					}
					else
					{

						posFloat_X.Sub(posFloat_Height_Ball_X);
						posFloat_Y.Sub(posFloat_Height_Ball_Y);
					}
					break;
				case STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA:
						if(walk)
						{
							posFloat_X.Add(speed);
							posFloat_Y.Add(speedDiv2);
						}
						else
						{

							posFloat_X.Add(posFloat_Height_Ball_X);
							posFloat_Y.Add(posFloat_Height_Ball_Y);
						}
					break;
			}
			pos.setLocation(posFloat_X.toInteger(),posFloat_Y.toInteger());
		}
	}

	void throwBallInExactPositionFootballGoalKeeper( Point2D ppos )
	{
		// Same release as throwBallInExactPosition, but the keeper's waypoint, control flag and
		// keepRollingAnimation stay unchanged.
		ballAttached.initFootballBall( new Point2D( pos.x, pos.y - ( ballAttached.size.y>>1 ) ), new Point2D(ppos ));
		ballAttached.iterationsToFree = ITERATIONS_TO_FREE;
		ballAttached.setUpEquation();
		ballAttached.changeState( cObject.STATE_FOOTBALL_BALL_FREE );
		ballAttached = null;
		cGame.gPotenceShoot = 0;
		cGame.gPlayerWidthTheBall = null;
	}

	String getNameStateFootballGoalKeeper()
	{
		return "";
	}


	void viewFootballGoalKeeperProperties()
	{
	}

	void changeStateFootballGoalKeeper( byte newState )
	{
			// Sets the state, frame count and time per frame as for players; any exception is
			// ignored.
			iterator		= 0;
			frameCurAnim	= 0;
			state			= newState;
			try
			{
				totalFrameCurAnim = cGame.gTotalFrameAnim[type][state];
				switch( state )
				{
					case STATE_FOOTBALL_GOALKEEPER_QUIET:
						timeToNextFrame	= (short)(TIME_FOOTBALL_GOALKEEPER_QUIET / totalFrameCurAnim);
						break;
					case STATE_FOOTBALL_GOALKEEPER_WALK:
						timeToNextFrame	= (short)(TIME_FOOTBALL_GOALKEEPER_WALK / totalFrameCurAnim);
						break;
					case STATE_FOOTBALL_GOALKEEPER_FLY_LEFT:
						timeToNextFrame	= (short)(TIME_FOOTBALL_GOALKEEPER_FLY_LEFT / totalFrameCurAnim);
						break;
					case STATE_FOOTBALL_GOALKEEPER_FLY_RIGHT:
						timeToNextFrame	= (short)(TIME_FOOTBALL_GOALKEEPER_FLY_RIGHT / totalFrameCurAnim);
						break;
					case STATE_FOOTBALL_GOALKEEPER_KICK:
						timeToNextFrame	= (short)(TIME_FOOTBALL_GOALKEEPER_KICK / totalFrameCurAnim);
						break;
					case STATE_FOOTBALL_GOALKEEPER_QUIET_PENALTY:
						timeToNextFrame	= (short)(TIME_FOOTBALL_GOALKEEPER_QUIET_PENALTY / totalFrameCurAnim);
						break;
				}
			}
			catch(Exception e)
			{
			}
	}


	// -----------------------------------
	// Método lógico de FOOTBALL_GOALKEEPER PRELOGIC
	// este método chequea con la pelota es el protagonista, su proximidad, etc
	// -----------------------------------
	void getBallFootballGoalKeeper( boolean applyStateTransition  )
	{
		// The ball can be caught when its pick-up counter is zero or it is in flight, while it is
		// under 36 high and within 29 of the keeper. After a catch, with applyStateTransition
		// true, the keeper goes to QUIET; both teams' chasing players lose that role, return to
		// formation and pass to computer control.
		if( (cGame.gBall.iterationsToFree==0||cGame.gBall.vy0 != null) && cGame.gBall.posByte_Height_BallY_timeAcumTurn < 36)
		{
			distanceToBall = (short) cGame.gBall.pos.distance( pos.x, pos.y );
			if( distanceToBall < 29 )
			{
				attachBallToPlayer( true );
			}
			if( ballAttached!=null )
			{
				if(applyStateTransition)
					changeState( STATE_FOOTBALL_GOALKEEPER_QUIET );
				cObject refPreviousProtagonist;
				for( int i=0; i<2; i++ )
				{
					refPreviousProtagonist 	= cGame.gPlayerProtagonist[i];
					refPreviousProtagonist.theProtagonist = false;
					refPreviousProtagonist.waypoint = cGame.gWorld.getPositionInField( refPreviousProtagonist.team, refPreviousProtagonist.alineationSelected, refPreviousProtagonist.index );
					refPreviousProtagonist.distanceToWaypoint = (short) refPreviousProtagonist.waypoint.distance( refPreviousProtagonist.pos.x, refPreviousProtagonist.pos.y );
					refPreviousProtagonist.isMachine = 1;
				}
			}
		}
	}

	// ---------------------------
	// Método lógico de FOOTBALL_GOALKEEPER
	// ---------------------------
	byte logicFootballGoalKeeper( int code )
	{
		byte output = 0;
		switch( state )
		{
			case STATE_FOOTBALL_GOALKEEPER_QUIET:
				{
					{
						// Holds the ball 7 pixels diagonally ahead and clears the formation shift.
						// This relies on ballAttached, and the transitions into QUIET in this
						// class are made only after a catch. At the end the aim starts at the
						// keeper's position and the keeper moves to KICK.
						changeFrame( true );
						ballAttached.keepRollingAnimation = true;

						if(team == 0){
							moveFootballPlayerBall( ballAttached, (byte)STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA_DERECHA, pos.x, pos.y, 7 );
						}
						else{
							moveFootballPlayerBall( ballAttached, (byte)STATE_FOOTBALL_PLAYER_QUIETO_ABAJO_IZQUIERDA, pos.x, pos.y - ( size.y>>1 ) - ( ballAttached.size.y>>1 ), 7 );
						}
						cGame.shiftOfAlineacionX = 0;
						cGame.shiftOfAlineacionY = 0;
						if( eventAnimation==ANIMATION_END )
						{
							cGame.gPosOutsideField.setLocation(pos);
							changeState( STATE_FOOTBALL_GOALKEEPER_KICK );
						}



					}
					break;
				}
			case STATE_FOOTBALL_GOALKEEPER_WALK:
				{
					{
						// Tries a catch each tick while the ball is free, otherwise only on a
						// recalculation tick. A flying free ball in the sub-area that
						// testSubAreaPenalty checks for this team triggers a dive towards the side
						// of the ball's goal relative to the keeper's y, offset by half the
						// keeper's width for team 0. Otherwise the keeper walks to match the
						// ball's y.
						changeFrame( false );

						if( ballAttached==null )
						{
							if( cGame.gBall.state==STATE_FOOTBALL_BALL_FREE)
								getBallFootballGoalKeeper( true );
							else
							{
								if( cGame.gTimeAcumRecalDistancias==0 )
								{
									getBallFootballGoalKeeper( true );
								}
							}
						}
						if(team == 0){
							if( cGame.gBall.vy0 != null && cGame.gBall.state==STATE_FOOTBALL_BALL_FREE  && cGame.gWorld.testSubAreaPenalty( (byte)1 ) )
							{
								if( pos.y - ( cGame.gBall.goal.y - ( size.x>>1 ) ) > 0 )
								{
									changeState( STATE_FOOTBALL_GOALKEEPER_FLY_LEFT );
								}
								else
								{
									changeState( STATE_FOOTBALL_GOALKEEPER_FLY_RIGHT );
								}
							}
							else
							{
								int distToBallYTmp = pos.y - ( cGame.gBall.pos.y - ( size.x>>1 ) );
								if( distToBallYTmp>0)
								{
									moveFootballGoalKeeper( STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA, true );
								}
								else
								{
									moveFootballGoalKeeper( STATE_FOOTBALL_PLAYER_QUIETO_ABAJO, true );
								}
							}
						}else{
							if( cGame.gBall.vy0 != null && cGame.gBall.state==STATE_FOOTBALL_BALL_FREE  && cGame.gWorld.testSubAreaPenalty( (byte)0 ) )
							{
								if( pos.y - cGame.gBall.goal.y > 0 )
								{
									changeState( STATE_FOOTBALL_GOALKEEPER_FLY_LEFT );
								}
								else
								{
									changeState( STATE_FOOTBALL_GOALKEEPER_FLY_RIGHT );
								}
							}
							else{

								int distToBallYTmp = pos.y - cGame.gBall.pos.y;
								if( distToBallYTmp>0)
								{
									moveFootballGoalKeeper( STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA, true );
								}
								else
								{
									moveFootballGoalKeeper( STATE_FOOTBALL_PLAYER_QUIETO_ABAJO, true );
								}
							}
						}


					}
					break;
				}


			case STATE_FOOTBALL_GOALKEEPER_FLY_RIGHT:
				{
					// Dives with the dive step in the ABAJO direction, adding to both x and y,
					// tries a catch each tick and carries a caught ball 10 pixels to the side. At
					// the end the keeper becomes QUIET with the ball or WALK without it.
					changeFrame( true );

					moveFootballGoalKeeper( STATE_FOOTBALL_PLAYER_QUIETO_ABAJO, false );
					if( ballAttached==null )
						getBallFootballGoalKeeper( false );
					if( ballAttached!=null)
					{
						{
							ballAttached.keepRollingAnimation = true;
							if(team == 0){
								moveFootballPlayerBall( ballAttached, (byte)STATE_FOOTBALL_PLAYER_QUIETO_ABAJO_DERECHA, pos.x + 10, pos.y, 7 );
							}
							else{
								moveFootballPlayerBall( ballAttached, (byte)STATE_FOOTBALL_PLAYER_QUIETO_ABAJO_DERECHA, pos.x + 10, pos.y - 20, 7 );
							}

						}
					}
					if( eventAnimation==ANIMATION_END )
					{
						if( ballAttached!=null )
						{
							changeState( STATE_FOOTBALL_GOALKEEPER_QUIET );
						}
						else
							changeState( STATE_FOOTBALL_GOALKEEPER_WALK );

					}
					break;
				}
			case STATE_FOOTBALL_GOALKEEPER_FLY_LEFT:
				{
					// Mirror of FLY_RIGHT: the dive step is subtracted and a caught ball is
					// carried 10 pixels to the other side.
					changeFrame( true );

					moveFootballGoalKeeper( STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA, false );
					if( ballAttached==null )
						getBallFootballGoalKeeper( false );
					if( ballAttached!=null)
					{
						{
							ballAttached.keepRollingAnimation = true;
							if(team == 0){
								moveFootballPlayerBall( ballAttached, (byte)STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA_IZQUIERDA, pos.x - 10, pos.y, 7 );
							}
							else{
								moveFootballPlayerBall( ballAttached, (byte)STATE_FOOTBALL_PLAYER_QUIETO_ARRIBA_IZQUIERDA, pos.x - 10, pos.y -20 , 7 );
							}

						}
					}
					if( eventAnimation==ANIMATION_END )
					{
						if( ballAttached!=null )
						{
							changeState( STATE_FOOTBALL_GOALKEEPER_QUIET );
						}
						else
							changeState( STATE_FOOTBALL_GOALKEEPER_WALK );

					}
					break;
				}
			case STATE_FOOTBALL_GOALKEEPER_KICK:
				// On the first tick the controlled team's aim jumps by (40, -20) for team 0 or
				// (-40, 20) for team 1. The human then aims as in a corner, with the extra rule
				// that team 0 needs testMiddleCamp at or below 0 and team 1 at or above 0, and
				// cGame.setPositionReference receives the aim. The computer kicks on its first
				// frame change to the nearest teammate within 1000, passing -1 where other callers
				// pass their own index. At the end the keeper returns to WALK.
				cGame.shiftOfAlineacionX = 0;
				cGame.shiftOfAlineacionY = 0;
				if( iterator<10 )
				{
					iterator ++;
				}
				if( iterator==1 && team==cGame.gTeamControled)
				{
					if(team == 0){
						cGame.gPosOutsideField.x+=40;
						cGame.gPosOutsideField.y-=20;
					}
					else{
						cGame.gPosOutsideField.x-=40;
						cGame.gPosOutsideField.y+=20;
					}
				}
				if( cGame.gTeamControled==team )
				{
					if( ballAttached!=null )
					{
						timeAcum = 0;
						Point2D posTmp = new Point2D(cGame.gPosOutsideField);
						switch( code )
						{
						case 8:
						case 53:
							timeAcum = timeToNextFrame;
							cGame.playSound(Define.SND_CHUTAR,1);
							cGame.VibrationStart(500);
							throwBallInExactPosition( cGame.gPosOutsideField );
							break;
						case 49:
							cGame.gPosOutsideField.y-=10;
							break;
						case 50:
							cGame.gPosOutsideField.x+=20;
							cGame.gPosOutsideField.y-=10;
							break;
						case 51:
							cGame.gPosOutsideField.x+=20;
							break;
						case 52:
							cGame.gPosOutsideField.x-=20;
							cGame.gPosOutsideField.y-=10;
							break;
						case 54:
							cGame.gPosOutsideField.x+=20;
							cGame.gPosOutsideField.y+=10;
							break;
						case 55:
							cGame.gPosOutsideField.x-=20;
							break;
						case 56:
							cGame.gPosOutsideField.x-=20;
							cGame.gPosOutsideField.y+=10;
							break;
						case 57:
							cGame.gPosOutsideField.y+=10;
							break;
						}


						if(team == 0){
							if( cGame.gWorld.testMiddleCamp(cGame.gPosOutsideField) > 0 || cGame.gWorld.testMiddleCamp( cGame.gPosOutsideField ) > 447600||cGame.gWorld.testMiddleCamp( cGame.gPosOutsideField ) < -447600|| cGame.gWorld.testMiddleCampHorizontal( cGame.gPosOutsideField ) > 252160 || cGame.gWorld.testMiddleCampHorizontal( cGame.gPosOutsideField ) < -252160)
							{
								cGame.gPosOutsideField.setLocation( posTmp );
							}
						}else{
							if( cGame.gWorld.testMiddleCamp(cGame.gPosOutsideField) < 0 || cGame.gWorld.testMiddleCamp( cGame.gPosOutsideField ) > 447600||cGame.gWorld.testMiddleCamp( cGame.gPosOutsideField ) < -447600|| cGame.gWorld.testMiddleCampHorizontal( cGame.gPosOutsideField ) > 252160 || cGame.gWorld.testMiddleCampHorizontal( cGame.gPosOutsideField ) < -252160)
							{
								cGame.gPosOutsideField.setLocation( posTmp );
							}
						}

						cGame.setPositionReference( cGame.gPosOutsideField.x, cGame.gPosOutsideField.y );
					}
					changeFrame( true );

				}
				else
				{
					if( changeFrame( true ) )
					{
						if( ballAttached!=null )
						{
							cGame.playSound(Define.SND_CHUTAR,1);
							cGame.VibrationStart(500);
							cObject cobjetPlayerNear = null;
							cobjetPlayerNear = cGame.getNearestPlayerToPosition( (byte)-1, team, ballAttached.pos, 1000 );
							throwBallInExactPositionFootballGoalKeeper( cobjetPlayerNear.pos );
						}
					}
				}
				if( eventAnimation==ANIMATION_END )
				{
					changeState( STATE_FOOTBALL_GOALKEEPER_WALK );
				}
				break;
			case STATE_FOOTBALL_GOALKEEPER_QUIET_PENALTY:
				{
					// On the first tick the keeper moves onto its waypoint and re-syncs its exact
					// position through initFootballGoalKeeper with nulls. The human dives left
					// with 2, 49, 52 or 55 and right with 5, 51, 54 or 57. The computer dives once
					// a flying ball is in the checked sub-area, to the left when
					// gPosBallInsideTheField.x is below waypoint.x.
					changeFrame( false );
					if( iterator<10 )
						iterator ++;
					if( iterator==1 )
					{
						pos.setLocation( waypoint );
						initFootballGoalKeeper(index,team,isMachine,null,null);
					}
					if( cGame.gTeamControled==team )
					{
						switch( code )
						{
							case 2:
							case 49:
							case 52:
							case 55:
								changeState( STATE_FOOTBALL_GOALKEEPER_FLY_LEFT );
								break;
							case 5:
							case 51:
							case 54:
							case 57:
								changeState( STATE_FOOTBALL_GOALKEEPER_FLY_RIGHT );
								break;
						}
					}


					else
					{
						if(team == 0){
							if( cGame.gBall.vy0 != null && cGame.gWorld.testSubAreaPenalty( (byte)1 ) )
							{
								if( cGame.gPosBallInsideTheField.x < waypoint.x )
								{
									changeState( STATE_FOOTBALL_GOALKEEPER_FLY_LEFT );
								}
								else
								{
									changeState( STATE_FOOTBALL_GOALKEEPER_FLY_RIGHT );
								}
							}
						}else{
							if( cGame.gBall.vy0 != null && cGame.gWorld.testSubAreaPenalty( (byte)0 ) )
							{
								if( cGame.gPosBallInsideTheField.x < waypoint.x )
								{
									changeState( STATE_FOOTBALL_GOALKEEPER_FLY_LEFT );
								}
								else
								{
									changeState( STATE_FOOTBALL_GOALKEEPER_FLY_RIGHT );
								}
							}
						}
					}
				}
		}
		return output;
	}

	static void loadPalettes()
	{
		// PAL_FILE starts with a one-byte count N followed by N + 1 big-endian 32-bit offsets, and
		// palette i spans from offset i to offset i + 1. With N = 2 and offsets 13, 113 and 213,
		// both palettes are 100 bytes. Errors are logged with the index reached and leave the
		// arrays filled only up to that point.
		int i = 0;
        try
        {
	        InputStream vRscInput 	= Copaamerica.ms_vDisplay.getClass().getResourceAsStream( PAL_FILE );

			// Read the num. of pals.
			ms_iNumPalettes 	= (byte)vRscInput.read();
			ms_iPalStart 		= new int[ms_iNumPalettes+1];
			ms_iPalSize 		= new int[ms_iNumPalettes];
			for( i = 0; i < (ms_iNumPalettes+1); i++ )
			{
				ms_iPalStart[i] = vRscInput.read() << 24;
				ms_iPalStart[i] += vRscInput.read() << 16;
				ms_iPalStart[i] += vRscInput.read() << 8;
				ms_iPalStart[i] += vRscInput.read();
				if( i>0 )
				{
					ms_iPalSize[i-1] = ms_iPalStart[i] - ms_iPalStart[i-1];
				}
			}
			vRscInput.close();
        }
        catch( Exception e )
        {
            System.out.println( "InitSprite() - ERROR leyendo info. de paletas empaquetadas (Pal."+i+") Excpt:"+e.getMessage()+"("+e.toString()+")" );
        }
	}

	static void loadPaletteImage( int _iImageID, int _iPaletteID, int sizeImage, String imgPath )
    {
        InputStream				vPalStream 			= null;
        InputStream				vGfxStream 			= null;
        String ActualFile = imgPath;

        // This one path is opened from a different asset location; every other path is used as
        // given.
        if("/im12.png".equals(ActualFile)){
        	ActualFile = "drawable/im12.png";
        }

        try{
        	// Opening and closing the asset once only logs a failure, and loading goes on.
        	ActivityMain.ms_AssetManager.open(ActualFile).close();
        }catch(Exception e){
        	System.err.println("No carga");
        }

        int iBytesRead = 0;	//number of bytes that have been read so far.

        // The shared buffer is reused when its size matches and reallocated otherwise, so
        // sizeImage must be the exact file size.
        if( ms_iBuildPalGfxBuffer==null || ms_iBuildPalGfxBuffer.length!=sizeImage )
        	ms_iBuildPalGfxBuffer = new byte[sizeImage]; // Buffer to load original gfx into memory

        try
        {
            // Read gfx original into buffer
        	vGfxStream = ActivityMain.ms_AssetManager.open(ActualFile);
			// A single read can return fewer bytes than asked, so reading repeats until sizeImage
			// bytes are in the buffer.
			while( iBytesRead<sizeImage )
			{
				iBytesRead += vGfxStream.read( ms_iBuildPalGfxBuffer, iBytesRead, (sizeImage-iBytesRead) );
			}
			vGfxStream.close();
			// Look for the palette chunk
			ms_iBuildPalettePos = 0;
			// Only the first 100 bytes are searched for PLTE. On success, ms_iChunkSearchIndex
			// points at the two low bytes of the chunk length, which give the palette data size.
			ms_iBuildPalettePos = SearchPNGChunk( ms_iBuildPalGfxBuffer, CHNK_PLTE, ms_iBuildPalettePos, 100 );
			if( ms_iBuildPalettePos==-1 )
			{
				System.out.println( "BuildPalGfx(): Error analizando gr\u00c3\u00a1fico (buscando chunk PLTE)" );
				return;
			}
			else
			{
				System.out.println( "BuildPalGfx(): Gr\u00c3\u00a1fico analizado OK" );
				// Calculate the size of the palette - found in the chunk length field
				ms_iBuildPaletteSize = ( ((char)ms_iChunkSearchBuffer[ms_iChunkSearchIndex]&0xff)<<8 ) + ( (char)ms_iChunkSearchBuffer[(ms_iChunkSearchIndex+1)%6]&0xff );
			}
    	}
    	catch( Exception e )
        {
    		System.out.println( "BuildPalGfx(): Error cargando imagen en buffer. Excpt:"+e.getMessage()+"("+e.toString()+")" );
    		return;
        }

    	// Use the desired palette for this image
    	if( (ms_iPalSize[_iPaletteID]-4) != ms_iBuildPaletteSize )
    	{
    		// The original graphic uses a palette size different from the recently extracted one - ERROR
    		System.out.println( "BuildPalGfx(): Paleta incorrecta ( tama\u00c3\u00b1o err\u00c3\u00b3neo, original:"+ms_iBuildPaletteSize+", paleta:"+(ms_iPalSize[_iPaletteID]-8)+" )" );
    	}
        else
        {
        	try
        	{
        		// Extract the desired palette data from the palette resource
        		vPalStream = Copaamerica.ms_vDisplay.getClass().getResourceAsStream( PAL_FILE );
    			vPalStream.skip( ms_iPalStart[_iPaletteID] );
	    		vPalStream.read( ms_iBuildPalGfxBuffer, ms_iBuildPalettePos, ms_iPalSize[_iPaletteID] );
	    		vPalStream.close();
        	}
	    	catch( Exception e )
	    	{
				try
				{
					vPalStream.close();
				}
				catch( Exception e1 ){}
				return;
			}
			// Build the new Image - with its palette
        	try
        	{
	        	cGame.gImages[_iImageID] = Image.createImage( ms_iBuildPalGfxBuffer, 0, sizeImage );
	        	System.gc();
        	}
        	catch( Exception e ){
        		System.out.println( "BuildPalGfx(): Error creando imagen. Excpt:"+e.getMessage()+"("+e.toString()+")" );
        	}
        }
	}

    static int SearchPNGChunk( byte[] _iBuffer, byte[] _iChunkString, int _iStartPos, int _iMaxBlock )
    {
    	// Returns -1 when the chunk type is not found within the scanned range.
    	int iChunkDataStart = -1; // -1 means chunk not found, zero or positive means found at that position


		for( int i=0; i<6 ; ms_iChunkSearchBuffer[i++] = 0)
			;
		ms_iChunkSearchIndex = 0;
		// Scans at most _iMaxBlock bytes from _iStartPos, pushing each into the ring. After each
		// push, positions index + 2 to index + 5 hold the four newest bytes, which are compared
		// with the chunk type. A match returns the offset just after the type, where the chunk
		// data starts: in a PNG whose PLTE follows IHDR, the type sits at offsets 37 to 40 and the
		// result is 41.
		for( int i=_iStartPos; (iChunkDataStart==-1)&&(i<(_iStartPos+_iMaxBlock)); i++ )
		{
			ms_iChunkSearchBuffer[ms_iChunkSearchIndex] = _iBuffer[i];
			ms_iChunkSearchIndex = (ms_iChunkSearchIndex+1)%6;
			int j;
			for( j=0; j<4; j++ )
			{
				if( ms_iChunkSearchBuffer[(ms_iChunkSearchIndex+2+j)%6] != _iChunkString[j] )
					break;
       		}
       		if( j==4 )
       			iChunkDataStart = i + 1;
		}
		return iChunkDataStart;
	}

}
