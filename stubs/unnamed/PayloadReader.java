// Stand-in for media3's TsPayloadReader (its track id generator) as Id3Reader uses it; not the library, never run in this app.
package unnamed;

public interface PayloadReader {
    class TrackIdGenerator {
        public int trackId;
        public String formatId;

        public void reset() {
        }

        public void generateNewId() {
        }
    }
}
