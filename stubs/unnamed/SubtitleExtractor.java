// Stand-in for media3's SubtitleExtractor as ExtractorWrapper's factory creates it; not the library, never run in this app.
package unnamed;

public class SubtitleExtractor extends ExtractorCore {
    public SubtitleExtractor(Object decoder, Format2 format) {
    }
}
