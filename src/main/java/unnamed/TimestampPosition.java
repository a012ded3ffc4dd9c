/*
 * Immutable pair of a microsecond timestamp and a position, compared by value.
 */
package unnamed;

public final class TimestampPosition {
    /**
     * A zero timestamp and position.
     */
    public static final TimestampPosition ZERO = new TimestampPosition(0L, 0L);

    /**
     * The timestamp, in microseconds.
     */
    public final long timeUs;
    /**
     * The position.
     */
    public final long position;

    /**
     * Arguments are timeUs, then position.
     */
    public TimestampPosition(long j, long j2) {
        this.timeUs = j;
        this.position = j2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly the same class can be equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TimestampPosition timestampPosition = (TimestampPosition) obj;
        return timeUs == timestampPosition.timeUs && position == timestampPosition.position;
    }

    @Override
    public int hashCode() {
        // Each long is cut to its low 32 bits before mixing. For example, timeUs 2 and position 5
        // hash to 2 * 31 + 5 = 67, and values that differ only in their high bits collide.
        return (((int) timeUs) * 31) + ((int) position);
    }
    
    @Override
    public String toString() {
        // The position and the closing bracket go to StringUtil together with the builder.
        return StringUtil.appendAndToString(new StringBuilder("[timeUs=").append(this.timeUs).append(", position="), this.position, "]");
    }
}
