/*
 * Holds one football pitch loaded from a binary resource and answers geometry questions about it,
 * alongside the static selection screens for weather, stadium and team. The constructor needs
 * cGame.gImages already loaded for the advert images. After it, init reads collision and render
 * cell matrices, pitch lines, circles and formation points into parallel arrays that every later
 * query indexes. Collision and area tests turn world points into cells or into signed linear forms
 * compared with the LINE_* thresholds. testArea and testAreaPenalty(byte) read sideChamp, which
 * render refreshes, so render must have run first. The selection screens share cGame.giIterator
 * and giSelection: iterator 1 marks the first call, confirming returns the selection, and every
 * other path returns -1.
 */
package com.renrolia.footballchampionship;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

class cWorld
{
	/**
	 * Position types index the first dimension of myAlineacion and are the positionType argument
	 * of getPositionInField; a call with PORTERO_SUR reads entry 12, so the resource then needs
	 * thirteen formations.
	 */
	public static final byte VESTIDORES = 0;
	public static final byte CENTRO_CAMPO = 1;
	public static final byte SAQUE_INICIAL_ATAQUE_NORTE = 2;
	public static final byte SAQUE_INICIAL_DEFENSA_NORTE = 3;
	public static final byte ALINEACION_4_3_3 = 4;
	public static final byte ALINEACION_3_4_3 = 5;
	public static final byte ALINEACION_3_3_4 = 6;
	public static final byte ALINEACION_2_4_4 = 7;
	public static final byte ALINEACION_4_4_2 = 8;

	public static final byte SAQUE_INICIAL_ATAQUE_SUR = 9;
	public static final byte SAQUE_INICIAL_DEFENSA_SUR = 10;

	public static final byte PORTERO_NORTE = 11;
	public static final byte PORTERO_SUR = 12;

	public static final int RANGO_PORTERIA = 160*27;
	/**
	 * The LINE_* values are not pixel distances: the HEIGHT ones are compared with testMiddleCamp
	 * results and the WIDTH ones with testMiddleCampHorizontal results. Since 382720 > 310400 >
	 * 284800, a value past the sub-area side threshold is also past the penalty and area ones,
	 * while the WIDTH bands widen from 48000 to 145920 to 152960.
	 */
	public static final int LINE_SUBPENALTY_GOALKEEPER_WIDTH =48000;  //height and width of sub-area near goalkeeper. Ball inside this area could be jumped by goalkeeper
	public static final int LINE_SUBPENALTY_GOALKEEPER_HEIGHT =382720;  //height and width of sub-area near goalkeeper. Ball inside this area could be jumped by goalkeeper
	public static final int LINE_PENALTY_GOALKEEPER_WIDTH =145920;  //height and width of penalty area near goalkeeper
	public static final int LINE_PENALTY_GOALKEEPER_HEIGHT =310400; //height and width of penalty area near goalkeeper

	public static final int LINE_AREA_GOALKEEPER_WIDTH = 152960;  //height and width of area near goalkeeper
	public static final int LINE_AREA_GOALKEEPER_HEIGHT =284800;  //height and width of area near goalkeeper

	/**
	 * Cell codes stored in cMatrix. Code 1 blocks its whole cell, codes 2 to 7 block only the part
	 * of the cell on one side of a diagonal, which collision() settles with testColisionDiagonal,
	 * and code 0 is free.
	 */
	public static final byte COLISION_TYPE_EMPTY = 0;
	public static final byte COLISION_TYPE_1 = 1;
	public static final byte COLISION_TYPE_2 = 2;
	public static final byte COLISION_TYPE_3 = 3;
	public static final byte COLISION_TYPE_4 = 4;
	public static final byte COLISION_TYPE_5 = 5;
	public static final byte COLISION_TYPE_GOAL1 = 6;
	public static final byte COLISION_TYPE_GOAL2 = 7;


	public static final int FRONTIER_FUERA_FONDO = 447600;
	public static final int FRONTIER_FUERA_BANDA = 252160;



	/**
	 * Indexes into the myCircles arrays; readWorld takes the centres of circles 1, 2 and 6, so
	 * every pitch resource needs at least seven circles.
	 */
	public static final byte PENALTY_CIRCLE_SOUTH = 2;
	public static final byte PENALTY_CIRCLE_NORTH = 6;

	public static final byte CORNER_EAST_FIELD_NORTH=8;
	public static final byte CORNER_EAST_FIELD_SOUTH=4;
	public static final byte CORNER_WEST_FIELD_NORTH=9;
	public static final byte CORNER_WEST_FIELD_SOUTH=5;
	public static final byte NUMBER_OF_LINES_PER_FIELD=6;
	public static final byte NUMBER_OF_CIRCLES_PER_FIELD=4;
	public static final byte INDEX_LINE_MIDDLE_FIELD=4;
	public static final byte NUMBER_OF_LINES_PER_PORTERIA_SOUTH=11;
	public static final byte NUMBER_OF_LINES_PER_PORTERIA_NORTH=11;

	public static final byte INDEX_LINES_PORTERIA_NORTH=28;
	public static final byte INDEX_LINES_PORTERIA_SOUTH=17;

	public static final byte INITIAL_CIRCLE_GAME=1;

	/**
	 * Values for the type argument of getContentCell and setContentCell: 0 selects cMatrix, any
	 * other value rMatrix.
	 */
	public static final int COLLISION_MATRIX = 0;
	public static final int RENDER_MATRIX = 1;

	/**
	 * Written by testArea: 1 when the local-team side test passes, 2 for the visitor side, and it
	 * keeps its last value when neither passes. Static, so shared by every cWorld.
	 */
	public static int zoneGoal = 0;


	/**
	 * Set to true by render when a goal collision cell (GOAL1 for north, GOAL2 for south) lies in
	 * the scanned tile window; renderPorterias draws a goal image only while its flag is true.
	 * Only render writes them.
	 */
	boolean flagLinePorteriaNorth = false;
	boolean flagLinePorteriaSouth = false;
	boolean arrayview = false;

	/**
	 * Chosen weather and stadium indexes, -1 when none; the selection screens use them to seed
	 * giSelection on their first call.
	 */
	static byte gSelectedWeather;
	static byte gSelectedStadium;

	/**
	 * Fixed world positions of the goal images, set only in the constructor and turned into screen
	 * points by renderPorterias.
	 */
	Point2D porteriaSouth;
	Point2D porteriaNorth;

	/**
	 * Line data lives in parallel arrays indexed by line number z; readWorld sizes all seven to
	 * the count in the resource, and render reads indexes 0 to 16, so at least 17 lines are
	 * needed.
	 */
	public short[] myLines_xExtreme1; //x and y where line starts
	public short[] myLines_yExtreme1;
	public short[] myLines_xExtreme2; //x and y where line ends
	public short[] myLines_yExtreme2;
	/**
	 * Holds half the value stored in the resource; myLines_insideRange adds half a screen to it.
	 */
	public short[] myLines_detectionRange; //max range that line can be touched
	public short[] myLines_x; //Center X of line (extreme1 and extreme2)
	public short[] myLines_y; //Center Y of line (extreme1 and extreme2)

	/**
	 * Circle data in parallel arrays indexed by circle number; the extreme2 pair is a width and
	 * height, not an end point. render reads indexes 0 to 9, so at least ten circles are needed.
	 */
	public short[] myCircles_xExtreme1; //x and y of circle origin
	public short[] myCircles_yExtreme1;
	public short[] myCircles_xExtreme2; //width and height of circle
	public short[] myCircles_yExtreme2;
	public short[] myCircles_iniAngle; //angle where painting starts
	public short[] myCircles_endAngle; //arc angle painted
	/**
	 * 1 means myCircles_render fills the arc with fillArc, any other value draws an outline with
	 * drawArc.
	 */
	public short[] myCircles_isFilled;
	public short[] myCircles_detectionRange; //max range that circle can be touched
	public short[] myCircles_x; //Center X of circle
	public short[] myCircles_y; //Center Y of circle

	//objects alineaciones
	short[][][] myAlineacion;
	/**
	 * Centres of circles 1, 2 and 6, captured once by readWorld; later size changes made by
	 * myCircles_render do not move them.
	 */
	Point2D circleNorthField, circleSouthField;
	Point2D circleCenterField;


	//cell content. e.g. borde, linea, ...
	byte[][] cMatrix;
	/**
	 * Both matrices are indexed [column][row] in cells and sized iMatrixWidth by iMatrixHeight:
	 * cMatrix holds the COLISION_TYPE codes, rMatrix the tile choice used by render.
	 */
	byte[][] rMatrix;

	/**
	 * Read as ints but stored as bytes, so matrix dimensions and block sizes keep only their low
	 * eight bits as a signed value, and values from 128 to 255 become negative.
	 */
	byte iMatrixWidth, iMatrixHeight;
	byte iWidthBlock, iHeightBlock;
	/**
	 * The low frontiers are fixed at 160 and 240, half of the 320 by 480 drawing area; the high
	 * ones are the world size minus those, cast to short.
	 */
	int iFrontierYLow, iFrontierYHigh, iFrontierXLow, iFrontierXHigh;

	byte idMapTiles;
	byte idMapTilesWeather;

	/**
	 * One row per entry of Define.PUBLICITY_COORDINATES: image id, x, y and, for ids other than
	 * -1, the image centre. Static, so each new cWorld replaces it for all.
	 */
	static short[][] myPublicidad;

	/**
	 * Only sets image ids, goal positions and advert rows; the pitch arrays stay null until init
	 * runs. Every advert id other than -1 must already have an image in cGame.gImages, because the
	 * centre is taken from its width and height.
	 */
	cWorld(int pidMapTiles, int pidMapTilesWeather)
	{
		idMapTiles = (byte)pidMapTiles;
		idMapTilesWeather = (byte)pidMapTilesWeather;

		porteriaSouth = new Point2D(199,442);
		porteriaNorth = new Point2D(955,62);

		myPublicidad = new short[ Define.PUBLICITY_COORDINATES.length ][5];

		for (int i = 0; i < Define.PUBLICITY_COORDINATES.length; i++) {
			myPublicidad[i][0] = Define.PUBLICITY_COORDINATES[i][0]; //ID
			myPublicidad[i][1] = Define.PUBLICITY_COORDINATES[i][1]; //X
			myPublicidad[i][2] = Define.PUBLICITY_COORDINATES[i][2]; //Y
			if (myPublicidad[i][0] != -1) {
				// Centre is the top-left plus half the image size: an id at (100, 50) with a 64 by
				// 32 image gets centre (132, 66), the point render measures camera distance from.
				myPublicidad[i][3] = (short) ( myPublicidad[i][1] + cGame.gImages[ myPublicidad[i][0] ].getWidth()/2 ); //CENTER X
				myPublicidad[i][4] = (short) ( myPublicidad[i][2] + cGame.gImages[ myPublicidad[i][0] ].getHeight()/2 ); //CENTER Y
			}
		}

	}


	/**
	 * Drops every array and point so they can be reclaimed. porteriaSouth, porteriaNorth and
	 * myPublicidad are filled only by the constructor, so init alone does not refill them, and
	 * render and renderPorterias read them.
	 */
	void free()
	{
		cMatrix = null;
		rMatrix = null;

		myLines_xExtreme1 = null;
		myLines_yExtreme1 = null;
		myLines_xExtreme2 = null;
		myLines_yExtreme2 = null;
		myLines_detectionRange = null;
		myLines_x = null;
		myLines_y = null;

		myCircles_xExtreme1 = null;
		myCircles_yExtreme1 = null;
		myCircles_xExtreme2 = null;
		myCircles_yExtreme2 = null;
		myCircles_iniAngle = null;
		myCircles_endAngle = null;
		myCircles_isFilled = null;
		myCircles_detectionRange = null;
		myCircles_x = null;
		myCircles_y = null;


		//objects alineaciones
		myAlineacion=null;
		circleNorthField=null;
		circleSouthField=null;
		circleCenterField=null;

		porteriaSouth=null;
		porteriaNorth=null;
		myPublicidad=null;
	}






	/**
	 * Reads the whole pitch from a classpath resource through readWorld, which must run before any
	 * cell, collision or render call, since those read the arrays it builds.
	 */
	public void init (String file) throws IOException
    {
        // load the header
        InputStream is = getClass().getResourceAsStream(file);
        readWorld(is, true);
        is.close();
    }




	/**
	 * Reads the resource in one fixed order: name block, four header ints, the interleaved cell
	 * matrices, lines, circles, then formations. Each section's size comes from the stream itself,
	 * so the writer of these resources must keep this order and these field widths.
	 */
	void readWorld (InputStream is, boolean isBlock) throws IOException
    {
        String fileTileImages="";
       	//lee la cadena
       	int lengthFileTileImages = (is.read() & 0xff);
       	int i;

       	// The first byte, 0 to 255, is the length of a tile image name. When it is non-zero an int
       	// precedes the name, and each name character is a single byte. The name is kept only in a
       	// local variable.
       	if (lengthFileTileImages > 0) {
       		// value preceding the file name, not used
       		cGame.readInt(is);
       		for (i = 0; i < lengthFileTileImages; i++) {
       			char c = (char) (is.read() & 0xff);
       			fileTileImages = fileTileImages + c;
       		}
       	}

       	// Header: matrix width and height in cells, then block width and height in world units,
       	// each truncated to a byte.
       	iMatrixWidth = ( (byte) cGame.readInt(is));
    	iMatrixHeight = ( (byte) cGame.readInt(is));
		iWidthBlock = ( (byte) cGame.readInt(is) );
		iHeightBlock = ( (byte) cGame.readInt(is) );
		// Example: 20 cells of 64 units give a world width of 1280, so iFrontierXHigh is 1280 -
		// 160 = 1120.
		iFrontierXLow = 160;
		iFrontierYLow = 240;
		iFrontierXHigh = (short) (iMatrixWidth*iWidthBlock - iFrontierXLow);
		iFrontierYHigh = (short) (iMatrixHeight*iHeightBlock - iFrontierYLow);

		// Both matrices are created anew on each read, so a second readWorld replaces the previous
		// pitch.
		cMatrix = new byte[iMatrixWidth][iMatrixHeight];
		rMatrix = new byte[iMatrixWidth][iMatrixHeight];

        // Cells are read column by column, with the outer loop over x. Each cell's collision byte
        // and render byte sit next to each other in the stream, so a 3 by 2 matrix takes 12 bytes.
        for (i = 0; i < iMatrixWidth; i++)
        {

            for (int j = 0; j < iMatrixHeight; j++)
            {
                cMatrix[i][j] = (byte) (is.read() & 0xff);
                rMatrix[i][j] = (byte) (is.read() & 0xff);
            }
        }

        int numberOfLines;
        numberOfLines= cGame.readInt(is);
        myLines_xExtreme1 = new short[numberOfLines];
        myLines_yExtreme1 = new short[numberOfLines];
        myLines_xExtreme2 = new short[numberOfLines];
        myLines_yExtreme2 = new short[numberOfLines];
        myLines_detectionRange = new short[numberOfLines];
        myLines_x = new short[numberOfLines];
        myLines_y = new short[numberOfLines];

		for (int z = 0; z < numberOfLines; z++) {
			myLines_xExtreme1[z] = (short) (cGame.readShort(is));
			myLines_yExtreme1[z] = (short) (cGame.readShort(is));
			myLines_xExtreme2[z] = (short) (cGame.readShort(is));
			myLines_yExtreme2[z] = (short) (cGame.readShort(is));

			// The stored range is halved here: a stored 40 becomes 20.
			myLines_detectionRange[z] = (short) (cGame.readShort(is) / 2);

			// Centre of the segment: a line from (10, 20) to (30, 60) gets centre (20, 40). The
			// integer division rounds toward zero.
			myLines_x[z] = (short) ((myLines_xExtreme1[z] + myLines_xExtreme2[z]) / 2);
			myLines_y[z] = (short) ((myLines_yExtreme1[z] + myLines_yExtreme2[z]) / 2);
		}


        int numberOfCircles;
        numberOfCircles = cGame.readInt(is);
        myCircles_xExtreme1 = new short[numberOfCircles];
        myCircles_yExtreme1 = new short[numberOfCircles];
        myCircles_xExtreme2 = new short[numberOfCircles];
        myCircles_yExtreme2 = new short[numberOfCircles];
        myCircles_iniAngle = new short[numberOfCircles];
        myCircles_endAngle = new short[numberOfCircles];
        myCircles_isFilled = new short[numberOfCircles];
        myCircles_detectionRange = new short[numberOfCircles];
        myCircles_x = new short[numberOfCircles];
        myCircles_y = new short[numberOfCircles];


        for (int z = 0; z < numberOfCircles; z++) {
        	myCircles_xExtreme1[z] = (short) (cGame.readShort (is));
        	myCircles_yExtreme1[z] = (short) (cGame.readShort (is));
        	myCircles_xExtreme2[z] = (short) (cGame.readShort (is));
        	myCircles_yExtreme2[z] = (short) (cGame.readShort (is));
        	myCircles_iniAngle[z] = (short) (cGame.readShort (is));
        	myCircles_endAngle[z] = (short) (cGame.readShort (is));
        	myCircles_isFilled[z] = (short) (cGame.readShort (is));

			// Unlike lines, the centre is the origin plus half the size: origin (100, 200) with
			// size 60 by 40 gives (130, 220).
			myCircles_x[z] = (short) (myCircles_xExtreme1[z] + (myCircles_xExtreme2[z])/2);
			myCircles_y[z] = (short) (myCircles_yExtreme1[z] + (myCircles_yExtreme2[z])/2);
			// The range is half of the larger absolute size: 60 by 40 gives 30, so
			// myCircles_insideRange treats the circle as a square of that half-width.
			myCircles_detectionRange[z] = (short) (Math.abs(myCircles_xExtreme2[z])>Math.abs(myCircles_yExtreme2[z])?Math.abs((myCircles_xExtreme2[z])/2):Math.abs(myCircles_yExtreme2[z]/2));
		}

        // Centres are copied after all circles are read; fewer than seven circles raises
        // ArrayIndexOutOfBoundsException here.
        circleCenterField = new Point2D(myCircles_x[INITIAL_CIRCLE_GAME],myCircles_y[INITIAL_CIRCLE_GAME]);
        circleSouthField = new Point2D(myCircles_x[PENALTY_CIRCLE_SOUTH],myCircles_y[PENALTY_CIRCLE_SOUTH]);
        circleNorthField = new Point2D(myCircles_x[PENALTY_CIRCLE_NORTH],myCircles_y[PENALTY_CIRCLE_NORTH]);


        // Formations: an int count, then for each one an int point count and that many x, y short
        // pairs. Sizes can differ per formation, and getPositionInField indexes them directly.
        int numberOfAlineaciones = cGame.readInt(is);
		myAlineacion = new short[ numberOfAlineaciones ][][];
        for (int z = 0; z < numberOfAlineaciones; z++) {
        	int numberOfPointsAlineacion = cGame.readInt(is);
        	myAlineacion[z] = new short[ numberOfPointsAlineacion ][2];
        	for (int y = 0; y < numberOfPointsAlineacion; y++) {
        		myAlineacion[z][y][0] = (short) (cGame.readShort (is));
        		myAlineacion[z][y][1] = (short) (cGame.readShort (is));
        	}
        }

    }


	/**
	 * Looks up the world point where player indexPlayer of a team stands in a given situation;
	 * team 0 is local and any other value is the visitor. Each call returns a new Point2D, or null
	 * for a positionType outside the cases.
	 */
	Point2D getPositionInField(int team, int positionType, int indexPlayer){
		//team -> 0 local , 1 visitor;
		//positionType -> alineacion, saque de banda ataque, saque banda defensa, Centro Campo, ...;
		Point2D output=null;
		if (team==0){

			switch (positionType){
				case VESTIDORES:
					// Changing room: all local players start from point 0 and each one steps back
					// a quarter block in x and y. With 32 by 32 blocks, player 3 stands 24 units
					// left of and 24 above that point.
					output = new Point2D(myAlineacion[positionType][0][0]-(iWidthBlock>>2)*indexPlayer,myAlineacion[positionType][0][1]-(iHeightBlock>>2)*indexPlayer);
					break;
				case CENTRO_CAMPO:
					output = new Point2D(myAlineacion[positionType][0][0],myAlineacion[positionType][0][1]);
					break;
				case SAQUE_INICIAL_ATAQUE_NORTE:
				case SAQUE_INICIAL_DEFENSA_NORTE:
				case SAQUE_INICIAL_ATAQUE_SUR:
				case SAQUE_INICIAL_DEFENSA_SUR:
					output = new Point2D(myAlineacion[positionType][indexPlayer][0],myAlineacion[positionType][indexPlayer][1]);
					break;
				case ALINEACION_4_3_3:
					// Local formations use the stored point shifted by a sixth of a block, x minus
					// and y plus; with 48 by 48 blocks that is (-8, +8).
					output = new Point2D(myAlineacion[positionType][indexPlayer][0]-iWidthBlock/6,myAlineacion[positionType][indexPlayer][1]+iHeightBlock/6);
					break;
				case ALINEACION_3_4_3:
					output = new Point2D(myAlineacion[positionType][indexPlayer][0]-iWidthBlock/6,myAlineacion[positionType][indexPlayer][1]+iHeightBlock/6);
					break;
				case ALINEACION_3_3_4:
					output = new Point2D(myAlineacion[positionType][indexPlayer][0]-iWidthBlock/6,myAlineacion[positionType][indexPlayer][1]+iHeightBlock/6);
					break;
				case ALINEACION_2_4_4:
					output = new Point2D(myAlineacion[positionType][indexPlayer][0]-iWidthBlock/6,myAlineacion[positionType][indexPlayer][1]+iHeightBlock/6);
					break;
				case ALINEACION_4_4_2:
					output = new Point2D(myAlineacion[positionType][indexPlayer][0]-iWidthBlock/6,myAlineacion[positionType][indexPlayer][1]+iHeightBlock/6);
					break;
				case PORTERO_NORTE:
				case PORTERO_SUR:
					output = new Point2D(myAlineacion[positionType][0][0],myAlineacion[positionType][0][1]);
					break;
			}
		}else{

			switch (positionType){
				case VESTIDORES:
					output = new Point2D(myAlineacion[positionType][1][0]-(iWidthBlock>>2)*indexPlayer,myAlineacion[positionType][1][1]-(iHeightBlock>>2)*indexPlayer);
					break;
				case CENTRO_CAMPO:
					output = new Point2D(myAlineacion[positionType][1][0],myAlineacion[positionType][1][1]);
					break;
				// Kick-off positions are the same for both teams and indexed directly by player.
				case SAQUE_INICIAL_ATAQUE_NORTE:
				case SAQUE_INICIAL_DEFENSA_NORTE:
				case SAQUE_INICIAL_ATAQUE_SUR:
				case SAQUE_INICIAL_DEFENSA_SUR:
					output = new Point2D(myAlineacion[positionType][indexPlayer][0],myAlineacion[positionType][indexPlayer][1]);
					break;
				// the visitor team uses a mirrored alignment, players taken in reverse order
				case ALINEACION_4_3_3:
					// 10-(indexPlayer+1) equals 9-indexPlayer, so player 0 takes point 9 and
					// player 9 takes point 0, with the opposite sixth-of-block shift. 4_3_3 and
					// 3_3_4 read each other's points, as do 2_4_4 and 4_4_2, while 3_4_3 reads its
					// own. Only indexPlayer 0 to 9 stays within a ten-point formation.
					output = new Point2D(myAlineacion[ALINEACION_3_3_4][10-(indexPlayer+1)][0]+iWidthBlock/6,myAlineacion[ALINEACION_3_3_4][10-(indexPlayer+1)][1]-iHeightBlock/6);
					break;
				case ALINEACION_3_4_3:
					output = new Point2D(myAlineacion[ALINEACION_3_4_3][10-(indexPlayer+1)][0]+iWidthBlock/6,myAlineacion[ALINEACION_3_4_3][10-(indexPlayer+1)][1]-iHeightBlock/6);
					break;
				case ALINEACION_3_3_4:
					output = new Point2D(myAlineacion[ALINEACION_4_3_3][10-(indexPlayer+1)][0]+iWidthBlock/6,myAlineacion[ALINEACION_4_3_3][10-(indexPlayer+1)][1]-iHeightBlock/6);
					break;
				case ALINEACION_2_4_4:
					output = new Point2D(myAlineacion[ALINEACION_4_4_2][10-(indexPlayer+1)][0]+iWidthBlock/6,myAlineacion[ALINEACION_4_4_2][10-(indexPlayer+1)][1]-iHeightBlock/6);
					break;
				case ALINEACION_4_4_2:
					output = new Point2D(myAlineacion[ALINEACION_2_4_4][10-(indexPlayer+1)][0]+iWidthBlock/6,myAlineacion[ALINEACION_2_4_4][10-(indexPlayer+1)][1]-iHeightBlock/6);
					break;
				case PORTERO_NORTE:
				case PORTERO_SUR:
					output = new Point2D(myAlineacion[positionType][0][0],myAlineacion[positionType][0][1]);
					break;
			}

		}

		return output;
	}

	/**
	 * True only for cell coordinates from 0 to iMatrixWidth-1 and from 0 to iMatrixHeight-1.
	 */
	boolean isCellCorrect (Point2D pos)
	{
		return (pos.x < 0 || pos.x >= iMatrixWidth || pos.y < 0 || pos.y >= iMatrixHeight) ? false : true;
	}

	/**
	 * World to cell by integer division. Java division truncates toward zero, so with 64-wide
	 * blocks every x from -63 to 63 maps to column 0.
	 */
	Point2D getPositionCell (Point2D pos)
	{
		return new Point2D(pos.x / iWidthBlock, pos.y / iHeightBlock);
	}

	Point2D getPositionCell (int x, int y)
	{
		return new Point2D(x / iWidthBlock, y / iHeightBlock);
	}


	/**
	 * Outside the matrix the answer is 1, which collision() reports as a full collision; type 0
	 * reads cMatrix, anything else reads rMatrix.
	 */
	byte getContentCell (Point2D pos, int type)
	{

		if ( (pos.x < 0) || (pos.y < 0) || (pos.x >= iMatrixWidth) || (pos.y >= iMatrixHeight)) {
			return (byte)1;
		}
		return (type == 0 )?cMatrix[pos.x][pos.y]:rMatrix[pos.x][pos.y];
	}


	byte getContentCell (int x, int y, int type)
	{

		if ( (x < 0) || (y < 0) || (x >= iMatrixWidth) || (y >= iMatrixHeight)) {
			return (byte)1;
		}
		return (type == 0 )?cMatrix[x][y]:rMatrix[x][y];
	}

	/**
	 * Writes to cells outside the matrix are silently dropped.
	 */
	void setContentCell (Point2D pos, byte value, int type)
	{
		if(!isCellCorrect(pos))return;
		if (type == 0) {
			cMatrix[pos.x][pos.y] = value;
		}else{
			rMatrix[pos.x][pos.y] = value;
		}

	}

	/**
	 * Returns 0 for no hit and 1 for a solid or unknown cell, including positions outside the
	 * matrix. For codes 2 to 7 it returns the code itself when the point lies on the hit side of
	 * that code's diagonal.
	 */
	int collision (int x, int y)
	{

		Point2D cellColided = getPositionCell(x,y);
		int contentCell = getContentCell (cellColided,COLLISION_MATRIX)  ;
		switch (contentCell) {

		case COLISION_TYPE_1:
			contentCell = 1;
			break;
		case COLISION_TYPE_2:
			// Reuses the cell point for coordinates inside the cell, with y flipped so it grows
			// upward. With 64 by 64 blocks, world (70, 10) lies in cell (1, 0) and becomes (6,
			// 54).
			cellColided.setLocation(x - cellColided.x*iWidthBlock, iHeightBlock - (y - cellColided.y*iHeightBlock));
			if (testColisionDiagonal(315,cellColided)) contentCell = 2;
			else contentCell =0;
			break;
		case COLISION_TYPE_3:
		case COLISION_TYPE_GOAL1:
			cellColided.setLocation(x - cellColided.x*iWidthBlock, iHeightBlock - (y - cellColided.y*iHeightBlock));
			// GOAL1 shares the 225-degree test with code 3, and the cell's own code, 3 or 6, is
			// kept on a hit, so the two stay distinguishable in the result.
			if (!testColisionDiagonal(225,cellColided)) contentCell =0;
			break;
		case COLISION_TYPE_4:
		case COLISION_TYPE_GOAL2:
			cellColided.setLocation(x - cellColided.x*iWidthBlock, iHeightBlock - (y - cellColided.y*iHeightBlock));
			if (!testColisionDiagonal(45,cellColided)) contentCell =0;
			break;
		case COLISION_TYPE_5:
			cellColided.setLocation(x - cellColided.x*iWidthBlock, iHeightBlock - (y - cellColided.y*iHeightBlock));
			if (testColisionDiagonal(135,cellColided)) contentCell = 5;
			else contentCell =0;
			break;
		case COLISION_TYPE_EMPTY:
			break;
		// Any code outside 0 to 7 counts as solid.
		default:
			contentCell = 1;

		}

		return contentCell;
	}

	/**
	 * True when the controlled player is in the area of team pteam's goal. For team 0 sideChamp,
	 * taken from render, must exceed 284800; for any other team it must be below -284800. In both
	 * cases the player's testMiddleCampHorizontal value must lie strictly between -152960 and
	 * 152960.
	 */
	boolean testArea (byte pteam)
	{
		boolean outputFlag = false;
		if (pteam == 0) {
			if (sideChamp>(LINE_AREA_GOALKEEPER_HEIGHT)) {
				// zoneGoal is set as soon as the side test passes, even when the horizontal test
				// then fails.
				zoneGoal = 1;

				int distFromMiddleHorizontal;

				distFromMiddleHorizontal = testMiddleCampHorizontal( cGame.gPlayerControled.pos );

				if ( (distFromMiddleHorizontal < LINE_AREA_GOALKEEPER_WIDTH) && (distFromMiddleHorizontal > -LINE_AREA_GOALKEEPER_WIDTH) ) {
					outputFlag = true;
				}


			}
		}else{ //visitor team
			if (sideChamp<(-LINE_AREA_GOALKEEPER_HEIGHT)){
				int distFromMiddleHorizontal;
				zoneGoal = 2;

				distFromMiddleHorizontal = testMiddleCampHorizontal( cGame.gPlayerControled.pos );

				if ( (distFromMiddleHorizontal < LINE_AREA_GOALKEEPER_WIDTH) && (distFromMiddleHorizontal > -LINE_AREA_GOALKEEPER_WIDTH) ) {
					outputFlag = true;
				}

			}
		}
		return outputFlag;
	}

	/**
	 * Same shape as testArea with the penalty thresholds, 310400 and 145920, but it leaves
	 * zoneGoal alone and still relies on sideChamp from render.
	 */
	boolean testAreaPenalty (byte pteam)
	{
		boolean outputFlag = false;
		if (pteam == 0) {
			if (sideChamp > LINE_PENALTY_GOALKEEPER_HEIGHT) {

				int distFromMiddleHorizontal;

				distFromMiddleHorizontal = testMiddleCampHorizontal( cGame.gPlayerControled.pos );

				if ( (distFromMiddleHorizontal < LINE_PENALTY_GOALKEEPER_WIDTH) && (distFromMiddleHorizontal > -LINE_PENALTY_GOALKEEPER_WIDTH) ) {
					outputFlag = true;
				}


			}
		}else{ //visitor team
			if (sideChamp < -LINE_PENALTY_GOALKEEPER_HEIGHT) {
				int distFromMiddleHorizontal;

				distFromMiddleHorizontal = testMiddleCampHorizontal( cGame.gPlayerControled.pos );

				if ( (distFromMiddleHorizontal < LINE_PENALTY_GOALKEEPER_WIDTH) && (distFromMiddleHorizontal > -LINE_PENALTY_GOALKEEPER_WIDTH) ) {
					outputFlag = true;
				}

			}
		}
		return outputFlag;
	}

	/**
	 * Variant for any point: both forms are computed from ppos here instead of read from
	 * sideChamp, so it does not depend on render having run.
	 */
	boolean testAreaPenalty (byte pteam, Point2D ppos)
	{

		int distFromMiddleVertical;
		int distFromMiddleHorizontal;
		boolean outputFlag = false;

		distFromMiddleVertical = testMiddleCamp( ppos );
		distFromMiddleHorizontal = testMiddleCampHorizontal( ppos );

		if (pteam == 0) {

			// Here the lower horizontal bound is inclusive: a value of exactly -145920 counts as
			// inside, while 145920 does not.
			if ( (distFromMiddleVertical > LINE_PENALTY_GOALKEEPER_HEIGHT)
					&& (distFromMiddleHorizontal < LINE_PENALTY_GOALKEEPER_WIDTH)
							&& (distFromMiddleHorizontal>=-LINE_PENALTY_GOALKEEPER_WIDTH) ) {
				outputFlag = true;
			}


		}else{ //visitor team
			if ( (distFromMiddleVertical < -LINE_PENALTY_GOALKEEPER_HEIGHT)
					&& (distFromMiddleHorizontal < LINE_PENALTY_GOALKEEPER_WIDTH)
					&& (distFromMiddleHorizontal>=-LINE_PENALTY_GOALKEEPER_WIDTH) ) {
				outputFlag = true;
			}

		}
		return outputFlag;
	}

	/**
	 * Tests the ball, not the controlled player, against the sub-area thresholds 382720 and 48000.
	 * The local sideChamp hides the field and repeats testMiddleCamp's formula on the ball
	 * position, so the result is current rather than taken from the last render.
	 */
	boolean testSubAreaPenalty (byte pteam)
	{
		int sideChamp;
		boolean outputFlag = false;

		// side of the ball relative to the middle line
		sideChamp = iHeightBlock*iMatrixWidth* cGame.gBall.pos.x + (-iWidthBlock*iMatrixHeight)* cGame.gBall.pos.y  ;

		if (pteam == 0) {
			if (sideChamp > LINE_SUBPENALTY_GOALKEEPER_HEIGHT) {

				int distFromMiddleHorizontal;

				distFromMiddleHorizontal = testMiddleCampHorizontal( cGame.gBall.pos );

				if ( (distFromMiddleHorizontal < LINE_SUBPENALTY_GOALKEEPER_WIDTH) && (distFromMiddleHorizontal > -LINE_SUBPENALTY_GOALKEEPER_WIDTH) ) {
					outputFlag = true;
				}

			}
		}else{ //visitor team
			if (sideChamp < -LINE_SUBPENALTY_GOALKEEPER_HEIGHT) {
				int distFromMiddleHorizontal;

				distFromMiddleHorizontal = testMiddleCampHorizontal( cGame.gBall.pos );

				if ( (distFromMiddleHorizontal < LINE_SUBPENALTY_GOALKEEPER_WIDTH) && (distFromMiddleHorizontal > -LINE_SUBPENALTY_GOALKEEPER_WIDTH) ) {
					outputFlag = true;
				}

			}
		}
		return outputFlag;
	}

	/**
	 * Signed form iHeightBlock*iMatrixWidth*x - iWidthBlock*iMatrixHeight*y. It is zero on the
	 * line through the world origin with direction (iWidthBlock*iMatrixHeight,
	 * iHeightBlock*iMatrixWidth), positive on one side and negative on the other. Example with 20
	 * by 30 cells of 32 by 16: the form is 320x - 960y, so (300, 90) gives 96000 - 86400 = 9600.
	 */
	int testMiddleCamp (Point2D pointTest)
	{
		return iHeightBlock*iMatrixWidth*pointTest.x + (-iWidthBlock*iMatrixHeight)*pointTest.y ;

	}


	/**
	 * Second signed form, a*x + b*y - a*b, with a = iHeightBlock*iMatrixWidth and b =
	 * iWidthBlock*iMatrixHeight. It is zero on the line through (b, 0) and (0, a) and negative on
	 * the origin's side. With a = 320 and b = 960, the point (300, 90) gives 96000 + 86400 -
	 * 307200 = -124800.
	 */
	int testMiddleCampHorizontal (Point2D pointTest)
	{
		return iHeightBlock*iMatrixWidth*pointTest.x + (iWidthBlock*iMatrixHeight)*pointTest.y - ( iHeightBlock*iMatrixWidth * (iWidthBlock*iMatrixHeight) ) ;

	}

	/**
	 * Decides which side of a cell diagonal a cell-local point, with y upward as collision()
	 * builds it, lies on. Each case scales a line through (0, 0)-(80, 40) or (0, 40)-(80, 0): 45
	 * is x + 2y < 80, 135 is x > 2y, 225 is x + 2y > 80, and 315 is x < 2y. Points exactly on the
	 * line and any other angle give false.
	 */
	boolean testColisionDiagonal (int grad, Point2D pointTest)
	{
		//return true if collision
		int collisionResult=0;
		switch (grad) {
				case 45:
					// Example: (20, 10) gives -800 - 800 + 3200 = 1600 > 0, a hit; (60, 20) gives
					// -2400 - 1600 + 3200 = -800, a miss.
					collisionResult=-40 * pointTest.x+-80* pointTest.y+3200;
					break;
				case 135:
					collisionResult=40*pointTest.x+ -80*pointTest.y;
					break;
				case 225:
					collisionResult=40*pointTest.x+80*pointTest.y-3200;
					break;
				case 315:
					collisionResult=-40*pointTest.x+80*pointTest.y;
					break;
		}

		return collisionResult>0?true:false ;

	}

	/**
	 * A line counts as near when its centre is within its detection range plus 160 horizontally
	 * and plus 240 vertically of pos, half of the 320 by 480 clip; render passes the camera
	 * reference.
	 */
	boolean myLines_insideRange(int z ,Point2D pos) {
		return ( (Math.abs(myLines_x[z]-pos.x) < (myLines_detectionRange[z]+ 160)) &&
				(Math.abs(myLines_y[z]-pos.y) < (myLines_detectionRange[z] + 240)) ) ;
	}

	/**
	 * Draws line z in white between its endpoints, converted by cGame.getScreenPoint and moved by
	 * the screen shift.
	 */
	void myLines_render(int z,Graphics gl) {
		Point2D posIni;
		Point2D posEnd;

		gl.setColor(0xffffff);
		posIni = cGame.getScreenPoint(myLines_xExtreme1[z], myLines_yExtreme1[z]);
		posEnd = cGame.getScreenPoint(myLines_xExtreme2[z], myLines_yExtreme2[z]);
		gl.drawLine(posIni.x + cGame.gWidthScreenShift, posIni.y + cGame.gHeightScreenShift, posEnd.x + cGame.gWidthScreenShift, posEnd.y + cGame.gHeightScreenShift);

	}

	/**
	 * Same box test as myLines_insideRange, using the circle's centre and its half-size range.
	 */
	boolean myCircles_insideRange(int z ,Point2D pos) {
		return (
				( Math.abs(myCircles_x[z]-pos.x) < ( myCircles_detectionRange[z] + 160 )  ) &&
				( Math.abs(myCircles_y[z]-pos.y) < ( myCircles_detectionRange[z] + 240 )  )
			   );
	}

	/**
	 * Draws circle z in white at its screen-converted origin, as an outline unless isFilled is 1.
	 */
	void myCircles_render(int z,Graphics gl) {
		Point2D posIni;


		// circles 1, 2 and 6 are always drawn with a fixed small size
		if (z == 1 || z == 2 || z == 6 ) {
			// These writes change the stored size, so after circle 1, 2 or 6 is first drawn its
			// size from the resource no longer exists for later reads; centres and detection
			// ranges were computed earlier and stay as read.
			myCircles_xExtreme2[z] = 5;
			myCircles_yExtreme2[z] = 3;
		}

		gl.setColor(0xffffff);
		posIni = cGame.getScreenPoint(myCircles_xExtreme1[z], myCircles_yExtreme1[z]);
		if (myCircles_isFilled[z] != 1) {
			// Outlines start 272 degrees past iniAngle, while fills start at iniAngle itself; the
			// last argument of drawArc and fillArc is the arc length.
			gl.drawArc(posIni.x + cGame.gWidthScreenShift, posIni.y + cGame.gHeightScreenShift, myCircles_xExtreme2[z], myCircles_yExtreme2[z], myCircles_iniAngle[z]+272,myCircles_endAngle[z]);
		}else {
			gl.fillArc(posIni.x + cGame.gWidthScreenShift, posIni.y + cGame.gHeightScreenShift, myCircles_xExtreme2[z], myCircles_yExtreme2[z], myCircles_iniAngle[z],myCircles_endAngle[z]);
		}

	}

	/**
	 * sideChamp is the controlled player's testMiddleCamp value, refreshed by render, and
	 * sideChampLast keeps the previous one. testArea and testAreaPenalty(byte) read sideChamp.
	 */
	int sideChamp;
	int sideChampLast;

	/**
	 * Draws the tiles around the camera, then the pitch lines and circles near it, the border
	 * lines whose collision codes appeared in the tile window, the centre circle and the adverts.
	 * Goals are drawn separately by renderPorterias, which reads flags set here.
	 */
	void render (Graphics gl)
	{
		boolean flagLine1=false;
		boolean flagLine2=false;
		boolean flagLine3=false;
		boolean flagLine4=false;
		byte flag;
		byte colValue;
		Point2D posCell=new Point2D();

		Point2D centralPos = getPositionCell(new Point2D( cGame.gPositionReference.x, cGame.gPositionReference.y ));

		// Compute and store Middle Camp side of the controlled player
		if (cGame.gFrames == 0) {
			// Updated only on frames where cGame.gFrames is 0; on other frames the side values
			// keep what the last such frame stored.
			sideChampLast = sideChamp;
			sideChamp = testMiddleCamp(cGame.gPlayerControled.pos);
		}

        // Scans 7 columns (centre-3 to centre+3) and 13 rows (centre-6 to centre+6) of cells
        // around the camera cell, skipping cells outside the matrix.
        for (int i = centralPos.x-3; i < centralPos.x+4; i++) {
        	for (int j = centralPos.y-6; j < centralPos.y+7; j++) {
        		if ( (i < 0) || (j < 0) || (i>= iMatrixWidth) || (j >= iMatrixHeight) ) {
    			} else {
    				// flag is the render code minus one, so code 2 becomes 1 (line) and code 1
    				// becomes 0 (background). Every other code takes the last branch and is drawn
    				// with frame flag, and code 0 gives -1, the same frame as background.
    				flag = (byte)(rMatrix[i][j]-1);
    				colValue = cMatrix[i][j];
    				// The collision code of each scanned cell also records which border lines and
    				// goals are near, for the drawing done after the tile loop.
    				if (!flagLine1 && colValue == COLISION_TYPE_2) flagLine1 = true;
    				if (!flagLine2 && (colValue == COLISION_TYPE_3 || colValue == COLISION_TYPE_GOAL1)) flagLine2 = true;
    				if (!flagLine3 && (colValue == COLISION_TYPE_4 || colValue == COLISION_TYPE_GOAL2) ) flagLine3 = true;
    				if (!flagLine4 && colValue == COLISION_TYPE_5) flagLine4 = true;

    				if (!flagLinePorteriaNorth && colValue == COLISION_TYPE_GOAL1 ) flagLinePorteriaNorth = true;
    				if (!flagLinePorteriaSouth && colValue == COLISION_TYPE_GOAL2 ) flagLinePorteriaSouth = true;

    				//Linecolored or BG?
    				if ( flag == 1 ) { //Line
       					// Line tiles are drawn only on the top row of the window or on the world's
       					// first row.
       					if ((j == centralPos.y-6) || ( j == 0 ) ) {
       				        posCell.setLocation( iWidthBlock*i, iHeightBlock*j );
    						posCell = cGame.getScreenPoint(posCell);
       						cGame.drawImage(gl, idMapTiles, posCell.x, posCell.y , flag);
       					}
    				} else if ( flag == 0 ) { //BG
    					posCell.setLocation( iWidthBlock*i, iHeightBlock*j );
   				        posCell = cGame.getScreenPoint(posCell);
   				        cGame.drawImage(gl, idMapTiles, posCell.x, posCell.y , -1);
   					} else { //Line border
      				    posCell.setLocation( iWidthBlock*i, iHeightBlock*j );
						posCell = cGame.getScreenPoint(posCell);
						cGame.drawImage(gl, idMapTiles, posCell.x, posCell.y , flag);

    				}




    			}


        	}
        }

        // Clips the overlay to the 320 by 480 play area at the screen shift; the tiles above were
        // drawn before this clip was set.
        gl.setClip(cGame.gWidthScreenShift, cGame.gHeightScreenShift, 320, 480);


		for (int z = 5; z < 11; z++) {
			if (myLines_insideRange(z ,cGame.gPositionReference)) {
				myLines_render(z, gl);
			}

		}

		for (int z = 2; z < 6; z++) {
			if (myCircles_insideRange(z ,cGame.gPositionReference)) {
				myCircles_render(z, gl);
			}
		}


		for (int z = 11; z < 17; z++) {
			if (myLines_insideRange(z ,cGame.gPositionReference)) {
				myLines_render(z, gl);
			}

		}

		for (int z = 6; z < 10; z++) {
			if (myCircles_insideRange(z ,cGame.gPositionReference)) {
				myCircles_render(z, gl);
			}
		}

		//Painting border lines if needed
		gl.setClip(cGame.gWidthScreenShift, cGame.gHeightScreenShift, 320, 480);


		myLines_render(INDEX_LINE_MIDDLE_FIELD, gl);

		if (flagLine1) myLines_render(1, gl);
		if (flagLine2) myLines_render(2, gl);
		if (flagLine3) myLines_render(0, gl);
		if (flagLine4) myLines_render(3, gl);

		//Pintado círculo central
		if (myCircles_insideRange(0 ,cGame.gPositionReference)) {
			myCircles_render(0, gl);
			myCircles_render(1, gl);
		}

			for (int h = 0; h < Define.PUBLICITY_COORDINATES.length; h++) {
				if (myPublicidad[h][0] != -1) {
					// Adverts whose centre is closer than 720 to the camera reference are drawn at
					// their top-left corner.
					if ( ( cGame.gPositionReference.distance(myPublicidad[h][3], myPublicidad[h][4]) ) <  720) {
						posCell.setLocation(myPublicidad[h][1], myPublicidad[h][2]);
						posCell = cGame.getScreenPoint( posCell );
						
						// poster 3 is not drawn in football state 6
						if (cGame.gStateFootball != StateFootball.PRESENTATION || h != 3) {
							
							// Ids 55 to 58 are drawn as whole images with Graphics.drawImage and
							// anchor 0; other ids go through cGame.drawImage with frame 0.
							switch (myPublicidad[h][0]) {
								case 55:
									gl.drawImage( cGame.gImages[Define.IMG_STANDS] , posCell.x, posCell.y, 0);
									break;
								case 56:
									gl.drawImage( cGame.gImages[Define.IMG_MUD] , posCell.x, posCell.y, 0);
									break;
								case 57:
									gl.drawImage( cGame.gImages[Define.IMG_FLAGY] , posCell.x, posCell.y, 0);
									break;
								case 58:
									gl.drawImage( cGame.gImages[Define.IMG_DOCK] , posCell.x, posCell.y, 0);
									break;
								default:
									cGame.drawImage( gl, myPublicidad[h][0], posCell.x, posCell.y, 0);
							}	
						}
					
					}		
				}
			}
	}
        

	/**
	 * Draws the north and south goal images at their fixed positions when render has seen the
	 * matching goal cell.
	 */
	void renderPorterias(Graphics gl) {
		Point2D posCell;
		if (flagLinePorteriaNorth) {
			posCell = cGame.getScreenPoint( porteriaNorth );
			cGame.drawImage(gl, Define.IMG_FOOTBALL_PORTERIA_NORTH , posCell.x, posCell.y  , 0);
		}

		if (flagLinePorteriaSouth) {
			posCell = cGame.getScreenPoint( porteriaSouth );
			cGame.drawImage(gl, Define.IMG_FOOTBALL_PORTERIA_SOUTH , posCell.x, posCell.y  , 0);
		}
		
	}
	

	/**
	 * Clips to the full 320 by 480 screen and fills it with a solid colour. The menu image is
	 * drawn on top only when the image table and that image are loaded, so the screen can be
	 * cleared before images exist.
	 */
	static void clearScreen(Graphics gl)
	{
		if (cGame.gImages != null && cGame.gImages[Define.IMG_MENU]!=null ) {
			gl.setClip(0, 0, 320, 480);
			gl.setColor(628690 );
			gl.fillRect(0, 0, 320, 480);
				   
			cGame.drawImage( gl, Define.IMG_MENU,0,0,0 );

		}else {
			gl.setClip(0, 0, 320, 480);
			gl.setColor(628690 );
			gl.fillRect(0, 0, 320, 480);
		}
	}

	/**
	 * Layout values kept between calls. The weather screen stores its frame origin here while
	 * painting and reuses it for touch tests, and the team screen does the same with
	 * AyIniSelectionTmp, the row just below its frame. yyy is the top of the stadium screen's info
	 * panel.
	 */
	static int xIniSelectionTmp=0;
	static int yIniSelectionTmp=0;
	static int yyy=0;
	static int AyIniSelectionTmp=0;

	/**
	 *
	 * @param gl
	 * @return
	 */
	static int updateSelectWeather (Graphics gl, boolean painting)
	{

		// Weather choice screen. When giIterator is 1 it only seeds giSelection and reads no key:
		// 0 with no weather chosen, the entry after the chosen one in SET_GAME_WEATHER (wrapping),
		// otherwise the chosen one. It returns the selection when confirmed, else -1.
		if (cGame.giIterator == 1) {
			if ( gSelectedWeather == -1 ) cGame.giSelection = 0;
			else if ( cGame.gStateFootball == StateFootball.SET_GAME_WEATHER ) {
				cGame.giSelection = (byte)( gSelectedWeather + 1 );
				// Valid choices are 0 to length-2 of the weather text row; with a row of 4 entries
				// the choices are 0, 1 and 2.
				if (cGame.giSelection >= Texts.gTextsSetUpGameOptions[cGame.idioma][5].length-1) {
					cGame.giSelection = 0;
				}
			} else {
				cGame.giSelection = gSelectedWeather;
			}
		} else {
			// Arrow and number keys move the choice only in SET_GAME_WEATHER; in other states only
			// confirm and cancel have an effect. Confirm and cancel both set giIterator to 0.
			switch (cGame.getInput()) {
				case Key.OK:
				case Canvas.FIRE:
				case Canvas.KEY_NUM5:
					cGame.playSound(Define.SND_ACTION, 1);
					cGame.VibrationStart( 500 );
					cGame.giIterator = 0;
					return cGame.giSelection;
				case Canvas.UP:
				case Canvas.LEFT:
				case Canvas.KEY_NUM2:
				case Canvas.KEY_NUM4:
					if (cGame.gStateFootball == StateFootball.SET_GAME_WEATHER) {
						cGame.playSound(Define.SND_SELECTION, 1);
						cGame.VibrationStart( 500 );
						cGame.giSelection--;
						if (cGame.giSelection < 0) {
							// Wraps from 0 to the last choice, length-2: with 4 entries, left from
							// 0 gives 2.
							cGame.giSelection = (byte)( (Texts.gTextsSetUpGameOptions[cGame.idioma][5].length)-2);
						}
						resetMariconadaBalon(false);
					}
					break;
				case Canvas.RIGHT:
				case Canvas.DOWN:
				case Canvas.KEY_NUM6:
				case Canvas.KEY_NUM8:
					if (cGame.gStateFootball == StateFootball.SET_GAME_WEATHER) {
						cGame.playSound(Define.SND_SELECTION, 1);
						cGame.VibrationStart( 500 );
						cGame.giSelection++;
						if (cGame.giSelection >= Texts.gTextsSetUpGameOptions[cGame.idioma][5].length-1) {
							cGame.giSelection = 0;
						}
						resetMariconadaBalon(false);
					}
					break;
				// In SET_GAME_WEATHER, cancel also clears the chosen weather and goes to
				// SET_GAME_STADIUM; otherwise it goes to GET_GAME_STADIUM.
				case Key.CANCEL:
					if (cGame.gStateFootball == StateFootball.SET_GAME_WEATHER) {
						gSelectedWeather = -1;
						cGame.changeStateFootball( StateFootball.SET_GAME_STADIUM );
					} else
					cGame.changeStateFootball( StateFootball.GET_GAME_STADIUM );
					cGame.giIterator = 0;
					return -1;
			}
		}

		// Drawing happens only when painting is true, but the touch and softkey checks below run
		// either way, using the xIniSelectionTmp and yIniSelectionTmp stored by the last painted
		// call.
		if (painting) {
			//Pantalla
			clearScreen(gl);

			int yIni = 0;
            cGame.drawGoodBarWithCenteredText(gl, cGame.getTextoStatic( 2, 5, 0, -1 ) , 0,
            		1 , 8, 0, 4491331, 320, 30, 0, yIni , true);

			// Top-left of the weather image if centred on 320 by 480. The image itself is drawn at
			// 0, 0, and the selection boxes are placed from this origin plus
			// Define.IMG_WEATHER_COORDS.
			xIniSelectionTmp = 160 - (cGame.gImages[ Define.IMG_WEATHER ].getWidth()>>1);
			yIniSelectionTmp = 240 - (cGame.gImages[ Define.IMG_WEATHER ].getHeight()>>1);

			int Ymenu=20;

			gl.setClip(0,0,320,480);
			gl.setColor( 7747084 );
			gl.fillRect(cGame.gWidthScreenShift,yIniSelectionTmp-4 - Ymenu + cGame.gHeightScreenShift,320,16);
			gl.setColor( 0xffffff );
			gl.drawRect(cGame.gWidthScreenShift,yIniSelectionTmp-4 - Ymenu + cGame.gHeightScreenShift,319,15);

			// Text index giSelection+1 names the chosen weather; index 0 of the same row is the
			// title drawn above.
			cGame.drawGameString(gl, cGame.getTextoStatic( 2, 5, cGame.giSelection+1, -1 ),160,yIniSelectionTmp - Ymenu,0,1 );
			cGame.drawImage( gl, Define.IMG_WEATHER,0,0,0 );

			gl.setColor( 3340053 );

			// Two rectangles, 59 by 44 and one pixel larger all round at 61 by 46, make a
			// two-pixel frame around the chosen box.
			gl.drawRect( xIniSelectionTmp + Define.IMG_WEATHER_COORDS[cGame.giSelection*2] + cGame.gWidthScreenShift, yIniSelectionTmp + Define.IMG_WEATHER_COORDS[ cGame.giSelection*2+1 ] + cGame.gHeightScreenShift, 59, 44 );
			gl.drawRect( xIniSelectionTmp + Define.IMG_WEATHER_COORDS[ cGame.giSelection*2 ] - 1 + cGame.gWidthScreenShift, yIniSelectionTmp + Define.IMG_WEATHER_COORDS[ cGame.giSelection*2+1 ] - 1 + cGame.gHeightScreenShift, 61, 46 );


			//Pintado flechas
			if ( cGame.gStateFootball == StateFootball.SET_GAME_WEATHER ) {
				updateMariconadaFlechas();
				// Animation frame 0 draws image frames 3 and 2, frame 1 draws 1 and 0, so the two
				// arrows alternate as updateMariconadaFlechas steps.
				cGame.drawImage( gl, Define.IMG_MISCELANEA , cGame.gMariconadaFlechas[ 4 ], cGame.gMariconadaFlechas[ 5 ], ( cGame.gMariconadaFlechas[ 0 ] == 0 )?3:1 );
				cGame.drawImage( gl, Define.IMG_MISCELANEA, cGame.gMariconadaFlechas[ 6 ], cGame.gMariconadaFlechas[ 7 ], ( cGame.gMariconadaFlechas[ 0 ] == 0 )?2:0 );
			}

		}


		//*************** TOUCH SCREEN SUPPORT *******************++
		if (cGame.GameScreenTouched( xIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 0 ] + cGame.gWidthScreenShift, yIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 1 ] + cGame.gHeightScreenShift, xIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 0 ] + cGame.gWidthScreenShift + 60-1, yIniSelectionTmp + 44 + Define.IMG_WEATHER_COORDS[ 1 ] + cGame.gHeightScreenShift , false, true) ) {
			// Touching a box only moves the highlight, and only in SET_GAME_WEATHER; releasing on
			// a box, checked below, selects and confirms it.
			if (cGame.gStateFootball == StateFootball.SET_GAME_WEATHER) {
				cGame.playSound(Define.SND_SELECTION, 1);
				cGame.VibrationStart( 500 );
				cGame.giSelection = 0;
				resetMariconadaBalon(false);
			}
		}

		if (cGame.GameScreenTouched( xIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 2 ] + cGame.gWidthScreenShift, yIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 3 ] + cGame.gHeightScreenShift, xIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 2 ] + cGame.gWidthScreenShift + 60-1, yIniSelectionTmp + 44 + Define.IMG_WEATHER_COORDS[ 3 ] + cGame.gHeightScreenShift, false, true) ) {
			if (cGame.gStateFootball == StateFootball.SET_GAME_WEATHER) {
				cGame.playSound(Define.SND_SELECTION, 1);
				cGame.VibrationStart( 500 );
				cGame.giSelection = 1;
				resetMariconadaBalon(false);
			}
		}

		if (cGame.GameScreenTouched( xIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 4 ] + cGame.gWidthScreenShift, yIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 5 ] + cGame.gHeightScreenShift, xIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 4 ] + cGame.gWidthScreenShift + 60-1, yIniSelectionTmp + 44 + Define.IMG_WEATHER_COORDS[ 5 ] + cGame.gHeightScreenShift, false, true) ) {
			if (cGame.gStateFootball == StateFootball.SET_GAME_WEATHER) {
				cGame.playSound(Define.SND_SELECTION, 1);
				cGame.VibrationStart( 500 );
				cGame.giSelection = 2;
				resetMariconadaBalon(false);
			}
		}

		// Releasing on box 0, 1 or 2 confirms that choice directly and returns it, again only in
		// SET_GAME_WEATHER. Each box spans from its coordinate to 59 pixels right and 44 down.
		if (cGame.GameScreenTouchedReleased( xIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 0 ] + cGame.gWidthScreenShift, yIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 1 ] + cGame.gHeightScreenShift, xIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 0 ] + cGame.gWidthScreenShift + 60-1, yIniSelectionTmp + 44 + Define.IMG_WEATHER_COORDS[ 1 ] + cGame.gHeightScreenShift )&& cGame.gStateFootball == StateFootball.SET_GAME_WEATHER ) {
			cGame.giSelection = 0;
			cGame.playSound(Define.SND_ACTION, 1);
			cGame.VibrationStart( 500 );
			cGame.giIterator = 0;
			return cGame.giSelection;
		}

		if (cGame.GameScreenTouchedReleased( xIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 2 ] + cGame.gWidthScreenShift, yIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 3 ] + cGame.gHeightScreenShift, xIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 2 ] + cGame.gWidthScreenShift + 60-1, yIniSelectionTmp + 44 + Define.IMG_WEATHER_COORDS[ 3 ] + cGame.gHeightScreenShift ) && cGame.gStateFootball == StateFootball.SET_GAME_WEATHER ) {
			cGame.giSelection = 1;
			cGame.playSound(Define.SND_ACTION, 1);
			cGame.VibrationStart( 500 );
			cGame.giIterator = 0;
			return cGame.giSelection;
		}

		if (cGame.GameScreenTouchedReleased( xIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 4 ] + cGame.gWidthScreenShift, yIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 5 ] + cGame.gHeightScreenShift, xIniSelectionTmp + Define.IMG_WEATHER_COORDS[ 4 ] + cGame.gWidthScreenShift + 60-1, yIniSelectionTmp + 44 + Define.IMG_WEATHER_COORDS[ 5 ] + cGame.gHeightScreenShift) && cGame.gStateFootball == StateFootball.SET_GAME_WEATHER ) {
			cGame.giSelection = 2;
			cGame.playSound(Define.SND_ACTION, 1);
			cGame.VibrationStart( 500 );
			cGame.giIterator = 0;
			return cGame.giSelection;
		}

		// Softkey 0 confirms in any state; softkey 1 behaves like the cancel key.
		if (cGame.GameScreenSoftkeyReleased(0)) {
			cGame.playSound( Define.SND_ACTION, 1);
			cGame.VibrationStart( 500 );
			cGame.giIterator = 0;
			return cGame.giSelection;
		}

		if (cGame.GameScreenSoftkeyReleased(1)) {
			if (cGame.gStateFootball == StateFootball.SET_GAME_WEATHER) {
				gSelectedWeather = -1;
				cGame.changeStateFootball( StateFootball.SET_GAME_STADIUM );
			} else
				cGame.changeStateFootball( StateFootball.GET_GAME_STADIUM );
			cGame.giIterator = 0;
			return -1;
		}
		//********************************************************


		return -1;
	}




	/**
	 *
	 * @param gl
	 * @return
	 */
	static int updateSelectStadium (Graphics gl, boolean painting)
	{
		// Stadium screen with the same protocol as the weather screen. giIterator 1 seeds
		// giSelection from gSelectedStadium, later calls read keys, confirm returns the choice and
		// everything else returns -1.
		if (cGame.giIterator == 1) {
			if ( gSelectedStadium == -1 ) cGame.giSelection = 0;
			else if ( cGame.gStateFootball == StateFootball.SET_GAME_STADIUM ) {
				cGame.giSelection = (byte)( gSelectedStadium + 1 );
				if (cGame.giSelection >= Texts.gTextsSetUpGameOptions[6].length ) {
					cGame.giSelection = 0;
				}
			} else {
				cGame.giSelection = gSelectedStadium;
			}

		} else {
			switch (cGame.getInput()) {
				case Key.OK:
				case Canvas.FIRE:
				case Canvas.KEY_NUM5:
					cGame.playSound(Define.SND_ACTION, 1);
					cGame.VibrationStart( 500 );
					cGame.giIterator = 0;
					return cGame.giSelection;
				case Canvas.UP:
				case Canvas.LEFT:
				case Canvas.KEY_NUM2:
				case Canvas.KEY_NUM4:
					if (cGame.gStateFootball == StateFootball.SET_GAME_STADIUM) {
						cGame.playSound(Define.SND_SELECTION, 1);
						cGame.VibrationStart( 500 );
						cGame.giSelection--;
						if (cGame.giSelection < 0) {
							// Key navigation covers every entry of the stadium text row, 0 to
							// length-1, unlike the weather screen's length-2.
							cGame.giSelection = (byte)((Texts.gTextsSetUpGameOptions[cGame.idioma][6].length)-1);
						}
						resetMariconadaBalon(false);
					}
					break;
				case Canvas.RIGHT:
				case Canvas.DOWN:
				case Canvas.KEY_NUM6:
				case Canvas.KEY_NUM8:
					if (cGame.gStateFootball == StateFootball.SET_GAME_STADIUM) {
						cGame.playSound(Define.SND_SELECTION, 1);
						cGame.VibrationStart( 500 );
						cGame.giSelection++;
						if (cGame.giSelection >= Texts.gTextsSetUpGameOptions[cGame.idioma][6].length) {
							cGame.giSelection = 0;
						}
						resetMariconadaBalon(false);
					}


					break;
				// Cancel clears the stadium only in SET_GAME_STADIUM, but in every state it sets
				// giIterator to 2 and goes to SET_GAME_ALINEACION.
				case Key.CANCEL:
					if (cGame.gStateFootball == StateFootball.SET_GAME_STADIUM) {
						gSelectedStadium = -1;
					}
					cGame.giIterator = 2;
					cGame.changeStateFootball( StateFootball.SET_GAME_ALINEACION );
					return -1;
			}

		}



		if (painting) {
			int Ywidget=-20;

			//Pantalla
			clearScreen(gl);

			int yIni = 0;
            cGame.drawGoodBarWithCenteredText(gl, cGame.getTextoStatic( 8, 0, 0, -1 ) , 0,
            		1 , 8, 0, 4491331, 320, 30, 0, yIni , true);

			// These locals hide the static fields, so the map's centred origin lives only in this
			// call. Every touch and softkey test below sits inside the painting block, so this
			// screen reacts to touch only when painting is true.
			int xIniSelectionTmp = 160 - (cGame.gImages[ Define.IMG_MAP ].getWidth()>>1);
			int yIniSelectionTmp = 240 - (cGame.gImages[ Define.IMG_MAP ].getHeight()>>1);

			int Ymap=-40;


			// The map is drawn 40 pixels above the top, and the same -40 (Ymap) is added to the
			// selection marker so it lines up with the map.
			cGame.drawImage( gl, Define.IMG_MAP,0,Ymap,0 );

			int Ymenu=60;

			gl.setClip(0,0,320,480);
			gl.setColor( 7747084 );
			gl.fillRect(1,yIniSelectionTmp-4 - Ymenu + cGame.gHeightScreenShift , 316, 15);
			gl.setColor( 0xffffff );
			gl.drawRect(1,yIniSelectionTmp-4 - Ymenu + cGame.gHeightScreenShift , 316, 15);

			cGame.drawGameString(gl, cGame.getTextoStatic( 7, cGame.giSelection, -1, -1 ),160,yIniSelectionTmp - Ymenu,0,1 );

			// yyy = yIniSelectionTmp + 119 - (-20) = yIniSelectionTmp + 139, the top of the info
			// panel; the touch arrows sit 23 pixels below it (yyy - 2 + 25).
			yyy=yIniSelectionTmp+12+107;
			yyy-=Ywidget;

			int sizeMaxTmp = cGame.stringSize( cGame.getTextoStatic( 8, 0, 2 , -1 ) , 7);
			int sizeTmp =  cGame.stringSize(cGame.getTextoStatic( 8, 0, 3 , -1 ) ,7 ) ;


			gl.setColor( 7747084 );
			gl.fillRect(cGame.gWidthScreenShift, yyy-2 + cGame.gHeightScreenShift, 320, 25);
			gl.setColor( 0xffffff );
			gl.drawRect(cGame.gWidthScreenShift, yyy-2 + cGame.gHeightScreenShift, 319, 24);

			int widget=25;
			cGame.drawGameString(gl, cGame.getTextoStatic( 8, 0, 2 , -1 ),xIniSelectionTmp+widget,yyy,2,-1 );
			cGame.drawGameString(gl, cGame.getTextoStatic( 8, 0, 3 , -1 ),xIniSelectionTmp+widget,yyy+12,2,-1 );

			if (sizeMaxTmp < sizeTmp) sizeMaxTmp = sizeTmp;
			// Each stadium has two info values, at text indexes 2*giSelection and 2*giSelection+1.
			// Both are drawn 75 pixels past the wider of the two labels, so the value column lines
			// up.
			cGame.drawGameString(gl, cGame.getTextoStatic(  8, 4, cGame.giSelection*2, -1) ,xIniSelectionTmp+sizeMaxTmp+75,yyy,2, -1);
			cGame.drawGameString(gl, cGame.getTextoStatic(  8, 4, (cGame.giSelection*2)+1, -1) ,xIniSelectionTmp+sizeMaxTmp+75,yyy+14,2, -1);

			if (cGame.TOUCHSCREEN_SUPPORTED && cGame.gStateFootball == StateFootball.SET_GAME_STADIUM) {
				cGame.drawImage( gl, Define.ARROW_LEFT,cGame.gWidthScreenShift,yyy - 2 + cGame.gHeightScreenShift + 25,0);
				cGame.drawImage( gl, Define.ARROW_RIGHT,320-cGame.gImages[Define.ARROW_RIGHT].getWidth(), yyy - 2 + cGame.gHeightScreenShift + 25,0);
		   	}

			//Rectángulo de selección
			gl.setColor( 0xFF0000 );
			// A 20 by 20 red square centred on the stadium's map coordinate, with a 22 by 22
			// square one pixel outside it.
			gl.drawRect(xIniSelectionTmp+ Define.IMG_MAP_COORDS[cGame.giSelection*2]-10+cGame.gWidthScreenShift, yIniSelectionTmp+ Define.IMG_MAP_COORDS[cGame.giSelection*2+1]-10+cGame.gHeightScreenShift+Ymap, 20, 20 );
			gl.drawRect(xIniSelectionTmp+ Define.IMG_MAP_COORDS[cGame.giSelection*2]-10-1+cGame.gWidthScreenShift, yIniSelectionTmp+ Define.IMG_MAP_COORDS[cGame.giSelection*2+1]-10-1+cGame.gHeightScreenShift+Ymap, 22, 22 );

			//Pintado iconos arrows
			if (cGame.gStateFootball == StateFootball.SET_GAME_STADIUM) {
				updateMariconadaFlechas();
				cGame.drawImage( gl, Define.IMG_MISCELANEA , cGame.gMariconadaFlechas[ 4 ], cGame.gMariconadaFlechas[ 5 ], ( cGame.gMariconadaFlechas[ 0 ] == 0 )?3:1 );
				cGame.drawImage( gl, Define.IMG_MISCELANEA, cGame.gMariconadaFlechas[ 6 ], cGame.gMariconadaFlechas[ 7 ], ( cGame.gMariconadaFlechas[ 0 ] == 0 )?2:0 );
		   	}

			//*************** TOUCH SCREEN SUPPORT *******************++
			if (cGame.GameScreenTouchedReleased( 0, (yyy-2) + cGame.gHeightScreenShift + 25, 160, (yyy-2) + cGame.gHeightScreenShift + 25 + cGame.gImages[ Define.ARROW_LEFT ].getHeight() ) && cGame.gStateFootball == StateFootball.SET_GAME_STADIUM) {
				// Releasing on the left half of the arrow row steps back and on the right half,
				// from x 160, steps forward, with the same wrap as the keys.
				cGame.playSound( Define.SND_SELECTION, 1);
				cGame.VibrationStart( 500 );
				cGame.giSelection--;
				if (cGame.giSelection < 0) {
					cGame.giSelection = (byte)( (Texts.gTextsSetUpGameOptions[cGame.idioma][6].length)-1);
				}
				resetMariconadaBalon(false);
			}

			if (cGame.GameScreenTouchedReleased( 160, (yyy-2) + cGame.gHeightScreenShift + 25, 320, (yyy-2) + cGame.gHeightScreenShift + 25 + cGame.gImages[ Define.ARROW_LEFT ].getHeight() ) && cGame.gStateFootball == StateFootball.SET_GAME_STADIUM) {
				cGame.playSound( Define.SND_SELECTION, 1);
				cGame.VibrationStart( 500 );
				cGame.giSelection++;
				if (cGame.giSelection >= Texts.gTextsSetUpGameOptions[cGame.idioma][6].length) {
					cGame.giSelection = 0;
				}
				resetMariconadaBalon(false);
			}

			// Softkey 0 confirms; softkey 1 acts like the cancel key.
			if (cGame.GameScreenSoftkeyReleased(0)) {
				cGame.playSound( Define.SND_ACTION, 1);
				cGame.VibrationStart( 500 );
				cGame.giIterator = 0;
				return cGame.giSelection;
			}

			if (cGame.GameScreenSoftkeyReleased(1)) {
				if (cGame.gStateFootball == StateFootball.SET_GAME_STADIUM) {
					gSelectedStadium = -1;
				}
				cGame.giIterator = 2;
				cGame.changeStateFootball( StateFootball.SET_GAME_ALINEACION );
				return -1;
			}

		}


		return -1;
	}

	/**
	 * Advances the arrow animation by the frame time. Once the elapsed time reaches the per-frame
	 * time, 500 after a reset, the elapsed time restarts at 0 and the frame steps, wrapping at the
	 * frame count of 2. Time past the threshold is dropped rather than carried over.
	 */
	static void updateMariconadaFlechas () {
		cGame.gMariconadaFlechas[ 2 ] += cGame.gTimeDif;
		if (cGame.gMariconadaFlechas[ 2 ] >= cGame.gMariconadaFlechas[ 3 ]) {
			cGame.gMariconadaFlechas[ 2 ]=0;
			cGame.gMariconadaFlechas[ 0 ]++;
			if (cGame.gMariconadaFlechas[ 0 ]>=cGame.gMariconadaFlechas[ 1 ] ) cGame.gMariconadaFlechas[ 0 ]=0;
		}

	}

	/**
	 * Restarts the ball animation at frame 0 of 4, with 120 per frame. The arrow animation is
	 * restarted, to 2 frames of 500, only when resetFlechas is true, so the calls with false made
	 * on selection changes leave the arrows running.
	 */
	static void resetMariconadaBalon (boolean resetFlechas) {
		// [0]:current frame, [1]:number of frames, [2]:elapsed time, [3]:time per frame, [4..7]:positions
		cGame.gMariconadaBalon[ 0 ]=0;
		cGame.gMariconadaBalon[ 1 ]=4;
		cGame.gMariconadaBalon[ 2 ]=0;
		cGame.gMariconadaBalon[ 3 ]=120;
		cGame.gMariconadaBalon[ 4 ]=0;
		cGame.gMariconadaBalon[ 5 ]=2;
		cGame.gMariconadaBalon[ 6 ]=0;
		cGame.gMariconadaBalon[ 7 ]=0;

		if ( resetFlechas ) {
			// same layout as above, for the arrows
			cGame.gMariconadaFlechas[ 0 ]=0;
			cGame.gMariconadaFlechas[ 1 ]=2;
			cGame.gMariconadaFlechas[ 2 ]=0;
			cGame.gMariconadaFlechas[ 3 ]=500;
			cGame.gMariconadaFlechas[ 4 ]=0;
			cGame.gMariconadaFlechas[ 5 ]=0;
			cGame.gMariconadaFlechas[ 6 ]=0;
			cGame.gMariconadaFlechas[ 7 ]=0;
		}

	}



	/**
	 * Team screen. The first call, with giIterator 1, seeds the choice at the team after
	 * gSelectedTeamA (wrapping), or at 0 when team A is not chosen, and the title text also
	 * switches on that. Confirm returns an index into Texts.gTeams; cancel clears both teams and
	 * calls recoverLastState.
	 */
	static int updateSelectTeam (Graphics gl, boolean painting)
	{

		if (cGame.giIterator == 1) {
			if ( cGame.gSelectedTeamA == -1 ) cGame.giSelection = 0;
			else {
				cGame.giSelection = (byte)( cGame.gSelectedTeamA + 1 );
				if (cGame.giSelection >= Texts.gTeams.length ) {
					cGame.giSelection = 0;
				}
			}

		} else {
			switch (cGame.getInput()) {
				case Key.OK:
				case Canvas.FIRE:
				case Canvas.KEY_NUM5:

					cGame.playSound(Define.SND_ACTION, 1);
					cGame.VibrationStart( 500 );
					cGame.giIterator = 0;
					return cGame.giSelection;
				case Key.CANCEL:
					// Unlike confirm, cancel leaves giIterator as it is.
					cGame.gSelectedTeamA = -1;
					cGame.gSelectedTeamB = -1;
					cGame.recoverLastState();
					return -1;
				// Keys move the choice in any state, wrapping over every team.
				case Canvas.UP:
				case Canvas.LEFT:
				case Canvas.KEY_NUM2:
				case Canvas.KEY_NUM4:

					cGame.playSound(Define.SND_SELECTION, 1);
					cGame.VibrationStart( 500 );
					cGame.giSelection--;
					if (cGame.giSelection < 0) {
						cGame.giSelection = (byte)( Texts.gTeams.length-1);
					}
					resetMariconadaBalon(false);

					break;
				case Canvas.RIGHT:
				case Canvas.DOWN:
				case Canvas.KEY_NUM6:
				case Canvas.KEY_NUM8:

					cGame.playSound(Define.SND_SELECTION, 1);
					cGame.VibrationStart( 500 );
					cGame.giSelection++;
					if (cGame.giSelection >= Texts.gTeams.length ) {
						cGame.giSelection = 0;
					}
					resetMariconadaBalon(false);

					break;
			}

		}



		if (painting) {

			//Pantalla
			clearScreen(gl);

			int yIni = 0;
			if (cGame.gSelectedTeamA==-1) {
   			 yIni = 0;
   			 cGame.drawGoodBarWithCenteredText(gl, cGame.getTextoStatic( 2, 0, 0, -1 ) , 2,
        		1 , 8, 0, 4491331, 320, 30, 0, yIni , true);
			} else {            		 
   			 cGame.drawGoodBarWithCenteredText(gl, cGame.getTextoStatic( 2, 0, 1, -1 ) , 2,
        		1 , 8, 0, 4491331, 320, 30, 0, yIni , true);
			}
			
			
			int xIniSelectionTmp = 160 - (cGame.gImages[ Define.IMG_MARCO_SELECCION ].getWidth()>>1);
			int yIniSelectionTmp = 240 - (cGame.gImages[ Define.IMG_MARCO_SELECCION ].getHeight()>>1);
			cGame.drawImage( gl, Define.IMG_MARCO_SELECCION,xIniSelectionTmp,yIniSelectionTmp,0 );



			//Pintado flechas tactiles
			if (cGame.TOUCHSCREEN_SUPPORTED) {
				cGame.drawImage( gl, Define.ARROW_LEFT,xIniSelectionTmp,cGame.gImages[ Define.IMG_MARCO_SELECCION ].getHeight()+yIniSelectionTmp,0);
				cGame.drawImage( gl, Define.ARROW_RIGHT,xIniSelectionTmp+(cGame.gImages[ Define.IMG_MARCO_SELECCION ].getWidth())-cGame.gImages[Define.ARROW_RIGHT].getWidth(), cGame.gImages[ Define.IMG_MARCO_SELECCION ].getHeight()+yIniSelectionTmp,0);
		   	}


			// Stored statically so the touch checks after the painting block still know the arrow
			// row's top when painting is false.
			AyIniSelectionTmp= cGame.gImages[ Define.IMG_MARCO_SELECCION ].getHeight()+yIniSelectionTmp;

			int widget=10;
			cGame.drawGameString(gl, cGame.getTextoStatic( 6, cGame.giSelection, -1, -1 ),160,yIniSelectionTmp + widget,0,1 );
			// The flag image frame equals the team index, drawn 28 pixels left of the frame's
			// middle.
			cGame.drawImage( gl, Define.IMG_FLAGS, ((cGame.gImages[ Define.IMG_MARCO_SELECCION ].getWidth()/2) + xIniSelectionTmp)-28, yIniSelectionTmp + 29 ,cGame.giSelection);

			xIniSelectionTmp += ( cGame.gImages[ Define.IMG_MARCO_SELECCION ].getHeight()/4 );

			cGame.drawGameString(gl, cGame.getTextoStatic(2, 0, 2, -1), xIniSelectionTmp + 5 , yIniSelectionTmp + 75 , 2, -1);
			int sizeMaxTmp = cGame.stringSize(cGame.getTextoStatic(2, 0, 2, -1),7  );
			cGame.drawGameString(gl, cGame.getTextoStatic(2, 0, 3, -1), xIniSelectionTmp + 5 , yIniSelectionTmp + 87 , 2,-1);
			int sizeTmp = cGame.stringSize(cGame.getTextoStatic(2, 0, 3, -1) ,7 );
			if (sizeMaxTmp < sizeTmp) sizeMaxTmp = sizeTmp;
			cGame.drawGameString(gl, cGame.getTextoStatic(2, 0, 4, -1), xIniSelectionTmp + 5 , yIniSelectionTmp + 99 , 2, -1);
			sizeTmp = cGame.stringSize(cGame.getTextoStatic(2, 0, 4, -1),7 );

			// Columns 1 to 3 of the team's Texts.gTeams row are parsed as ints and drawn as bars
			// next to the three labels; a non-numeric entry makes Integer.parseInt throw
			// NumberFormatException.
			cGame.drawBarraProperties(gl, xIniSelectionTmp, yIniSelectionTmp, 68, 72, 7, 10, 5 , Integer.parseInt(Texts.gTeams[cGame.giSelection][1]));
			cGame.drawBarraProperties(gl, xIniSelectionTmp, yIniSelectionTmp, 68, 84, 7, 10, 5 , Integer.parseInt(Texts.gTeams[cGame.giSelection][2]));
			cGame.drawBarraProperties(gl, xIniSelectionTmp, yIniSelectionTmp, 68, 96, 7, 10, 5 , Integer.parseInt(Texts.gTeams[cGame.giSelection][3]));


			//Pintado iconos arrows
			updateMariconadaFlechas();
			cGame.drawImage( gl, Define.IMG_MISCELANEA , cGame.gMariconadaFlechas[ 4 ], cGame.gMariconadaFlechas[ 5 ], ( cGame.gMariconadaFlechas[ 0 ] == 0 )?3:1 );
			cGame.drawImage( gl, Define.IMG_MISCELANEA, cGame.gMariconadaFlechas[ 6 ], cGame.gMariconadaFlechas[ 7 ], ( cGame.gMariconadaFlechas[ 0 ] == 0 )?2:0 );

		}

		// Releasing on the left half of the row below the frame steps back and on the right half
		// steps forward, wrapping like the keys; these checks run even when painting is false.
		if (cGame.GameScreenTouchedReleased( 0, AyIniSelectionTmp , 160, AyIniSelectionTmp + cGame.gImages[ Define.ARROW_LEFT ].getHeight() )) {
			 cGame.playSound( Define.SND_SELECTION, 1);
			 cGame.VibrationStart( 500 );
			 cGame.giSelection--;
			 if (cGame.giSelection < 0) {
				 cGame.giSelection = (byte)( Texts.gTeams.length-1);
			 }
			 resetMariconadaBalon(false);
		}

		if (cGame.GameScreenTouchedReleased( 160, AyIniSelectionTmp, 320, AyIniSelectionTmp + cGame.gImages[ Define.ARROW_RIGHT ].getHeight() ) ) {
			 cGame.playSound( Define.SND_SELECTION, 1);
			 cGame.VibrationStart( 500 );
			 cGame.giSelection++;
			 if (cGame.giSelection >= Texts.gTeams.length) {
				 cGame.giSelection = 0;
			 }
			 resetMariconadaBalon(false);
		}

		if (cGame.GameScreenSoftkeyReleased(0)) {
			 cGame.playSound( Define.SND_ACTION, 1);
			 cGame.VibrationStart( 500 );
			 cGame.giIterator = 0;
			 return cGame.giSelection;
		}

		// Softkey 1 cancels exactly like the cancel key.
		if (cGame.GameScreenSoftkeyReleased(1)) {
			cGame.gSelectedTeamA = -1;
			cGame.gSelectedTeamB = -1;
			cGame.recoverLastState();
			return -1;
		}
		//********************************************************

		return -1;
	}

}
