/*
 * Shifts another time source's readings by an adjustable offset, starting at zero; a reading of
 * 1000 with offset 50 gives 1050.
 */
package unnamed;

public final class OffsetClock implements TimeSource {

    public final TimeSource source;
    public long offset;

    public OffsetClock(DefaultTimeSource source) {
        this.source = source;
        this.offset = 0L;
    }

    @Override
    public final long currentTime() {
        return source.currentTime() + offset;
    }
}
