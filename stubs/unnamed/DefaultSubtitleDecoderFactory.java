// Stand-in for media3's DefaultSubtitleParserFactory as ExtractorWrapper's factory creates it; not the library, never run in this app.
package unnamed;

public class DefaultSubtitleDecoderFactory implements SubtitleDecoder.Factory {
    @Override
    public Object createDecoder(Format2 format) {
        throw new UnsupportedOperationException("no subtitle parsers in this build");
    }
}
