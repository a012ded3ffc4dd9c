// Stand-in for media3's FragmentedMp4Extractor as ExtractorWrapper's factory creates it (and its flags from the factory's); not the library, never run in this app.
package unnamed;

public class DefaultExtractor extends ExtractorCore {
    public DefaultExtractor(SubtitleDecoder.Factory subtitleFactory, int flags, Object track, Object additionalFormats,
                            TimestampAdjuster timestampAdjuster, TrackOutput additionalEmsgTrackOutput) {
    }

    public static int getFlags(int factoryFlags) {
        return 0;
    }
}
