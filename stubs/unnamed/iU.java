// Stand-in for Guava's ObjectCountHashMap under the name R8 gave it (iU), as the R8-merged ObjectMapper touches it; not the library, never run in this app.
package unnamed;

public class iU<K> {
    public Object[] a = new Object[0];
    public int[] b = new int[0];
    /** The number of entries. */
    public int c;

    /** Starts with room for the expected size. */
    public void d(int expectedSize) {
        a(expectedSize);
    }

    /** Makes room for the given size. */
    public void a(int size) {
        if (size > a.length) {
            a = java.util.Arrays.copyOf(a, size);
            b = java.util.Arrays.copyOf(b, size);
        }
    }
}
