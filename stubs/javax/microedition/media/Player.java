// Stand-in for the J2ME (MMAPI) layer on Android: sound goes through SndManager, so a player
// here plays nothing.
package javax.microedition.media;

public interface Player {

    void realize();

    void addPlayerListener(PlayerListener listener);

    void stop();

    void close();
}
