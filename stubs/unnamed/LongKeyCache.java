// Stand-in for the long-keyed cache (a LongSparseArray) that GradientStrokeRenderer keeps its shaders in; hands on to the platform's LongSparseArray.
package unnamed;

import android.util.LongSparseArray;

public class LongKeyCache<T> {
    private final LongSparseArray<T> entries = new LongSparseArray<>();

    public T get(T fallback, long key) {
        return entries.get(key, fallback);
    }

    public void put(T value, long key) {
        entries.put(key, value);
    }
}
