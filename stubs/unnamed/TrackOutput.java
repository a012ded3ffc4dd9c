// Stand-in for media3's TrackOutput as the renamed ExtractorWrapper and Id3Reader use it (the first-commit TrackSink is the same
// piece under other parameter types); the two appends hand on to the abstract ones, as media3's defaults do. Never run in this app.
package unnamed;

import androidx.media3.common.DataReader;

import java.io.IOException;

public interface TrackOutput {
    void format(Format2 format);

    int readFromInput(DataReader input, int length, boolean allowEndOfInput) throws IOException;

    default int sampleDataFromInput(DataReader input, int length, boolean allowEndOfInput) throws IOException {
        return readFromInput(input, length, allowEndOfInput);
    }

    void appendSampleData(int length, int offset, ByteWriter data);

    default void appendMetadata(int length, ByteWriter data) {
        appendSampleData(length, 0, data);
    }

    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);

    /** A sample's encryption (media3's TrackOutput.CryptoData). */
    final class CryptoData {
    }
}
