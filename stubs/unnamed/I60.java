// Stand-in for datatransport's payload decoder as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface I60 {
    Object f(byte[] bytes);
}
