// Stand-in for media3's ParserException under the minified name SniffFailureException extends; not the library.
package unnamed;

public class xX extends java.io.IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public xX(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }
}
