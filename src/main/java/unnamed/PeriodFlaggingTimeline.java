/*
 * Wraps a playback timeline and adjusts each period it hands out: a period whose window is live is
 * reset with no ad state and a true final flag, and any other period is marked as a placeholder.
 */
package unnamed;

public final class PeriodFlaggingTimeline extends ForwardingPlaybackTimeline {
    /**
     * Scratch window, overwritten on each getPeriod call.
     */
    public final PlaybackTimeline.WindowInfo window = new PlaybackTimeline.WindowInfo();

    public PeriodFlaggingTimeline(PlaybackTimeline timeline) {
        super(timeline);
    }

    @Override
    public final PlaybackTimeline.PeriodInfo getPeriod(int periodIndex, PlaybackTimeline.PeriodInfo period, boolean setIds) {
        PlaybackTimeline.PeriodInfo result = this.timeline.getPeriod(periodIndex, period, setIds);
        if (this.timeline.getWindow(result.windowIndex, this.window, 0L).isLive()) {
            result.set(period.id, period.uid, period.windowIndex, period.durationUs, period.positionInWindowUs, PeriodAdState.NONE, true);
        } else {
            result.isPlaceholder = true;
        }
        return result;
    }
}
