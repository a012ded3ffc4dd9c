// Stand-in for Firestore's local documents view as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public abstract class ZJ {
    public final o30 a;

    public ZJ(o30 cache) {
        this.a = cache;
    }

    public abstract Object c(Object documents);
}
