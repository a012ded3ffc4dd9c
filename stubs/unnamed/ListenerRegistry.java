// Stand-in for a library's registry of task listeners as R8-merged code touches it; not the library.
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public final Set<Object> listeners = new CopyOnWriteArraySet<>();

    /** An event handed to each registered listener. */
    public interface Event {
        void onResult(Object listener);
    }
}
