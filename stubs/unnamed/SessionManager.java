// Stand-in for media3's DrmSessionManager as the R8-merged dispatchers name it; not the library. There is no media DRM
// here, so it answers as media3's DRM_UNSUPPORTED does (clear content plays, protected content fails).
package unnamed;

import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;

public class SessionManager implements Handle, DrmSessionManager {
    /** The measurement flags' current session as the unused SessionSupplier reads it (R8 merged the names). */
    public static final SessionManager INSTANCE = new SessionManager();

    public SessionManager getSession() {
        return this;
    }

    public Object getKey() {
        return null;
    }

    @Override
    public void setPlayer(Looper playbackLooper, PlayerId playerId) {
        DRM_UNSUPPORTED.setPlayer(playbackLooper, playerId);
    }

    @Override
    public androidx.media3.exoplayer.drm.DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return DRM_UNSUPPORTED.acquireSession(eventDispatcher, format);
    }

    @Override
    public int getCryptoType(Format format) {
        return DRM_UNSUPPORTED.getCryptoType(format);
    }
}
