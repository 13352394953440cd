package com.renrolia.footballchampionship;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Starts the game under Robolectric and plays a script named by -Dplay=FILE, one command a line:
 * wait MS, tap X Y, press X Y, release X Y, key CODE (a J2ME key code), shot NAME. Points are in
 * the game's 320x480 space. After each line it prints the game's state; shots go to target/play.
 * Not a test: run it with mvn -q test -Dtest=Play -Dplay=FILE.
 */
@RunWith(J2meRunner.class)
public class Play {

    View view;

    @Test
    public void play() throws Exception {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        view = activity.midlet.theGame.getView();
        try (BufferedReader in = new BufferedReader(new FileReader(System.getProperty("play")))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] w = line.trim().split("\\s+");
                switch (w[0]) {
                    case "wait": idle(Long.parseLong(w[1])); break;
                    case "tap": touch(MotionEvent.ACTION_DOWN, w); idle(150); touch(MotionEvent.ACTION_UP, w); break;
                    case "press": touch(MotionEvent.ACTION_DOWN, w); break;
                    case "release": touch(MotionEvent.ACTION_UP, w); break;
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
        cGame.gPainting = false;
    }

    /** Lets the game's loop run for ms milliseconds while the main looper draws the view. */
    void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    void touch(int action, String[] w) {
        long t = SystemClock.uptimeMillis();
        float x = Integer.parseInt(w[1]) * view.getWidth() / 320f;
        float y = Integer.parseInt(w[2]) * view.getHeight() / 480f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Sends a J2ME key code as the Android key the view turns into it. */
    void key(int code) throws InterruptedException {
        int k;
        if (code >= 48 && code <= 57) {
            k = KeyEvent.KEYCODE_0 + code - 48;
        } else {
            int[] keys = {KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_LEFT,
                    KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_BACK};
            k = keys[-code - 1];
        }
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, k));
        idle(150);
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, k));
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
