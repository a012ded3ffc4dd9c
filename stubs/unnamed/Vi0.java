// Stand-in for datatransport's transport context as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class Vi0 {
    public final String a;

    public Vi0(String backendName) {
        this.a = backendName;
    }
}
