// Stand-in for the measurement service's network callback as the R8-merged TypedHolder implements it; not the library, never run in this app.
package unnamed;

import java.util.Map;

public interface NetworkResultListener {
    void onResult(String url, int status, Throwable error, byte[] body, Map headers);
}
