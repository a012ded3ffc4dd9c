/*
 * Describes a component, run between start() and stop(), that loads, refreshes and excludes
 * playlists addressed by Uri. It reports changes and errors to registered listeners, and callers
 * query it by Uri for loaded playlists and for overall state. Only releasePlaylist has a body, and
 * that default does nothing.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

/**
 * Tracks playlists identified by {@link Uri} and notifies registered listeners.
 */
public interface HlsPlaylistTracker
{
    default void releasePlaylist(Uri uri) {}

    boolean isCurrent(Playlist p0, long p1);

    boolean isPlaylistLoaded(Uri p0);

    boolean checkPlaylist(Uri p0, long p1);

    void loadPlaylist(Uri p0);

    PlaylistEntry getEntry(int p0);

    long getStartTime();

    boolean isLive();

    MasterPlaylist getMasterPlaylist();

    void start(Uri p0, LoadEvents.Dispatcher p1, PlaylistMarker p2, PlayerContext p3);

    boolean excludePlaylist(Uri p0, long p1);

    void checkErrors();

    void refreshPlaylist(Uri p0);

    Playlist getPlaylist(Uri p0);

    PlaylistRef findPlaylist(boolean p0, Uri p1);

    void addListener(PlaylistEventListener p0);

    void stop();

    void removeListener(PlaylistEventListener p0);

    TrackerState getState();

    /**
     * Both exceptions extend IOException, so a handler for IOException also catches them.
     */
    final class PlaylistResetException extends IOException {}

    final class PlaylistStuckException extends IOException {}

    public interface PlaylistEventListener
    {
        void onPlaylistChanged();
        
        /**
         * Receives the Uri, error-policy info and a flag, and answers with a boolean.
         */
        boolean onPlaylistError(final Uri p0, final ErrorPolicy.Info p1, final boolean p2);
    }
    
    /**
     * Has no members; it only types the marker argument of start().
     */
    public interface PlaylistMarker
    {
    }
}
