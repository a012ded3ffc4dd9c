// Stand-in for RxJava's Observable as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public abstract class JU {
}
