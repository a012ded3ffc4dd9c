// Stand-in for media3's ForwardingTimeline as PeriodFlaggingTimeline extends it: hands each call on to the wrapped timeline.
package unnamed;

public class ForwardingPlaybackTimeline extends PlaybackTimeline {
    public final PlaybackTimeline timeline;

    public ForwardingPlaybackTimeline(PlaybackTimeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
        return timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs) {
        return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }
}
