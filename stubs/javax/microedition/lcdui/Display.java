// Stand-in for the J2ME (MIDP) layer on Android: showing a Canvas sets its View as the
// content of the MIDlet's activity.
package javax.microedition.lcdui;

import android.app.Activity;
import android.view.View;

import javax.microedition.midlet.MIDlet;

public class Display {

    private static final Display display = new Display();

    private Display() {
    }

    public static Display getDisplay(MIDlet m) {
        return display;
    }

    /** Shows the canvas' view on the UI thread (at once when called there); null does nothing. */
    public void setCurrent(Displayable d) {
        if (d == null) {
            return;
        }
        final Canvas canvas = (Canvas) d;
        final Activity a = MIDlet.getActivity();
        a.runOnUiThread(() -> {
            View v = canvas.getView();
            // A view already on screen stays there, so it is not hidden and shown again.
            if (v.getParent() == null) {
                a.setContentView(v);
                v.requestFocus();
            }
        });
    }
}
