// Stand-in for an RxJava Single operator as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class ma0 {
    public final ga0 source;
    public final Object function;

    public ma0(ga0 source, Object function) {
        this.source = source;
        this.function = function;
    }
}
