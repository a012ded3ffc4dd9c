// Stand-in for Guava's ImmutableMultiset under the name R8 gave it (dE), as the R8-merged ObjectMapper touches it; not the library, never run in this app.
package unnamed;

public abstract class dE<E> extends TD<E> {
    /** Its builder: the counts and whether they were handed out. */
    public static class b<E> {
        public iU<E> a;
        public boolean b;

        public b<E> a(Object element) {
            return c(1, element);
        }

        public b<E> c(int count, Object element) {
            return this;
        }
    }
}
