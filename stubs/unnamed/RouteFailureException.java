// Stand-in for okhttp's RouteException (its last IOException) as ConnectInterceptor throws it; not the library, never run in this app.
package unnamed;

import java.io.IOException;

public final class RouteFailureException extends RuntimeException {
    public final IOException lastException;

    public RouteFailureException(IOException cause) {
        super(cause);
        this.lastException = cause;
    }
}
