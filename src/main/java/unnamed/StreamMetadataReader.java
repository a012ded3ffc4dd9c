/*
 * Scans the start of a stream for ID3 tags, decodes the first one, and skips the input past every
 * tag it finds. Bytes are read through a sliding window in buffer, one byte further on each try,
 * until a tag, a valid frame header, end of input or the try limit is reached.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class StreamMetadataReader {
    public final ByteWriter buffer = new ByteWriter(10);

    public final TagMetadata readMetadata(ExtractorInput input, TagDecoder.FramePredicate outputFormat, int maxTries) throws IOException {
        int metadataLength = 0;
        int tries = 0;
        TagMetadata metadata = null;
        while (true) {
            int streamIndex = tries % 10;
            int endIndex = streamIndex + 10;
            ByteWriter buffer = this.buffer;
            if (streamIndex == 0 && tries != 0) {
                // When the window position wraps back to 0, the nine newest bytes move to the
                // front so that the next read extends them.
                System.arraycopy(buffer.data, 10, buffer.data, 0, 9);
            }
            // The first pass reads a full 10-byte header; each later pass reads one more byte at
            // the end of the window.
            int startIndex = tries == 0 ? 10 : 1;
            try {
                input.readFullyAt(endIndex - startIndex, startIndex, buffer.data);
            } catch (EOFException e) {
                break;
            }
            buffer.setPosition(streamIndex);
            buffer.setLimit(endIndex);
            if (buffer.bytesLeft() < 3) {
                throw new IndexOutOfBoundsException("position=" + buffer.position + ", limit=" + buffer.limit);
            }
            int type = buffer.readUnsignedInt24();
            int oldPosition = buffer.position;
            // Rewinds after reading the first three bytes so that the header can be parsed again
            // from its start.
            buffer.position = oldPosition - 3;
            // 4801587 is 0x494433, the ASCII bytes "ID3"
            if (type == 4801587) {
                buffer.skipBytes(6);
                int valueLength = buffer.readSynchSafeInt();
                // The tag length excludes the 10-byte header: a synch-safe length of 1000 gives a
                // tag of 1010 bytes.
                int metadataSize = 10 + valueLength;
                if (metadata == null) {
                    // Only the first tag is decoded; any later tags are skipped so that only their
                    // size is counted.
                    byte[] tagBytes = new byte[metadataSize];
                    System.arraycopy(buffer.data, oldPosition - 3, tagBytes, 0, 10);
                    input.readFullyAt(10, metadataSize - 10, tagBytes);
                    metadata = new TagDecoder(outputFormat).decode(metadataSize, tagBytes);
                } else {
                    input.skipFully(metadataSize - 10);
                }
                metadataLength += metadataSize;
                // Resetting tries makes the next pass read a fresh header right after the tag.
                tries = 0;
            } else {
                // Not a valid frame header: the window slides one byte and scanning continues
                // until maxTries is exceeded.
                if (FrameHeader.frameSize(buffer.readInt()) == -1) {
                    if (tries == 0) {
                        buffer.reset(20);
                    }
                    tries++;
                    if (tries <= maxTries) {
                        continue;
                    }
                }
                break;
            }
        }
        // Rewinds the peek position and then consumes only the tag bytes, so the caller's next
        // read starts right after the last tag.
        input.resetPeekPosition();
        input.skipFully(metadataLength);
        return metadata;
    }
}
