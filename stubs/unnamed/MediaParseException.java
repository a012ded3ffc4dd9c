// Stand-in for media3's ParserException (a malformed container) under the name Ac3Util throws; not the library.
package unnamed;

public class MediaParseException extends java.io.IOException {
    public MediaParseException(String message) {
        super(message);
    }

    public static MediaParseException createMalformed(String message) {
        return new MediaParseException(message);
    }
}
