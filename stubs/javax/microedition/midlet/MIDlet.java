// Stand-in for the J2ME (MIDP) layer on Android: the MIDlet runs inside the Android activity
// that the start code hands over with setActivity.
package javax.microedition.midlet;

import android.app.Activity;

public abstract class MIDlet {

    private static Activity activity;

    /** Called by the start code before the MIDlet is created. */
    public static void setActivity(Activity a) {
        activity = a;
    }

    /** The activity that hosts the MIDlet, for the other stand-in classes. */
    public static Activity getActivity() {
        return activity;
    }

    protected abstract void startApp();

    protected abstract void pauseApp();

    protected abstract void destroyApp(boolean unconditional);

    /** Finishes the hosting activity. */
    public final void notifyDestroyed() {
        final Activity a = activity;
        a.runOnUiThread(a::finish);
    }
}
