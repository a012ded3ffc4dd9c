/*
 * Adapts an ExtractorCore for a chunk-style loader. The wrapper acts as the core's
 * ExtractorOutput. Each track the core opens gets a TrackOutputProxy, which forwards formats and
 * samples to a per-type TrackOutput from the current OutputProvider, or to the proxy's own
 * SampleQueue when there is no provider. seek() must be called first: its first call initializes
 * the core with the wrapper as output, and later calls seek the core and rebind every proxy.
 * endTracks() freezes the track list into a format array, after which no new track id may be
 * opened. ExtractorFactory picks the core from the MIME type.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.common.DataReader;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;

import java.io.IOException;
import java.util.Objects;

public final class ExtractorWrapper implements Extractor, ExtractorOutput {
    /**
     * A single shared holder is passed to every core read; read() never inspects it.
     */
    public static final PositionHolder DEFAULT_POSITION_HOLDER = new PositionHolder();
    
    public final ExtractorCore extractor;
    
    /**
     * Tracks of this type take primaryTrackFormat as a base format, which is merged into the
     * format the core reports.
     */
    public final int primaryTrackType;
    
    public final Format2 primaryTrackFormat;
    
    /**
     * Keyed by the id the core passes to track(). valueAt() iterates in ascending key order, which
     * fixes the order of the formats array.
     */
    public final SparseArray<TrackOutputProxy> trackOutputs;
    
    public interface AllocatorHolder {
        /**
         * An interface field is implicitly static and final, so this one Allocator is shared by
         * every wrapper and proxy.
         */
        Allocator allocator = new Allocator(8);
    }
    
    public final AllocatorHolder allocator;
    
    /**
     * Set by the core. getSeekMap() returns it only when it is a MergedArrays or a SeekMapWrapper.
     */
    public SeekMap seekMap;
    
    /**
     * False until the first seek() has initialized the core.
     */
    public boolean started;
    
    /**
     * Null until endTracks() runs; while it is null, track() may still create new proxies.
     */
    public Format2[] tracks;
    
    /**
     * Provider of downstream outputs from the latest seek(). When it is null, samples stay in each
     * proxy's own SampleQueue.
     */
    public ExtractorOutput.OutputProvider listener;
    
    /**
     * Copied into each bound proxy's endTimeUs; that proxy's samples at or after this time are
     * kept in its own queue.
     */
    public long durationUs;
    
    @Override
    public final MergedArrays getSeekMap() {
        final SeekMap seekMap = this.seekMap;
        if (seekMap instanceof MergedArrays) {
            return (MergedArrays)seekMap;
        }
        // A SeekMapWrapper is unwrapped through its own getSeekMap(); any other seek map type
        // yields null.
        if (seekMap instanceof SeekMapWrapper) {
            return ((SeekMapWrapper)seekMap).getSeekMap();
        }
        return null;
    }
    
    @Override
    public final void release() {
        this.extractor.release();
    }
    
    @Override
    public final boolean read(final ExtractorInput extractorInput) throws IOException {
        // A core result of 1 fails the state check, and true is returned only for result 0.
        final int read = this.extractor.read(extractorInput, ExtractorWrapper.DEFAULT_POSITION_HOLDER);
        Preconditions2.checkState(read != 1);
        return read == 0;
    }
    
    @Override
    public final void seek(final ExtractorOutput.OutputProvider listener, final long n, final long durationUs) {
        this.listener = listener;
        this.durationUs = durationUs;
        // First call: the core is initialized with this wrapper as output, it seeks only if a
        // position was given, and the method returns without rebinding proxies.
        if (!this.started) {
            this.extractor.init(this);
            // Here the value -9223372036854775807 means no start position. A real position n seeks
            // the core with (0, n).
            if (n != -9223372036854775807L) {
                this.extractor.seek(0L, n);
            }
            this.started = true;
            return;
        }
        final ExtractorCore extractor = this.extractor;
        long seekPositionUs;
        // On later calls, that same value maps to 0 so the core is always seeked. For example, the
        // sentinel seeks (0, 0) and n = 5000 seeks (0, 5000).
        if (n == -9223372036854775807L) {
            seekPositionUs = 0L;
        }
        else {
            seekPositionUs = n;
        }
        extractor.seek(0L, seekPositionUs);
        for (int i = 0; i < this.trackOutputs.size(); ++i) {
            final TrackOutputProxy trackOutputProxy = this.trackOutputs.valueAt(i);
            // With no provider, the proxy writes into its own SampleQueue. Otherwise it gets the
            // provider's output for its type and the new end time. Its last known format is
            // re-sent, so downstream sees a format before any sample.
            if (listener == null) {
                trackOutputProxy.delegate = trackOutputProxy.sampleQueue;
            }
            else {
                trackOutputProxy.endTimeUs = durationUs;
                // The provider must be a MediaChunkOutput. trackId holds the track type, the same
                // value used when the proxy was first bound in track().
                final TrackOutput output = trackOutputProxy.delegate = ((MediaChunkOutput) listener).track(trackOutputProxy.trackId);
                final Format2 outputFormat = trackOutputProxy.outputFormat;
                if (outputFormat != null) {
                    output.format(outputFormat);
                }
            }
        }
    }
    
    @Override
    public final Format2[] getTrackFormats() {
        return this.tracks;
    }
    
    @Override
    public final void endTracks() {
        // Formats are collected in ascending id order. getClass() throws if any track has not yet
        // received a format.
        final Format2[] tracks = new Format2[this.trackOutputs.size()];
        for (int i = 0; i < this.trackOutputs.size(); ++i) {
            final Format2 outputFormat = this.trackOutputs.valueAt(i).outputFormat;
            outputFormat.getClass();
            tracks[i] = outputFormat;
        }
        this.tracks = tracks;
    }
    
    @Override
    public final TrackOutput track(final int n, final int n2) {
        TrackOutputProxy e = this.trackOutputs.get(n);
        if (e == null) {
            // New ids are accepted only before endTracks(); after that the state check fails.
            Preconditions2.checkState(this.tracks == null);
            Format2 primaryTrackFormat;
            // Only a track whose type equals primaryTrackType gets the base format to merge.
            if (n2 == this.primaryTrackType) {
                primaryTrackFormat = this.primaryTrackFormat;
            }
            else {
                primaryTrackFormat = null;
            }
            e = new TrackOutputProxy(n, n2, primaryTrackFormat, this.allocator);
            final ExtractorOutput.OutputProvider listener = this.listener;
            final long durationUs = this.durationUs;
            // Binding mirrors the per-proxy step in seek(), so a proxy has a delegate before the
            // core can write to it.
            if (listener == null) {
                e.delegate = e.sampleQueue;
            }
            else {
                e.endTimeUs = durationUs;
                final TrackOutput output = e.delegate = ((MediaChunkOutput) listener).track(n2);
                final Format2 outputFormat = e.outputFormat;
                if (outputFormat != null) {
                    output.format(outputFormat);
                }
            }
            this.trackOutputs.put(n, e);
        }
        return e;
    }
    
    @Override
    public final void setSeekMap(final SeekMap seekMap) {
        this.seekMap = seekMap;
    }
    
    public ExtractorWrapper(final ExtractorCore extractor, final int primaryTrackType, final Format2 primaryTrackFormat) {
        // Every wrapper uses the shared holder's Allocator, stored under the AllocatorHolder type.
        final Allocator allocator = AllocatorHolder.allocator;
        this.extractor = extractor;
        this.primaryTrackType = primaryTrackType;
        this.primaryTrackFormat = primaryTrackFormat;
        this.trackOutputs = new SparseArray<TrackOutputProxy>();
        this.allocator = allocator;
    }
    
    public static final class TrackOutputProxy implements TrackOutput
    {
        /**
         * Last merged format seen. It is re-sent to a new delegate on rebinding and collected by
         * endTracks().
         */
        public Format2 outputFormat;
        /**
         * Receives every forwarded call; seek(), track() and sampleMetadata() switch it.
         */
        public TrackOutput delegate;
        /**
         * The value -9223372036854775807 disables the end-time check.
         */
        public long endTimeUs;
        public final int trackId;
        public final Format2 format;
        public final SampleQueue sampleQueue;
        public final ExtractorWrapper.AllocatorHolder allocator;
        
        @Override
        public final void sampleMetadata(final long n, final int n2, final int n3, final int n4, final TrackOutput.CryptoData cryptoData) {
            final long endTimeUs = this.endTimeUs;
            // Once a sample reaches the end time, the delegate switches to the local queue and
            // stays there until the next rebind; the sample that triggers the switch also goes to
            // the queue. For example, with endTimeUs 10000, a sample at 9999 goes downstream,
            // while samples at 10000 and later go to sampleQueue.
            if (endTimeUs != -9223372036854775807L && n >= endTimeUs) {
                this.delegate = this.sampleQueue;
            }
            final TrackOutput delegate = this.delegate;
            final String tag = Logs.TAG;
            delegate.sampleMetadata(n, n2, n3, n4, cryptoData);
        }
        
        public TrackOutputProxy(final int id, final int type, final Format2 format, final ExtractorWrapper.AllocatorHolder allocator) {
            // trackId takes the type argument, not the id; the id is only the wrapper's
            // SparseArray key.
            this.trackId = type;
            this.format = format;
            // Each proxy owns one SampleQueue, which serves as the fallback delegate.
            this.sampleQueue = new SampleQueue();
            this.allocator = allocator;
        }
        
        @Override
        public final int readFromInput(final DataReader dataReader, final int n, final boolean b) throws IOException {
            final TrackOutput delegate = this.delegate;
            final String tag = Logs.TAG;
            // Input reads are forwarded to the delegate's sampleDataFromInput.
            return delegate.sampleDataFromInput(dataReader, n, b);
        }
        
        @Override
        public final void appendSampleData(final int n, final int n2, final ByteWriter byteWriter) {
            final TrackOutput delegate = this.delegate;
            final String tag = Logs.TAG;
            // Only the first int and the writer are forwarded, to the delegate's appendMetadata;
            // the second int is not passed on.
            delegate.appendMetadata(n, byteWriter);
        }
        
        @Override
        public final void format(Format2 merge) {
            ((Allocator)this.allocator).getClass();
            final Format2 format = this.format;
            // When a base format was given, the reported format is merged with it before being
            // stored and forwarded.
            if (format != null) {
                merge = merge.merge(format);
            }
            this.outputFormat = merge;
            final TrackOutput delegate = this.delegate;
            final String tag = Logs.TAG;
            delegate.format(merge);
        }
    }
    
    public static final class ExtractorFactory implements ExtractorOutput.ExtractorFactoryApi
    {
        /**
         * Defaults to false. In that state subtitle tracks get no extractor, and the default
         * extractor gets flag 0x20 added.
         */
        public boolean liveMode;
        public SubtitleDecoder.Factory readerFactory;
        public int flags;
        
        public final ExtractorWrapper createExtractor(final int n, final Format2 format2, final boolean b, final TimestampAdjuster timestampAdjuster, final TrackOutput trackOutput) {
            final String mimeType = format2.mimeType;
            ExtractorCore extractorCore;
            // Non-live subtitle tracks return null, so the caller gets no wrapper for them.
            if (MimeTypes.isSubtitle(mimeType)) {
                if (!this.liveMode) {
                    return null;
                }
                extractorCore = new SubtitleExtractor(this.readerFactory.createDecoder(format2), format2);
            }
            else if (mimeType != null && (mimeType.startsWith("") || mimeType.startsWith("") || mimeType.startsWith("application/webm") || mimeType.startsWith("video/x-matroska") || mimeType.startsWith("audio/x-matroska") || mimeType.startsWith("application/x-matroska"))) {
                // Flags passed to MatroskaExtractor: 1 in live mode, 3 otherwise.
                int n2;
                if (this.liveMode) {
                    n2 = 1;
                }
                else {
                    n2 = 3;
                }
                extractorCore = new MatroskaExtractor(n2, this.readerFactory);
            }
            else if (Objects.equals(mimeType, "image/jpeg")) {
                extractorCore = new JpegExtractor(1);
            }
            else if (Objects.equals(mimeType, "image/png")) {
                extractorCore = new PngExtractor(1);
            }
            else {
                int n3;
                // Default-extractor flags are 4 when b is true, otherwise 0. Non-live mode adds
                // 0x20, and then DefaultExtractor.getFlags(flags) is ORed in. For example, b true
                // and not live gives 4 | 0x20 = 0x24 before that OR.
                if (b) {
                    n3 = 4;
                }
                else {
                    n3 = 0;
                }
                int n4 = n3;
                if (!this.liveMode) {
                    n4 = (n3 | 0x20);
                }
                extractorCore = new DefaultExtractor(this.readerFactory, n4 | DefaultExtractor.getFlags(this.flags), null, null, timestampAdjuster, trackOutput);
            }
            // The track type n and format become the wrapper's primary type and base format.
            return new ExtractorWrapper(extractorCore, n, format2);
        }
        
        public ExtractorFactory() {
            this.readerFactory = new DefaultSubtitleDecoderFactory();
            // The default flags value 3 is later passed through DefaultExtractor.getFlags().
            this.flags = 3;
        }
    }
}
