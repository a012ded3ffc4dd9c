// Stand-in for datatransport's uploader as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class sk0 {
    public final w60 c;

    public sk0(w60 store) {
        this.c = store;
    }
}
