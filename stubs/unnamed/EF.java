// Stand-in for a Firebase internal provider that takes a listener as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface EF {
    void b(Object listener);
}
