// Stand-in for a media3 media period's sample stream type as R8-merged code names it; not the library.
package unnamed;

public final class SamplePeriod {
    private SamplePeriod() {
    }

    public interface PeriodStream extends MediaSampleStream {
    }
}
