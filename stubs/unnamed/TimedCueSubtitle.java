// Stand-in for media3's CuesWithTimingSubtitle as SubtitleFormatParser builds it from the collected cues; not the library, never run in this app.
package unnamed;

public class TimedCueSubtitle implements SubtitleResult {
    public final TrackList cues;

    public TimedCueSubtitle(TrackList cues) {
        this.cues = cues;
    }
}
