// Stand-in for an RxJava observer (marker) as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface qN {
}
