// Stand-in for media3's parsable byte array (ParsableByteArray) as R8-merged code (TaggedCallback, ActionSink) and the renamed
// extractor pieces (Ac3Util, Id3Reader, StreamMetadataReader, PsExtractor) touch it: a byte array with a read position and a limit; not the library.
package unnamed;

public class ByteWriter {
    public byte[] data;
    public int position;
    public int limit;

    public ByteWriter() {
        data = new byte[0];
    }

    public ByteWriter(int limit) {
        data = new byte[limit];
        this.limit = limit;
    }

    /** Empties the array and makes room for limit bytes. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        setData(limit, data);
    }

    public void setData(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    /** Grows the array to at least size bytes, keeping its content. */
    public void reserve(int size) {
        if (data.length < size) {
            data = java.util.Arrays.copyOf(data, size);
        }
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int bytesAvailable() {
        return bytesLeft();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return readUnsignedByte() << 16 | readUnsignedShort();
    }

    public int readInt() {
        return readUnsignedByte() << 24 | readUnsignedInt24();
    }

    /** Four bytes of which only the low seven bits count (the ID3 size form). */
    public int readSynchSafeInt() {
        return readUnsignedByte() << 21 | readUnsignedByte() << 14 | readUnsignedByte() << 7 | readUnsignedByte();
    }
}
