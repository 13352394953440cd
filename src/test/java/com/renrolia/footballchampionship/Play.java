package com.renrolia.footballchampionship;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;

import org.junit.Test;

/**
 * Starts the game under Robolectric and plays a script named by -Dplay=FILE, one command a line:
 * wait MS, tap X Y, press X Y, release X Y, key CODE (a J2ME key code), shot NAME. Points are in
 * the game's 320x480 space. After each line it prints the game's state; shots go to target/play.
 * Not a test: run it with mvn -q test -Dtest=Play -Dplay=FILE.
 */
public class Play extends GameTest {

    @Test
    public void play() throws Exception {
        start();
        try (BufferedReader in = new BufferedReader(new FileReader(System.getProperty("play")))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] w = line.trim().split("\\s+");
                switch (w[0]) {
                    case "wait": idle(Long.parseLong(w[1])); break;
                    case "tap": tap(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
                    case "press": touch(MotionEvent.ACTION_DOWN, Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
                    case "release": touch(MotionEvent.ACTION_UP, Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
                    case "key": key(Integer.parseInt(w[1])); break;
                    case "shot": shot(w[1]); break;
                    default: continue;
                }
                idle(150);
                System.out.println(line + " -> gState " + cGame.gState + ", gStateFootball " + cGame.gStateFootball
                        + ", idioma " + cGame.idioma + ", sound " + SndManager.ms_bSound + ", score "
                        + (cGame.gScoreFootballGame == null ? "-" : cGame.gScoreFootballGame[0] + ":" + cGame.gScoreFootballGame[1])
                        + ", gRound " + cGame.gRound);
            }
        }
    }

    void shot(String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(b));
        File dir = new File("target/play");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
