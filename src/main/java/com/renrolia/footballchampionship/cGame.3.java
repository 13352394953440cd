package com.renrolia.footballchampionship;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class cGame extends Canvas implements Runnable, PlayerListener
{
    static short gHeightScreenShift;
    static short gWidthScreenShift;

    static byte gTypeRunGameFootballSelected = -1;

    static Image[] gImages;
    static Player  gSound;

    public int HNR = 0;
    public int SNR = 0;
    int SC = 0;

    static cGame   gTheGame = null;
    static Copaamerica gTheMIDlet = null;

    static cWorld  gWorld = null;

    static cObject gPlayerControled;
    static short gTimeDif;

    static short[] gMariconadaBalon = null;

    static short yPosPause = -1;
    static short xPosPause = -1;

    static short yPosOk = -1;
    static short xPosOk = -1;

    static short yPosBack = -1;
    static short xPosBack = -1;

    static int mypaint = 0;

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
                if(size_str > w)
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
                if(size_str > w)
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
            case 0:
            case 1:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
                gl.drawImage(gImages[id], xScreen + 160 - (gImages[id].getWidth() >> 1), yScreen +240 - (gImages[id].getHeight() >> 1), 0);
                break;
        case 2:
            if(gImages[id]!=null){
            gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
            gl.drawImage(gImages[id], xScreen + 160 - (gImages[id].getWidth() >> 1), yScreen, 0);}
            else cWorld.clearScreen(gl);
            break;
            case 3:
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
            case 8:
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
            case 9:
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

            case 18:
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

            case 19:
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

            case 24:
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
            case 16:
            case 17:
            case 20:
            case 21:
            case 22:
            case 23:
            case 25:
                gl.setClip(gWidthScreenShift, gHeightScreenShift, 320, 480);
                gl.drawImage(gImages[id], xScreen, yScreen, 0);
                
                break;

            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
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
            
                    case 53:
            case 54:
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
                yPosPause=(short) (Heightvirtual-gImages[28].getHeight()-1);
                 xPosPause=1;
            }
            drawImage(g, 28, xPosPause, yPosPause, -1);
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
                 yPosOk=(short) (Heightvirtual-gImages[26].getHeight()-1);
                 xPosOk=1;
            }
                drawImage(g, 26, xPosOk, yPosOk, -1);
        }catch(Exception e ){
            
        }

    }

    static void  paintChinoBack(Graphics g){

        try
        {
            // Placed once at the bottom-right corner with a 1-pixel margin. It stays unplaced
            // until image 27 is loaded.
            if(yPosBack==-1&& xPosBack==-1){
                 yPosBack=(short) (480-gImages[27].getHeight()-1);
                 xPosBack=(short) (320-gImages[27].getWidth()-1);
            }
            drawImage(g, 27, xPosBack, yPosBack, -1);
        }catch(Exception e ){

        }

    }

    /**
     * Counts system hides and routes each one to the MIDlet's pause handling.
     */
    public void hideNotify(){
         HNR++;
       gTheMIDlet.pauseApp();
    }
    /**
     * Counts shows and routes each one to the MIDlet's start handling.
     */
    public void showNotify(){
        SNR++;
        gTheMIDlet.startApp();
    }
    public void paint(Graphics _g)
    {
        mypaint++;
        Graphics g = _g;
        try
        {
      
        // Exceptions from update are printed and not rethrown, so one failing frame does not break
        // the paint cycle.
        update(g,true);
        }catch(Exception e){e.printStackTrace();}
         // Once a match world and a controlled player exist, zoneGoal is reset after every paint.
         if(gWorld!=null&& gPlayerControled!=null)
    cWorld.zoneGoal=0;
      
   
    }

    protected void sizeChanged(int newWidth, int newHeight)
{
      // A resize is only counted. The layout keeps the fixed 320x480 virtual area.
      SC++;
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
 
   
   
}
