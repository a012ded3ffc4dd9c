/*
 * Hands Media3 the DRM session manager stored in a MoviePlayerActivity's handle field, ignoring
 * the media item asked about; classId picks the behavior, and every classId value returns that
 * same handle.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

public final class ControllerProvider implements DrmSessionManagerProvider {
    public final int classId;
    public final MoviePlayerActivity player;

    public ControllerProvider(MoviePlayerActivity player, int classId) {
        this.classId = classId;
        this.player = player;
    }

    @Override
    public final DrmSessionManager get(MediaItem input) {
        switch (this.classId) {
            case 0:
            default:
                return this.player.handle;
        }
    }
}
