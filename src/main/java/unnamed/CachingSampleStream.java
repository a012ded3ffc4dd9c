/*
 * Wraps an upstream sample stream and, for each ordinary sample read from it, reads a second
 * source stream ahead to that sample's time. Each source sample is cached by timestamp, prefixed
 * with its format's initialization data, in a bounded sorted map. The newest cached frame at or
 * before the upstream sample's time is copied into the sample's supplementalData and flag
 * 268435456 is set. Once source timestamps go backwards, caching stops for good and source errors
 * stop being reported. Every other call passes straight to upstream.
 */
package unnamed;

import android.util.LongSparseArray;

import java.nio.ByteBuffer;

public final class CachingSampleStream implements MediaSampleStream {
    public final MediaSampleStream upstream;
    public final MediaSampleStream source;
    public final ValueHolder formatHolder;
    public final SampleBuffer sampleHolder;

    // Cached samples, keyed by timestamp in microseconds.
    public final LongSparseArray<byte[]> frameCache;
    /**
     * Upper bound on cached entries, enforced after each insert; for example a reorder count of 4
     * allows 6 entries.
     */
    public final int cacheSize;
    /**
     * Set once and never cleared here; afterwards nothing is cached and nothing is attached.
     */
    public boolean seenDiscontinuity;
    /**
     * Set when the source delivers a sample with flag 4; from then on the source is not read and
     * lookups use only what is already cached.
     */
    public boolean inputEnded;
    /**
     * Sentinel meaning no source sample has been seen yet, so the first timestamp can never count
     * as going backwards.
     */
    public long lastTimeUs = -9223372036854775807L;
    /**
     * Kept across calls, so a sample with no cached frame at or before its time still receives the
     * previously chosen frame.
     */
    public byte[] lastFrame;

    public CachingSampleStream(SamplePeriod.PeriodStream upstream, SamplePeriod.PeriodStream source, Format2 currentFormat) {
        this.upstream = upstream;
        this.source = source;
        // Private holders keep source reads from touching the holder and buffer the caller passed
        // in.
        this.formatHolder = new ValueHolder(0, 0);
        this.sampleHolder = new SampleBuffer(1, 0);
        this.frameCache = new LongSparseArray<>();

        // Two more than the format's reorder count, or 18 when it is unset.
        this.cacheSize = currentFormat.reorderSampleCount != -1 ? currentFormat.reorderSampleCount + 2 : 18;
    }

    @Override
    public void maybeThrowError() throws StreamException {
        upstream.maybeThrowError();
        // After a discontinuity the source is no longer read, so its errors are not surfaced.
        if (!seenDiscontinuity) {
            source.maybeThrowError();
        }
    }

    @Override
    public int skipData() {
        return upstream.skipData();
    }

    @Override
    public boolean isReady() {
        return upstream.isReady();
    }

    @Override
    public int skipToTime(long timeUs) {
        return upstream.skipToTime(timeUs);
    }

    @Override
    public int readData(ValueHolder formatHolder, SampleBuffer buffer, int readFlags) {
        int result = upstream.readData(formatHolder, buffer, readFlags);
        // Only a -4 result, on a buffer without flag 4, with read flags 1 and 4 both clear, gets a
        // frame attached; any other result is returned untouched.
        if (result == -4 && !buffer.hasFlag(4) && (readFlags & 4) == 0 && (readFlags & 1) == 0) {
            if (!seenDiscontinuity) {
                long targetTimeUs = buffer.timeUs;

                // Read the source until a sample past the target time.
                if (!inputEnded) {
                    while (true) {
                        sampleHolder.clear();
                        int sampleResult = source.readData(this.formatHolder, sampleHolder, 0);
                        // A -3 ends this round without marking input ended, so the next readData
                        // tries the source again; a -5 loops straight back to read again.
                        if (sampleResult == -3) {
                            break;
                        } else if (sampleResult == -5) {
                            continue;
                        }

                        if (sampleHolder.hasFlag(4)) {
                            inputEnded = true;
                            break;
                        }

                        long timeUs = sampleHolder.timeUs;
                        // Any backwards step, even a single one, disables caching permanently.
                        if (lastTimeUs != -9223372036854775807L && timeUs < lastTimeUs) {
                            // Timestamps went backwards: stop caching and drop the cached frames.
                            seenDiscontinuity = true;
                            frameCache.clear();
                            lastFrame = null;
                        }
                        lastTimeUs = timeUs;

                        ByteBuffer sampleData = sampleHolder.data;
                        // Example: initialization arrays of 10 and 4 bytes and a 100-byte sample
                        // give a 114-byte entry, with the sample data starting at index 14.
                        if (!seenDiscontinuity && sampleData != null) {
                            // Flipping makes remaining() equal the number of bytes written, so the
                            // copy below takes exactly the sample.
                            sampleHolder.flip();
                            Format2 format = (Format2) this.formatHolder.first;
                            int csdSize = 0;
                            if (format != null) {
                                for (int i = 0; i < format.initializationData.size(); i++) {
                                    csdSize += format.initializationData.get(i).length;
                                }
                            }

                            byte[] data = new byte[csdSize + sampleData.remaining()];
                            int offset = 0;
                            if (format != null) {
                                for (int i = 0; i < format.initializationData.size(); i++) {
                                    byte[] csd = format.initializationData.get(i);
                                    System.arraycopy(csd, 0, data, offset, csd.length);
                                    offset += csd.length;
                                }
                            }
                            sampleData.get(data, offset, sampleData.remaining());
                            frameCache.put(timeUs, data);

                            // Prevent cache from getting too big.
                            while (frameCache.size() > cacheSize) {
                                // Keys are kept in ascending order, so index 0 is the oldest
                                // timestamp; with a limit of 18, the 19th insert evicts the
                                // earliest frame.
                                frameCache.removeAt(0);
                            }
                        }

                        // Reading stops just after caching the first sample past the target, so
                        // the cache holds one sample beyond it for the next call.
                        if (timeUs > targetTimeUs) {
                            break;
                        }
                    }
                }

                // Search for the best frame given the current timestamp.
                byte[] candidateFrame = null;
                // Scanning down from the largest key finds the latest frame not after the target;
                // keys 0, 33, 66, 100 with target 70 pick 66.
                for (int i = frameCache.size() - 1; i >= 0; i--) {
                    if (frameCache.keyAt(i) <= targetTimeUs) {
                        candidateFrame = frameCache.valueAt(i);
                        break;
                    }
                }
                if (candidateFrame != null) {
                    lastFrame = candidateFrame;
                }

                // Attach the latest cached frame to the sample as supplemental data.
                if (lastFrame != null) {
                    // Inject the data
                    int size = lastFrame.length;
                    // An existing buffer is reused when it is large enough; clear resets its
                    // position so put writes from the start.
                    if (buffer.supplementalData == null || buffer.supplementalData.capacity() < size) {
                        buffer.supplementalData = ByteBuffer.allocate(size);
                    } else {
                        buffer.supplementalData.clear();
                    }
                    buffer.supplementalData.put(lastFrame);
                    buffer.addFlag(268435456);
                }
            }
        }
        return result;
    }
}
