// Stand-in for the I/O error a media3 sample stream reports, as R8-merged code declares it; not the library.
package unnamed;

import java.io.IOException;

public class StreamException extends IOException {
    public StreamException(String message) {
        super(message);
    }
}
