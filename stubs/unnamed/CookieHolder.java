// Stand-in for media3's DefaultDrmSessionManager (prepare count, playback looper, pre-acquired sessions); it opens no DRM session: no media DRM here as the R8-merged TaskDispatcher and MediaEventListener touch it; not the library, never run in this app.
package unnamed;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class CookieHolder {
    public int refCount;
    public Looper looper;
    public final Set<Entry> pending = new HashSet<>();

    /** Acquires a session for the format; this stand-in has no media DRM, so there is none. */
    public DrmSession create(Looper looper, MediaEventListener.EventDispatcher id, Format2 format, boolean placeholder) {
        return null;
    }

    /** A session acquired ahead of playback for one event dispatcher. */
    public static final class Entry {
        public final CookieHolder this$0;
        public final MediaEventListener.EventDispatcher id;
        public DrmSession session;
        public boolean released;

        public Entry(CookieHolder holder, MediaEventListener.EventDispatcher id) {
            this.this$0 = holder;
            this.id = id;
        }
    }
}
