/*
 * Serves local files over HTTP from a fixed map of request URI to File, streaming each hit with a
 * MIME type chosen from the URI's extension and answering 404 or 500 otherwise.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

public final class FileServer extends BaseServer {

    /**
     * The map passed to the constructor is stored, not copied, so later changes to it change what
     * is served.
     */
    public final Map<String, File> files;

    public FileServer(HashMap<String, File> files) {
        this.files = files;
    }

    @Override
    public final Response serve(Request session) {
        final String uri = ((HttpRequest) session).uri;
        // Lookup is by the exact URI string; a URI with no entry, or whose file no longer exists,
        // gets 404 below.
        File file = files.get(uri);

        if (file != null && file.exists()) {
            try {
                FileInputStream stream = new FileInputStream(file);
                // Used for any extension not listed, for example a URI ending in .mp4.
                String mimeType = "application/octet-stream";

                if (uri.endsWith(".m3u8")) {
                    mimeType = "application/vnd.apple.mpegurl";
                } else if (uri.endsWith(".mpd")) {
                    mimeType = "application/dash+xml";
                } else if (uri.endsWith(".ts")) {
                    mimeType = "video/mp2t";
                } else if (uri.endsWith(".m4s")) {
                    mimeType = "video/iso.segment";
                }

                // The open stream and the file length are handed to the Response; this method does
                // not close the stream itself.
                return new BaseServer.Response(Response.Status.OK, mimeType, stream, file.length());
            } catch (Exception e) {
                // A failure to open the file, such as FileNotFoundException for an unreadable
                // file, gives 500 with the exception message.
                return errorResponse(Response.Status.INTERNAL_ERROR, e.getMessage());
            }
        }

        return errorResponse(Response.Status.NOT_FOUND, "File not found");
    }
}
