// Stand-in for media3's DataSource, and the provider media sources are handed (a data source, and the DRM session
// manager for an item), as the R8-merged dispatchers name them; not the library.
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;

public interface StreamSource<T> {
    /** RxJava 2's ObservableSource.subscribe, as ObservableAnyMatch (which names its upstream so) calls it. */
    default void subscribe(StreamObserver<? super T> observer) {
        throw new UnsupportedOperationException("Rx sources are not in this build");
    }

    interface Provider extends DrmSessionManagerProvider {
        StreamSource createSource();

        SessionManager getSessionManager(MediaEntry item);

        /** media3 asks for the item's DRM session manager under this name. */
        @Override
        default DrmSessionManager get(MediaItem mediaItem) {
            return getSessionManager(new MediaEntry(mediaItem));
        }
    }
}
