// Stand-in for media3's MatroskaExtractor as ExtractorWrapper's factory creates it; not the library, never run in this app.
package unnamed;

public class MatroskaExtractor extends ExtractorCore {
    public MatroskaExtractor(int flags, SubtitleDecoder.Factory subtitleFactory) {
    }
}
