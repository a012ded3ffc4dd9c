/*
 * Pooled holder for SQL text and up to capacity positional arguments, which bindTo sends to an
 * ArgumentBinder. obtain takes the smallest pooled statement whose capacity is at least the
 * requested count, or builds a new one. release puts it back keyed by capacity. The pool is a
 * single TreeMap locked on itself, so it holds one instance per capacity.
 */
package unnamed;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class SqlStatement implements BindableQuery, Closeable {
    /**
     * Keyed by capacity; a release with a capacity already present replaces the pooled instance.
     */
    public static final TreeMap<Integer, SqlStatement> POOL = new TreeMap<>();
    /**
     * The number of arguments the current query uses; it can be below capacity when a larger
     * pooled statement is reused.
     */
    public int bindCount;
    public volatile String sql;
    public final int capacity;
    /**
     * Per-index type tags: 1 null, 2 long, 3 double, 4 string, 5 blob. The array default of 0 is
     * skipped by bindTo.
     */
    public final int[] types;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;

    public SqlStatement(int i) {
        this.capacity = i;
        // There is one extra slot because binding indices start at 1; slot 0 is never used.
        int i2 = i + 1;
        this.types = new int[i2];
        this.longs = new long[i2];
        this.doubles = new double[i2];
        this.strings = new String[i2];
        this.blobs = new byte[i2][];
    }

    public static SqlStatement obtain(int query, String values) {
        TreeMap<Integer, SqlStatement> treeMap = POOL;
        synchronized (treeMap) {
            // Example: with capacities 4 and 8 pooled, a request for 5 removes the 8 entry and
            // reuses it with bindCount 5.
            Map.Entry<Integer, SqlStatement> ceilingEntry = treeMap.ceilingEntry(query);
            if (ceilingEntry != null) {
                treeMap.remove(ceilingEntry.getKey());
                SqlStatement value = ceilingEntry.getValue();
                // Type tags and values from an earlier use remain, so each index up to bindCount
                // needs a fresh bind to avoid sending stale values.
                value.sql = values;
                value.bindCount = query;
                return value;
            }
        }
        // The new statement is built outside the lock and joins the pool only when released.
        SqlStatement statement = new SqlStatement(query);
        statement.sql = values;
        statement.bindCount = query;
        return statement;
    }

    @Override
    public final void bindTo(ArgumentBinder binder) {
        // Only indices 1..bindCount are bound; extra slots from a larger capacity are ignored.
        for (int i = 1; i <= this.bindCount; i++) {
            int i2 = this.types[i];
            if (i2 == 1) {
                binder.bindNull(i);
            } else if (i2 == 2) {
                binder.bindLong(i, this.longs[i]);
            } else if (i2 == 3) {
                binder.bindDouble(i, this.doubles[i]);
            } else if (i2 == 4) {
                binder.bindString(i, this.strings[i]);
            } else if (i2 == 5) {
                binder.bindBlob(i, this.blobs[i]);
            }
        }
    }

    public final void bindLong(int i, long j) {
        this.types[i] = 2;
        this.longs[i] = j;
    }

    public final void bindNull(int i) {
        this.types[i] = 1;
    }

    @Override
    public final String getSql() {
        return this.sql;
    }

    public final void bindString(int i, String str) {
        this.types[i] = 4;
        this.strings[i] = str;
    }

    @Override
    public final void close() {
    }

    public final void release() {
        TreeMap<Integer, SqlStatement> treeMap = POOL;
        synchronized (treeMap) {
            treeMap.put(Integer.valueOf(this.capacity), this);
            // Above 15 entries, the largest capacities are dropped until 10 remain; 16 entries
            // lose their 6 largest.
            if (treeMap.size() > 15) {
                int size = treeMap.size() - 10;
                Iterator<Integer> it = treeMap.descendingKeySet().iterator();
                while (true) {
                    // Post-decrement makes the loop remove exactly the initial size entries.
                    int i = size - 1;
                    if (size <= 0) {
                        break;
                    }
                    it.next();
                    it.remove();
                    size = i;
                }
            }
        }
    }
}
