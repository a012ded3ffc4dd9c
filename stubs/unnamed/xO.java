// Stand-in for media3's media source event listener as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public interface xO {
    void D(int windowIndex, Object mediaPeriodId, nO data);

    final class a {
        public final int a;
        public final Object b;

        public a(int a, Object b) {
            this.a = a;
            this.b = b;
        }
    }
}
