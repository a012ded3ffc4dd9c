// Stand-in for the embedded HTTP server library's base class as FileServer extends it; hands every request on
// to NanoHTTPD (served), listening on this machine at a free port.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import fi.iki.elonen.NanoHTTPD;

public abstract class BaseServer extends NanoHTTPD {
    /** One request as the subclass sees it. */
    public interface Request {
    }

    public static final class HttpRequest implements Request {
        public final String uri;

        public HttpRequest(String uri) {
            this.uri = uri;
        }
    }

    public static class Response {
        public enum Status {
            OK(NanoHTTPD.Response.Status.OK), NOT_FOUND(NanoHTTPD.Response.Status.NOT_FOUND),
            INTERNAL_ERROR(NanoHTTPD.Response.Status.INTERNAL_ERROR);

            final NanoHTTPD.Response.Status status;

            Status(NanoHTTPD.Response.Status status) {
                this.status = status;
            }
        }

        final Status status;
        final String mimeType;
        final InputStream data;
        final long length;

        public Response(Status status, String mimeType, InputStream data, long length) {
            this.status = status;
            this.mimeType = mimeType;
            this.data = data;
            this.length = length;
        }
    }

    protected BaseServer() {
        super("127.0.0.1", 0);
    }

    public abstract Response serve(Request request);

    public Response errorResponse(Response.Status status, String message) {
        byte[] body = String.valueOf(message).getBytes(StandardCharsets.UTF_8);
        return new Response(status, "text/plain", new ByteArrayInputStream(body), body.length);
    }

    /** The port the server listens on once started. */
    public int getPort() {
        return getListeningPort();
    }

    @Override
    public NanoHTTPD.Response serve(IHTTPSession session) {
        Response response = serve(new HttpRequest(session.getUri()));
        return newFixedLengthResponse(response.status.status, response.mimeType, response.data, response.length);
    }
}
