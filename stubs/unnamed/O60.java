// Stand-in for Firestore's SQLite target cache as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public abstract class O60 {
    public final F60 a;
    public long f;

    public O60(F60 database) {
        this.a = database;
    }

    public abstract void l();
}
