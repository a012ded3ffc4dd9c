// Stand-in for a Firestore datastore call as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class lA {
    public Object c_3;
}
