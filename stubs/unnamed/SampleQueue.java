// Stand-in for media3's DiscardingTrackOutput as ExtractorWrapper's track proxies fall back to it: takes every sample and keeps none.
package unnamed;

import androidx.media3.common.DataReader;

import java.io.IOException;

public class SampleQueue implements TrackOutput {
    private final byte[] scratch = new byte[4096];

    @Override
    public void format(Format2 format) {
    }

    @Override
    public int readFromInput(DataReader input, int length, boolean allowEndOfInput) throws IOException {
        return input.read(scratch, 0, Math.min(scratch.length, length));
    }

    @Override
    public void appendSampleData(int length, int offset, ByteWriter data) {
        data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
    }
}
