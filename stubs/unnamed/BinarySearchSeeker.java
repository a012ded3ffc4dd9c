// Stand-in for media3's BinarySearchSeeker in the form the renamed PsExtractor extends it (its timestamp seeker searches and releases); not the library, never run in this app.
package unnamed;

import java.io.IOException;

public abstract class BinarySearchSeeker {
    public BinarySearchSeeker(SeekMapFactory seekMapFactory, TimestampSeeker timestampSeeker, long durationUs, long floorTimePosition,
                              long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, int minimumSearchRange) {
    }

    /** Maps a time to a timestamp the seeker searches for (media3's SeekTimestampConverter). */
    public interface SeekMapFactory {
    }

    public interface TimestampSeeker {
        TimestampSearchResult seek(ExtractorInput input, long targetTimestamp) throws IOException;

        void release();
    }

    /** -1 the target is before the searched range, -2 after it, 0 found at the position. */
    public static final class TimestampSearchResult {
        public static final TimestampSearchResult NO_RESULT = new TimestampSearchResult(-3, -9223372036854775807L, -1L);
        public final int type;
        public final long timestampToUpdate;
        public final long bytePositionToUpdate;

        public TimestampSearchResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
            this.type = type;
            this.timestampToUpdate = timestampToUpdate;
            this.bytePositionToUpdate = bytePositionToUpdate;
        }
    }
}
