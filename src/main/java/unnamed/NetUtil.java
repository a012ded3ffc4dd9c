package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The network calls of the episode URL resolver, made on its background thread.
 */
public final class NetUtil {

    /** The body of a GET of the VOD info address. */
    public static String fetchVodInfo(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /** The stream address with the app's request token, as the app's other stream requests carry it. */
    public static String signUrl(String url) {
        return DatabaseHelper.buildSignedUrl(null, DatabaseHelper.newBuilder(url));
    }
}
