package com.renrolia.footballchampionship;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.PlayerListener;

public class cGame extends Canvas implements Runnable,PlayerListener
{

    static byte giIterator			= 0;
    static byte giSelection			= 0;

    static cObject[]  gGoalKeeperTeam;
    static cObject gGoalKeeperTeamA;
    static cObject gGoalKeeperTeamB;
    static byte gIndexImageTeamA, gIndexImageTeamB;
    static cObject[] 	gPlayersTeamA;
    static cObject[] 	gPlayersTeamB;

    static cObject  gPlayerWidthTheBall;

    static short   gTimeAcumRecalDistancias;
    static short[][]gPlayerDistanceFromBall;

    static Image[]  gImages;

    static short[][][][]  gPosFrame;
    static byte[][][][]   gSizeFrame;
    static byte[][]     gTotalFrameAnim;

    static Point2D gPosBallInsideTheField;
    static Point2D gPosOutsideField;

    static byte[] 	    gTeamsGroup;
    static byte[][] 	gMatrixClassification;
    static byte 		gPosPlayerInTree;
    static byte[][] 	gMatrixTree;
    static byte 	    gSelectedTeamA, gSelectedTeamB;
    static byte	    	gTeamControled	= 0;

    static byte 	gSelectedAlineationB	= 4;

    static   byte[][]		gScoreCiclesPenalties;
    static	 byte			gCounterCiclesPenalties;
    static  byte[] 		gScoreFootballGame;


    //STATES FOOTBALL
    static  byte			gStateFootball;
    static  byte		gLastStateFootball;

    static byte            gTypeRunGameFootballSelected= -1;

    static boolean		gModeTwoPlayers				= false;

	static boolean      gSomeoneMustWin					= false;
	static byte         gRound=-1;

    static byte         indexToRenderTeam;
    static short[][]    gTeamRender;



    static byte gTimeMinutesCounter;
    static byte gTimeSecondsCounter;

    static short        gTimeAcum;
    static short          gTimeDif;
    static boolean      asignedDistanceFromBall= false;
    static Copaamerica gTheMIDlet             = null;
    static cObject gPlayerControled= null;
    static cObject gBall= null;
    static  int ms_iScreenTouched_X_ant;
    static  int ms_iScreenTouched_Y_ant;
    static byte gSelectedAlineationA				= 5;
    static int     TshiftYFont[]=new int[5];
    static cObject[] gPlayerProtagonist;
    static String gStringPlayerWidthBall;
    static cWorld gWorld            = null;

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
            int   scoWidth = gImages[25].getWidth();
            int scoHeight = gImages[25].getHeight();
            int   xIni = 160-(scoWidth/2);
                yIni = 240-(scoHeight/2);
            drawImage(gl, 25, xIni,yIni , 0);
            //FOTO EQUIPO EN VEZ DE FONT
            int xFlagOne=xIni+(scoWidth/2) - 16-2;
            drawImage(gl, 19, xFlagOne,
                    yIni+26, indexTeamA);
            int xFlagTwo=xIni+(scoWidth/2)+2;
            drawImage(gl, 19,xFlagTwo ,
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
    	if((gStateFootball == 6)||(gStateFootball == 8)||(gStateFootball == 9)||
    		(gStateFootball == 10)||(gStateFootball == 11)||(gStateFootball == 12)||
    		(gStateFootball == 13)||(gStateFootball == 14)||(gStateFootball == 15)||
    		(gStateFootball == 16)||(gStateFootball == 17)||(gStateFootball == 18))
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
    	freeImage(23);
    	freeImage(19);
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
    		freeImage(40);
    	}
    	freeImage(29);
    	freeImage(30);
    	freeImage(11);
    	freeImage(12);
    	freeImage(13);
    	freeImage(14);
    	freeImage(15);
    	freeImage(16);
    	freeImage(17);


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

    static int     shiftOfAlineacionX=0;
    static int     shiftOfAlineacionY=0;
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

}
