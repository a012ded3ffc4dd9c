// Stand-in for media3's JpegExtractor as ExtractorWrapper's factory creates it; not the library, never run in this app.
package unnamed;

public class JpegExtractor extends ExtractorCore {
    public JpegExtractor(int flags) {
    }
}
