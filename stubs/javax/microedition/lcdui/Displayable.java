// Stand-in for the J2ME (MIDP) layer on Android: no menu shows commands, so adding and removing
// them does nothing.
package javax.microedition.lcdui;

public abstract class Displayable {

    public void addCommand(Command cmd) {
    }

    public void removeCommand(Command cmd) {
    }
}
