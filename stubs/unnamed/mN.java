// Stand-in for RxJava's Maybe as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class mN {
    public final Object value;

    protected mN(Object value) {
        this.value = value;
    }

    public static mN b(Object value) {
        hU.m(value, "item is null");
        return new mN(value);
    }
}
