package com.renrolia.footballchampionship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;

/** The rules a match rests on: FloatInt arithmetic, facings and distances, and its data files. */
public class MatchRulesTest extends GameTest {

    static double value(FloatInt f) {
        return f.m_Val * Math.pow(10, f.m_E);
    }

    static FloatInt f(int val, int exp) {
        return new FloatInt(val, exp);
    }

    @Test
    public void floatIntDoesTheArithmeticOfTheMatch() {
        // Player speeds come as text; the half speed is what a diagonal step moves on y.
        FloatInt speed = new FloatInt("2.5");
        assertEquals(2.5, value(speed), 1e-9);
        assertEquals(-1.25, value(new FloatInt("-1.25")), 1e-9);
        FloatInt half = new FloatInt(new FloatInt("3.0"));
        half.Div(FloatInt.TWO);
        assertEquals(1.5, value(half), 1e-9);
        assertEquals(1, half.toInteger());

        // toInteger truncates towards zero and scales positive exponents up.
        assertEquals(1, f(19, -1).toInteger());
        assertEquals(-1, f(-19, -1).toInteger());
        assertEquals(500, f(5, 2).toInteger());

        // A position plus a speed with many decimals: the exponents meet without overflow.
        FloatInt x = new FloatInt(640);
        FloatInt slow = new FloatInt(7);
        slow.Div(FloatInt.ONE_AND_HALF);
        assertEquals(4.666666, value(slow), 1e-6);
        x.Add(slow);
        assertEquals(644.666, value(x), 1e-3);
        x.Sub(f(15, -1));
        assertEquals(643.166, value(x), 1e-3);
        x.Sub(new FloatInt(1000));
        assertEquals(-356.833, value(x), 1e-3);
        assertEquals(-356, x.toInteger());

        // The line of a pass: y = A x + B, with A a repeating decimal.
        FloatInt a = new FloatInt(1);
        a.Div(new FloatInt(3));
        assertEquals(1.0 / 3, value(a), 1e-8);
        FloatInt y = new FloatInt(x);
        y.Mul(a);
        assertEquals(-356.833 / 3, value(y), 1e-2);
        FloatInt quarter = new FloatInt(1);
        quarter.Div(new FloatInt(-4));
        assertEquals(-0.25, value(quarter), 1e-9);

        // Ball ranges: the distance is the truncated root, whatever the size.
        assertEquals(0, new FloatInt().distance(new FloatInt(7), new FloatInt(9), new FloatInt(7), new FloatInt(9)));
        assertEquals(1, new FloatInt().distance(new FloatInt(0), new FloatInt(0), new FloatInt(1), new FloatInt(0)));
        assertEquals(5, new FloatInt().distance(new FloatInt(3), new FloatInt(4), new FloatInt(0), new FloatInt(0)));
        assertEquals(715, new FloatInt().distance(new FloatInt(0), new FloatInt(0), new FloatInt(640), new FloatInt(320)));
        assertEquals(1431, new FloatInt().distance(new FloatInt(0), new FloatInt(0), new FloatInt(1280), new FloatInt(640)));

        // The root does not depend on the value it is stored in, nor on the exponent alone.
        FloatInt root = new FloatInt();
        root.sqrt(new FloatInt(9));
        assertEquals(3, value(root), 1e-3);
        root.sqrt(f(1, 2));
        assertEquals(10, value(root), 1e-3);
        root.sqrt(f(1, -2));
        assertEquals(0.1, value(root), 1e-4);
        root.sqrt(f(25, -2));
        assertEquals(0.5, value(root), 1e-4);
    }

    @Test
    public void facingsFollowThePlayerStatesAndCountYDouble() {
        // 0 down, 1 down-right, 2 right, 3 up-right, 4 up, 5 up-left, 6 left, 7 down-left: a
        // diagonal step moves speed on x and speed/2 on y.
        int[][] steps = {{0, 10}, {10, 5}, {10, 0}, {10, -5}, {0, -10}, {-10, -5}, {-10, 0}, {-10, 5}};
        for (int d = 0; d < 8; d++) {
            assertEquals("step " + d, d, Point2D.getDirectionFrom(100, 100, 100 + steps[d][0], 100 + steps[d][1]));
        }
        assertEquals(-1, Point2D.getDirectionFrom(100, 100, 100, 100));
        assertEquals(1, Point2D.getDirectionFrom(0, 0, 4, 1));
        assertEquals(0, Point2D.getDirectionFrom(0, 0, 2, 3));
        assertEquals(4, Point2D.getDirectionFrom(0, 0, -1, -20));

        assertEquals(5, new Point2D(3, 4).distance(0, 0));
        assertEquals(1, new Point2D(0, 0).distance(1, 1));
    }

    @Test
    public void teamSpritesAndAnimationsLoadAsTheMatchNeedsThem() throws Exception {
        start();
        waitFor(() -> cGame.ms_iInitState >= 4, 5000);

        // /pal: one palette a team, each the size of the sprite's PLTE data plus its CRC.
        assertEquals(Texts.gTeams.length, cObject.ms_iNumPalettes);
        for (int size : cObject.ms_iPalSize) {
            assertEquals(Define.SIZE_PALLETTE_IMAGE_PLAYERS, size);
        }
        // Each team's sprite decodes with its own palette: the shirt is the palette's colour 1.
        byte[] pal = new byte[1141];
        try (DataInputStream in = new DataInputStream(getClass().getResourceAsStream("/pal"))) {
            in.readFully(pal);
        }
        for (int t = 0; t < Texts.gTeams.length; t++) {
            cGame.gImages[12] = null;
            cGame.loadImagePlayers(12, t);
            assertNotNull("team " + t, cGame.gImages[12]);
            assertEquals(16, cGame.gImages[12].getWidth());
            assertEquals(24, cGame.gImages[12].getHeight());
            int start = ((pal[1 + 4 * t] & 0xFF) << 24) | ((pal[2 + 4 * t] & 0xFF) << 16)
                    | ((pal[3 + 4 * t] & 0xFF) << 8) | (pal[4 + 4 * t] & 0xFF);
            int colour = ((pal[start + 3] & 0xFF) << 16) | ((pal[start + 4] & 0xFF) << 8) | (pal[start + 5] & 0xFF);
            assertEquals("team " + t, colour, MatchTest.shirt(12));
        }

        // Animations, read into arrays shaped as the match loading shapes them: frame counts
        // within the arrays, injured players and a keeper's kick with at least two frames (a foul
        // and the kick fall on a frame change), ball frames 8x8, players and keepers 16x24.
        cGame.gTotalFrameAnim = new byte[][] {new byte[3], new byte[58], new byte[6]};
        cGame.gSizeFrame = new byte[][][][] {new byte[3][2][2], new byte[58][3][2], new byte[6][3][2]};
        cGame.gPosFrame = new short[][][][] {new short[3][2][2], new short[58][3][2], new short[6][3][2]};
        int[][] sizes = {{8, 8}, {16, 24}, {16, 24}};
        for (int type = 0; type < 3; type++) {
            cGame.readAnimationInfo("/a" + type + ".bin", type, cGame.gTotalFrameAnim[type].length);
            for (int s = 0; s < cGame.gTotalFrameAnim[type].length; s++) {
                int frames = cGame.gTotalFrameAnim[type][s];
                assertTrue(type + "/" + s, frames >= (type == 1 && s >= 32 && s < 40 || type == 2 && s == 4 ? 2 : 1));
                for (int j = 0; j < frames; j++) {
                    assertEquals(sizes[type][0], cGame.gSizeFrame[type][s][j][0]);
                    assertEquals(sizes[type][1], cGame.gSizeFrame[type][s][j][1]);
                }
            }
        }
    }
}
