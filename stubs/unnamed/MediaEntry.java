// Stand-in for media3's MediaItem as the DRM provider is handed it (the item it wraps); not the library.
package unnamed;

import androidx.media3.common.MediaItem;

public final class MediaEntry {
    public final MediaItem item;

    public MediaEntry(MediaItem item) {
        this.item = item;
    }
}
