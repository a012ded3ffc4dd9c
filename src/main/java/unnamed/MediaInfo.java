/*
 * Holds a title, a duration and read-only chapter and track lists for one media item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaInfo {
    public final List<ChapterEntry> chapters;
    public final long duration;
    public final String title;
    public final List<TrackEntry> tracks;

    public MediaInfo(String title, long duration, ArrayList chapters, List tracks) {
        this.title = title;
        this.duration = duration;
        // Both lists are unmodifiable views, so any write through chapters or tracks throws
        // UnsupportedOperationException.
        this.chapters = Collections.unmodifiableList(chapters);
        this.tracks = Collections.unmodifiableList(tracks);
    }

    public MediaInfo() {
        throw null;
    }
}
