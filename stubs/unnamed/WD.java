// Stand-in for a list of listeners as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public class WD<E> {
    public interface a {
        void c(fg value);
    }

    // Guava's ImmutableList.copyOf (as z) and isEmpty, as SniffFailureException calls them.
    public static <E> WD<E> z(Object elements) {
        return new WD<>();
    }

    public boolean isEmpty() {
        return true;
    }
}
