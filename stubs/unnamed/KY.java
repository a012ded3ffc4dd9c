// Stand-in for media3's player listener as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class KY {
    public interface c {
        void h0(Object metadata);

        void F(pi0 value);

        void X(Object value);

        void a(hm0 value);
    }
}
