// Stand-in for the J2ME (MMAPI) layer on Android.
package javax.microedition.media;

public interface PlayerListener {

    void playerUpdate(Player player, String event, Object eventData);
}
