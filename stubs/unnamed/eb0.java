// Stand-in for Firestore's snapshot version as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class eb0 implements Comparable<eb0> {
    public final long micros;

    public eb0(long micros) {
        this.micros = micros;
    }

    @Override
    public int compareTo(eb0 other) {
        return Long.compare(micros, other.micros);
    }
}
