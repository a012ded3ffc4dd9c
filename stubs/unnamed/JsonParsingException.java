// Stand-in for a Firebase Authentication internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

public class JsonParsingException extends RuntimeException {
    public JsonParsingException(Throwable cause) {
        super(cause);
    }
}
