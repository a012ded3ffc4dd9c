// Stand-in for in-app messaging's listener registry as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class Jk {
    public static Executor e;
    public final Map<Object, b> b = new HashMap<>();
    public final Map<Object, f> d = new HashMap<>();

    public abstract static class b {
        public abstract void a(oE message);
    }

    public static class f {
    }
}
