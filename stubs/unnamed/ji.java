// Stand-in for an RxJava function lambda as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class ji {
    public final int kind;

    public ji(int kind) {
        this.kind = kind;
    }
}
