// Stand-in for Firestore's immutable sorted map as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface gE {
    Object c(Object key);
}
