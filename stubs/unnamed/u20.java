// Stand-in for in-app messaging's rate limit counters as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class u20 extends Bx {
    public HashMap<String, t20> counters = new HashMap<>();

    public static Bx.a E(u20 counters) {
        return new Bx.a(counters);
    }

    public static Map<String, t20> B(u20 counters) {
        return counters.counters;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        u20 copy = (u20) super.clone();
        copy.counters = new HashMap<>(counters);
        return copy;
    }
}
