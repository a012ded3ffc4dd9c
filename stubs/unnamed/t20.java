// Stand-in for in-app messaging's rate limit counter as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class t20 extends Bx {
    public long firstSeen;
    public long count;

    public static Bx.a I(t20 counter) {
        return new Bx.a(counter);
    }

    public static void C(t20 counter) {
        counter.count = 0;
    }

    public static void B(t20 counter, long count) {
        counter.count = count;
    }

    public long F() {
        return firstSeen;
    }

    public long G() {
        return count;
    }
}
