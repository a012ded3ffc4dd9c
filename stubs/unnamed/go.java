// Stand-in for datatransport's payload encoding as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class go {
    public final String name;

    public go(String name) {
        this.name = name;
    }
}
