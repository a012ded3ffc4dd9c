// Stand-in for a supplier as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface HV {
    Object get();
}
