// Stand-in for Firestore's mutation batch result as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class ZK0 {
    public Object u;
    public Object v;
    public Object w;
    public Object x;
    public Object y;
}
