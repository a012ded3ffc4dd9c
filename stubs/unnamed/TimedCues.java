// Stand-in for media3's CuesWithTiming as SubtitleFormatParser collects them; not the library, never run in this app.
package unnamed;

public class TimedCues {
}
