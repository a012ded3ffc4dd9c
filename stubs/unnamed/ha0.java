// Stand-in for an RxJava Single operator as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class ha0 {
    public final ma0 source;
    public final Object function;

    public ha0(ma0 source, Object function) {
        this.source = source;
        this.function = function;
    }
}
