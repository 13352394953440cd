// Stand-in for the J2ME (MMAPI) layer on Android: sound goes through SndManager, so the
// players made here do nothing.
package javax.microedition.media;

import java.io.InputStream;

public class Manager {

    private Manager() {
    }

    public static Player createPlayer(InputStream stream, String type) {
        return new Player() {
            public void realize() {
            }

            public void addPlayerListener(PlayerListener listener) {
            }

            public void stop() {
            }

            public void close() {
            }
        };
    }
}
