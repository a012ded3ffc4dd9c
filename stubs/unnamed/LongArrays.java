// Stand-in for Guava's Longs.concat as the R8-merged TypedHolder calls it; not the library, never run in this app.
package unnamed;

public final class LongArrays {
    private LongArrays() {
    }

    public static long[] concat(long[][] arrays) {
        int length = 0;
        for (long[] array : arrays) {
            length += array.length;
        }
        long[] result = new long[length];
        int position = 0;
        for (long[] array : arrays) {
            System.arraycopy(array, 0, result, position, array.length);
            position += array.length;
        }
        return result;
    }
}
