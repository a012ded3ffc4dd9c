// Stand-in for media3's Id3Decoder as StreamMetadataReader decodes a tag with it; not the library, never run in this app.
package unnamed;

public class TagDecoder {
    public TagDecoder(FramePredicate framePredicate) {
    }

    public TagMetadata decode(int size, byte[] data) {
        return null;
    }

    /** Which frames to decode (media3's Id3Decoder.FramePredicate). */
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
