// Stand-in for media3's HlsPlaylist (base URI, tags, independent segments, a copy with some tracks) as the renamed MediaPlaylist extends it; not the library.
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class BasePlaylist {
    public final String baseUri;
    public final List<String> tags;
    public final boolean hasIndependentSegments;

    public BasePlaylist(String baseUri, List<String> tags, boolean hasIndependentSegments) {
        this.baseUri = baseUri;
        this.tags = Collections.unmodifiableList(tags);
        this.hasIndependentSegments = hasIndependentSegments;
    }

    public abstract Object copyWithTracks(List streamKeys);
}
