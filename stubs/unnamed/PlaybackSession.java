// Stand-in for media3's DefaultPlaybackSessionManager (its sessions by id and the current one) as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

import java.util.HashMap;

public final class PlaybackSession {
    public final Object lock = new Object();
    public final HashMap<String, Object> sources = new HashMap<>();
    public Object current;
    public long refreshedAt;

    /** Re-reads the current session at the given position (C.TIME_UNSET for none). */
    public void refresh(long positionMs) {
        refreshedAt = positionMs;
        if (!sources.containsValue(current)) {
            current = null;
        }
    }
}
