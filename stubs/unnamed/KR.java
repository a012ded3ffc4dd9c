// Stand-in for Firestore's mutable document as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class KR {
    public Al u;
    public b v;
    public eb0 w;

    public enum b {
        INVALID
    }
}
