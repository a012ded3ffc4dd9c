// Stand-in for datatransport's EncodingException (a value no encoder can write) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
