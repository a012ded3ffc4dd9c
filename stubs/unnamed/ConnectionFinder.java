// Stand-in for okhttp's ExchangeFinder (finds a healthy connection, records failures) as ConnectInterceptor calls it; not the library, never run in this app.
package unnamed;

import java.io.IOException;

public abstract class ConnectionFinder {
    public abstract Connection findHealthyConnection(int connectTimeout, int readTimeout, int writeTimeout,
            int pingInterval, boolean extensiveHealthChecks) throws IOException;

    public abstract void trackFailure(IOException error);

    /** okhttp's RealConnection, which makes the codec of an exchange. */
    public abstract static class Connection {
        public abstract HttpCodec newCodec(HttpClient client, InterceptorChain chain) throws IOException;
    }
}
