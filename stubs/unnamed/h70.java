// Stand-in for RxJava's scalar callable as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface h70 {
    Object call();
}
