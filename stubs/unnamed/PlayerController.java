// Stand-in for media3's player state controller (the request headers and the updates it applies) as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PlayerController {
    public static final Map<String, String> headers = new HashMap<>();

    public void apply(Update update) {
        headers.putAll(update.headers);
    }
}
