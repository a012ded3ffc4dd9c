/*
 * Interface a track receives data through: format changes, sample bytes appended from a ByteWriter
 * or read from a ByteReader, and per-sample metadata that may carry EncryptionInfo. The defaults
 * route sampleDataFromInput to readFromInput and appendMetadata to appendSampleData with offset 0,
 * and make onSeekEnd do nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/** Receives sample data and metadata for a track. */
public interface TrackSink {
    /** Encryption parameters attached to a sample. */
    final class EncryptionInfo {
        public final int cryptoMode;
        public final byte[] key;
        public final int clearBlocks;
        public final int encryptedBlocks;

        /**
         * The parameter order differs from the field order, with key third, so callers must pass
         * arguments in this order.
         */
        public EncryptionInfo(int cryptoMode, int clearBlocks, byte[] key, int encryptedBlocks) {
            this.cryptoMode = cryptoMode;
            // The array is stored as given, so later changes to the caller's array change this
            // instance's equality and hash.
            this.key = key;
            this.clearBlocks = clearBlocks;
            this.encryptedBlocks = encryptedBlocks;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            EncryptionInfo other = (EncryptionInfo) obj;
            // Keys are compared by content, so two instances holding distinct arrays with the same
            // bytes are equal.
            return cryptoMode == other.cryptoMode
                    && clearBlocks == other.clearBlocks
                    && encryptedBlocks == other.encryptedBlocks
                    && Arrays.equals(key, other.key);
        }

        @Override
        public int hashCode() {
            // Combines the same four fields as equals, using a content hash for the key, so equal
            // instances hash alike.
            int result = cryptoMode;
            result = 31 * result + Arrays.hashCode(key);
            result = 31 * result + clearBlocks;
            result = 31 * result + encryptedBlocks;
            return result;
        }
    }

    default void onSeekEnd(long timeUs) {}

    int readFromInput(ByteReader input, int length, boolean allowEndOfInput) throws IOException;

    /**
     * Delegates to {@link #readFromInput} by default.
     */
    default int sampleDataFromInput(ByteReader input, int length, boolean allowEndOfInput) throws IOException {
        return readFromInput(input, length, allowEndOfInput);
    }


    /**
     * Like {@link #appendSampleData}, with an offset of 0.
     */
    default void appendMetadata(int arg, ByteWriter data) {
        appendSampleData(arg,0,data);
    }

    /** Notifies the sink that the format has been updated. */
    void format(Format2 format);

    void appendSampleData(int size,int offset, ByteWriter data);


    void sampleMetadata(
            long timeUs,
            int flags,
            int size,
            int offset,
            TrackSink.EncryptionInfo cryptoData);
}
