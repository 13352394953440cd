// Stand-in for the J2ME (MIDP) layer on Android: commands are only kept, no menu shows them.
package javax.microedition.lcdui;

import java.util.Vector;

public abstract class Displayable {

    private final Vector<Command> commands = new Vector<>();

    public void addCommand(Command cmd) {
        if (!commands.contains(cmd)) {
            commands.addElement(cmd);
        }
    }

    public void removeCommand(Command cmd) {
        commands.removeElement(cmd);
    }
}
