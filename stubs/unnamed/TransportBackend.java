// Stand-in for datatransport's CctTransportBackend (the upload endpoint and its request and response) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import java.net.URL;

public final class TransportBackend {
    public final SpecHolder encoderHolder;
    public final int readTimeoutMillis;

    public TransportBackend(SpecHolder encoderHolder, int readTimeoutMillis) {
        this.encoderHolder = encoderHolder;
        this.readTimeoutMillis = readTimeoutMillis;
    }

    public static final class Request {
        public final URL url;
        public final BatchRequest body;
        public final String apiKey;

        public Request(URL url, BatchRequest body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
