// Stand-in for in-app messaging's rate limiter as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class w20 {
    public static u20 d;
    public final Clock b;

    public interface Clock {
        long now();
    }

    public w20(Clock clock) {
        this.b = clock;
    }
}
