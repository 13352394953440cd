// Stand-in for the J2ME (MIDP) layer on Android: the game only passes commands around, it
// never creates one.
package javax.microedition.lcdui;

public class Command {
}
