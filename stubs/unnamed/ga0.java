// Stand-in for an RxJava Single operator as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class ga0 {
    public final JU source;
    public final Object function;

    public ga0(JU source, Object function) {
        this.source = source;
        this.function = function;
    }
}
