// Stand-in for a Firebase internal provider that is notified as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface DF {
    void b();
}
