// Stand-in for the J2ME (MIDP) layer on Android.
package javax.microedition.lcdui;

public interface CommandListener {

    void commandAction(Command c, Displayable d);
}
