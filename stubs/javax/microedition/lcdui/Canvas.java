// Stand-in for the J2ME (MIDP) layer on Android: the game paints into a 320x480 offscreen
// bitmap, which an Android View shows scaled; touches and keys come back in J2ME terms.
package javax.microedition.lcdui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import javax.microedition.midlet.MIDlet;

public abstract class Canvas extends Displayable {

    public static final int UP = 1;
    public static final int DOWN = 6;
    public static final int LEFT = 2;
    public static final int RIGHT = 5;
    public static final int FIRE = 8;

    public static final int KEY_NUM0 = 48;
    public static final int KEY_NUM1 = 49;
    public static final int KEY_NUM2 = 50;
    public static final int KEY_NUM3 = 51;
    public static final int KEY_NUM4 = 52;
    public static final int KEY_NUM5 = 53;
    public static final int KEY_NUM6 = 54;
    public static final int KEY_NUM7 = 55;
    public static final int KEY_NUM8 = 56;
    public static final int KEY_NUM9 = 57;

    static final int WIDTH = 320;
    static final int HEIGHT = 480;

    /** The offscreen image; it is also the lock between paint (game thread) and onDraw (UI). */
    private final Bitmap screen = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    private volatile ScreenView view;

    protected Canvas() {
    }

    /** The View that shows this canvas, made on first use in the MIDlet's activity. */
    public View getView() {
        if (view == null) {
            view = new ScreenView(MIDlet.getActivity());
        }
        return view;
    }

    /** Paints at once on the calling thread, then asks the view to show the new image. */
    public void repaint() {
        // MIDP only queues a paint request and calls paint later on its own thread, while this
        // stub paints before returning.
        synchronized (screen) {
            paint(new Graphics(screen));
        }
        View v = view;
        if (v != null) {
            v.postInvalidate();
        }
    }

    /**
     * The mode is ignored here, while MIDP switches the canvas into or out of full-screen mode.
     */
    public void setFullScreenMode(boolean mode) {
    }

    public boolean hasPointerEvents() {
        // This always gives true here, while MIDP reports whether the device has a pointer.
        return true;
    }

    public boolean hasPointerMotionEvents() {
        return true;
    }

    public int getGameAction(int keyCode) {
        switch (keyCode) {
            case -1:
            case KEY_NUM2:
                return UP;
            case -2:
            case KEY_NUM8:
                return DOWN;
            case -3:
            case KEY_NUM4:
                return LEFT;
            case -4:
            case KEY_NUM6:
                return RIGHT;
            case -5:
            case KEY_NUM5:
                return FIRE;
            // Any other code gives 0 here, while MIDP throws IllegalArgumentException for a code
            // that is not a valid key.
            default:
                return 0;
        }
    }

    protected void keyPressed(int keyCode) {
    }

    protected void keyReleased(int keyCode) {
    }

    protected void pointerPressed(int x, int y) {
    }

    protected void pointerDragged(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
    }

    protected void sizeChanged(int w, int h) {
    }

    protected void showNotify() {
    }

    protected void hideNotify() {
    }

    protected abstract void paint(Graphics g);

    /** J2ME key code for an Android key, or 0 for a key J2ME has no code for. */
    private static int toJ2meKey(int androidKey) {
        if (androidKey >= KeyEvent.KEYCODE_0 && androidKey <= KeyEvent.KEYCODE_9) {
            return KEY_NUM0 + androidKey - KeyEvent.KEYCODE_0;
        }
        switch (androidKey) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return -1;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return -2;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return -3;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return -4;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return -5;
            case KeyEvent.KEYCODE_MENU:
                return -6;
            case KeyEvent.KEYCODE_BACK:
                return -7;
            default:
                return 0;
        }
    }

    /** Shows the offscreen image scaled to its own size and passes input on to the canvas. */
    private class ScreenView extends View {

        private final Rect dst = new Rect();
        private boolean shown;

        ScreenView(Context context) {
            super(context);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        @Override
        protected void onDraw(android.graphics.Canvas c) {
            dst.set(0, 0, getWidth(), getHeight());
            synchronized (screen) {
                c.drawBitmap(screen, null, dst, null);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            int x = (int) e.getX();
            int y = (int) e.getY();
            if (getWidth() > 0 && getHeight() > 0) {
                x = (int) (e.getX() * WIDTH / getWidth());
                y = (int) (e.getY() * HEIGHT / getHeight());
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    pointerPressed(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    pointerDragged(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    pointerReleased(x, y);
                    break;
            }
            return true;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            int key = toJ2meKey(keyCode);
            if (key == 0) {
                return super.onKeyDown(keyCode, event);
            }
            // Repeats of a held key are dropped here, while MIDP passes them to keyRepeated.
            if (event.getRepeatCount() == 0) {
                keyPressed(key);
            }
            return true;
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            int key = toJ2meKey(keyCode);
            if (key == 0) {
                return super.onKeyUp(keyCode, event);
            }
            keyReleased(key);
            return true;
        }

        @Override
        protected void onWindowVisibilityChanged(int visibility) {
            super.onWindowVisibilityChanged(visibility);
            // Also called with GONE when the view leaves the window.
            boolean nowShown = visibility == VISIBLE;
            if (nowShown != shown) {
                shown = nowShown;
                if (shown) {
                    showNotify();
                } else {
                    hideNotify();
                }
            }
        }
    }
}
