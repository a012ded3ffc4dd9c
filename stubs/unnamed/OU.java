// Stand-in for RxJava's flat-map Observable as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class OU extends JU {
    public final JU source;
    public final Object function;
    public final int bufferSize;

    public OU(JU source, Object function, int bufferSize) {
        this.source = source;
        this.function = function;
        this.bufferSize = bufferSize;
    }
}
