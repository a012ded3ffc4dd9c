// Stand-in for a token-result listener (marker) as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class Ch0 {
    public interface a {
    }
}
