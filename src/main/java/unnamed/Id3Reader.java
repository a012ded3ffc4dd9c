/*
 * Collects ID3 tags carried in stream packets and emits each complete tag as one metadata sample.
 * packetStarted arms the reader only for packets whose flags include 4 and records their
 * timestamp. consume fills the 10-byte header to learn the tag size and forwards the bytes to the
 * track. packetFinished commits the sample once exactly the full tag has arrived. createTracks
 * must run before consume or packetFinished, because both dereference trackOutput.
 */
package unnamed;

public final class Id3Reader implements ElementaryStreamReader {
    public int bytesRead;
    public int sampleSize;
    public boolean started;
    /**
     * This value means no timestamp is set, and packetFinished refuses to commit a sample while it
     * is still in place.
     */
    public long timeUs = -9223372036854775807L;
    public TrackOutput trackOutput;
    public final ByteWriter headerBuffer = new ByteWriter(10);

    @Override
    public final void consume(ByteWriter data) {
        this.trackOutput.getClass();
        if (!this.started) {
            return;
        }
        int available = data.bytesAvailable();
        int i = this.bytesRead;
        if (i < 10) {
            int min = Math.min(available, 10 - i);
            byte[] dataBytes = data.data;
            int position = data.position;
            ByteWriter header = this.headerBuffer;
            // The copy leaves data's position unchanged, so the header bytes are also passed to
            // appendMetadata below and the emitted sample includes them.
            System.arraycopy(dataBytes, position, header.data, this.bytesRead, min);
            if (this.bytesRead + min == 10) {
                header.setPosition(0);
                // Header must start with "ID3"
                if (73 != header.readUnsignedByte() || 68 != header.readUnsignedByte() || 51 != header.readUnsignedByte()) {
                    // After a bad header, started is false, so the rest of the packet is ignored
                    // until the next packetStarted with flag 4.
                    Log.w("Discarding invalid ID3 tag");
                    this.started = false;
                    return;
                }
                header.skipBytes(3);
                // The size field excludes the 10-byte header, so a tag size of 100 gives a
                // sampleSize of 110.
                this.sampleSize = header.readSynchSafeInt() + 10;
            }
        }
        int min = Math.min(available, this.sampleSize - this.bytesRead);
        this.trackOutput.appendMetadata(min, data);
        this.bytesRead += min;
    }

    @Override
    public final void seek() {
        this.started = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void packetFinished() {
        this.trackOutput.getClass();
        if (this.started) {
            int size = this.sampleSize;
            if (size != 0) {
                // A packet that ends with fewer bytes than sampleSize commits nothing and leaves
                // the reader started.
                if (this.bytesRead == size) {
                    Preconditions2.checkState(this.timeUs != -9223372036854775807L);
                    this.trackOutput.sampleMetadata(this.timeUs, 1, this.sampleSize, 0, null);
                    this.started = false;
                }
            }
        }
    }

    @Override
    public final void packetStarted(int flags, long timeUs) {
        if ((flags & 4) == 0) {
            return;
        }
        this.started = true;
        this.timeUs = timeUs;
        this.sampleSize = 0;
        this.bytesRead = 0;
    }

    @Override
    public final void createTracks(ExtractorOutput output, PayloadReader.TrackIdGenerator idGenerator) {
        idGenerator.reset();
        idGenerator.generateNewId();
        TrackOutput track = output.track(idGenerator.trackId, 5);
        this.trackOutput = track;
        Format2.FormatBuilder builder = new Format2.FormatBuilder();
        idGenerator.generateNewId();
        builder.id = idGenerator.formatId;
        builder.sampleMimeType = MimeTypes.lookup("application/id3");
        builder.containerMimeType = MimeTypes.lookup("video/mp2t");
        track.format(new Format2(builder));
    }
}
