// Stand-in for firebase-messaging's pending topic callbacks as the unused KeyedCallback touches them; not the library, never run in this app.
package unnamed;

import java.util.ArrayList;

public final class CallbackRegistry {
    public static final Object lock = new Object();
    public static final KeyedMap<String, ArrayList<ResultCallback2<Result>>> pending = new KeyedMap<>();

    private CallbackRegistry() {
    }

    public static class Result {
    }
}
