// Stand-in for media3's DefaultTrackSelector (its settings, track info and the order it ranks by) as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

public final class TrackChooser {
    public static final Ranking<Integer> order = new Ranking<>();

    public static final class Settings {
    }

    public static final class Info {
        public interface Factory {
            TrackList buildTracks(int rendererIndex, TrackSet group, int[] support);
        }
    }

    public static final class AudioInfo {
        public final int rendererIndex;
        public final TrackSet group;
        public final int trackIndex;
        public final Settings settings;
        public final int support;

        public AudioInfo(int rendererIndex, TrackSet group, int trackIndex, Settings settings, int support) {
            this.rendererIndex = rendererIndex;
            this.group = group;
            this.trackIndex = trackIndex;
            this.settings = settings;
            this.support = support;
        }
    }
}
