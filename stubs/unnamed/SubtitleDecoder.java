// Stand-in for media3's SubtitleParser.Factory as ExtractorWrapper's factory holds it; not the library, never run in this app.
package unnamed;

public interface SubtitleDecoder {
    interface Factory {
        Object createDecoder(Format2 format);
    }
}
