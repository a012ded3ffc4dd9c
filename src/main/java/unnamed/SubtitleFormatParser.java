package unnamed;

/** Parses subtitle data into timed cues. */
public interface SubtitleFormatParser {
    /**
     * Factory for {@link SubtitleFormatParser} instances.
     */
    interface Factory {
        /**
         * Returns whether the format is supported.
         */
        boolean supportsFormat(Format2 format);

        /**
         * Returns the support level for the format.
         */
        int getFormatSupport(Format2 format);

        /**
         * Creates a new {@link SubtitleFormatParser} for the given format.
         */
        SubtitleFormatParser createDecoder(Format2 format);

        /** A factory that supports no formats. */
        Factory UNSUPPORTED =
                new Factory() {
                    // Callers must check supportsFormat first, because createDecoder always throws
                    // here.
                    @Override
                    public boolean supportsFormat(Format2 format) {
                        return false;
                    }

                    @Override
                    public int getFormatSupport(Format2 format) {
                        // Support level 1 is returned for every format.
                        return 1;
                    }

                    @Override
                    public SubtitleFormatParser createDecoder(Format2 format) {
                        throw new IllegalStateException(
                                "This SubtitleParser.Factory doesn't support any formats.");
                    }
                };
    }

    /**
     * Parses the data and passes the results to the callback.
     */
    public void decodeWithOptions(byte[] data, final int size, final int offset, final DecodeOptions options, ResultConsumer<TimedCues> callback);

    /**
     * Returns how the parser's cues replace earlier ones.
     */
    int getCueReplacementBehavior();

    /**
     * Options passed to {@link #decodeWithOptions(byte[], int, int, DecodeOptions, ResultConsumer)}.
     */
    public static final class DecodeOptions {
        /** The default options. */
        public static final DecodeOptions DEFAULT = new DecodeOptions(-9223372036854775807L, false);

        public final long timeUs;

        public final boolean resetOnSeek;

        public DecodeOptions(final long timeUs, final boolean resetOnSeek) {
            this.timeUs = timeUs;
            this.resetOnSeek = resetOnSeek;
        }
    }

    /**
     * Parses the data with the default options and collects the results into one subtitle.
     */
    default SubtitleResult decode(int size, int offset, byte[] data) {
        ImmutableSeq.Cursor sharedCursor = ImmutableSeq.SHARED_CURSOR;
        ImmutableSeq.Builder<TimedCues> subtitle = new ImmutableSeq.Builder<>();
        // Every result from the parser goes into one builder, so a single subtitle holds all cues.
        decodeWithOptions(data, size, offset, DecodeOptions.DEFAULT,
                new TaggedCallback(subtitle, 8));
        return new TimedCueSubtitle(subtitle.build());
    }

    /**
     * Resets the parser's state; does nothing by default.
     */
    default void reset() {
    }

}
