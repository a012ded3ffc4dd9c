// Stand-in for RxJava's scalar flat-map Observable as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class VU extends JU {
    public final Object function;
    public final Object value;

    public VU(Object function, Object value) {
        this.function = function;
        this.value = value;
    }
}
