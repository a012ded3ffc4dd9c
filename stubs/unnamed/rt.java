// Stand-in for in-app messaging's display callbacks as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class rt {
    public static class a {
    }
}
