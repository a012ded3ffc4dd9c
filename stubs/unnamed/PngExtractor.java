// Stand-in for media3's PngExtractor as ExtractorWrapper's factory creates it; not the library, never run in this app.
package unnamed;

public class PngExtractor extends ExtractorCore {
    public PngExtractor(int flags) {
    }
}
