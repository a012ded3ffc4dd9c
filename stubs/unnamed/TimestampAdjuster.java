// Stand-in for media3's TimestampAdjuster (adjustTsTimestamp as adjustTimestamp) as PsExtractor and ExtractorWrapper's factory use it; not the library, never run in this app.
package unnamed;

public abstract class TimestampAdjuster {
    public abstract long adjustTimestamp(long pts90Khz);
}
