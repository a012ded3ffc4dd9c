// Stand-in for a token result as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface G2 {
    String a();
}
