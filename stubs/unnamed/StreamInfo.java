// Stand-in for media3's FlacStreamMetadata (sample rate and total samples) as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

public final class StreamInfo {
    public final int sampleRate;
    public final long totalSamples;

    public StreamInfo(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
