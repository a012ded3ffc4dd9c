// Stand-in for Firestore's SQLite persistence as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class A60 {
    public final F60 u;

    public A60(F60 database) {
        this.u = database;
    }
}
