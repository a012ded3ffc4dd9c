// Stand-in for Firestore's remote call factory as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface JL {
    Object h(aQ request, Object source);
}
