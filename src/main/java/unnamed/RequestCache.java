package unnamed;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The HTTP stack of the app's request queues: Volley's HurlStack, sending the given User-Agent with
 * every request.
 */
public final class RequestCache extends HurlStack {
    public final String userAgent;

    public RequestCache(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = super.createConnection(url);
        connection.setRequestProperty("User-Agent", this.userAgent);
        return connection;
    }
}
