// Stand-in for datatransport's synchronization-guard critical section as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class lf0 {
    public interface a {
        Object j();
    }
}
