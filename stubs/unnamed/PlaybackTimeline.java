// Stand-in for media3's Timeline (its Window and Period) as the renamed PeriodFlaggingTimeline reads it; not the library, never run in this app.
package unnamed;

public abstract class PlaybackTimeline {
    public abstract PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds);

    public abstract WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs);

    public static class WindowInfo {
        public boolean isLive;

        public boolean isLive() {
            return isLive;
        }
    }

    public static class PeriodInfo {
        public Object id;
        public Object uid;
        public int windowIndex;
        public long durationUs;
        public long positionInWindowUs;
        public boolean isPlaceholder;
        public PeriodAdState adPlaybackState;

        public PeriodInfo set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
                              PeriodAdState adPlaybackState, boolean isPlaceholder) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            this.isPlaceholder = isPlaceholder;
            return this;
        }
    }
}
