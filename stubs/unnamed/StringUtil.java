// Stand-in for the R8-outlined string building that library code calls (IndexedIterator's message); not the library.
package unnamed;

public final class StringUtil {
    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
