/*
 * Set of int keys backed by a SparseBooleanArray, compared and hashed through that array and
 * filled through the single-use Builder.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SparseBoolSet {
    public final SparseBooleanArray values;

    public SparseBoolSet(SparseBooleanArray paramSparseBooleanArray) {
        this.values = paramSparseBooleanArray;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (!(paramObject instanceof SparseBoolSet)) {
            return false;
        }
        SparseBoolSet other = (SparseBoolSet) paramObject;
        return values.equals(other.values);
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    public static final class Builder {
        public final SparseBooleanArray values = new SparseBooleanArray();
        public boolean built;

        /**
         * Allowed only before build; adding a key twice leaves it true.
         */
        public final void add(int param1Int) {
            Preconditions2.checkState(!built);
            values.append(param1Int, true);
        }

        public final SparseBoolSet build() {
            Preconditions2.checkState(!built);
            // The builder hands over its own array without copying, and the built flag blocks any
            // later add from changing the set.
            built = true;
            return new SparseBoolSet(values);
        }
    }
}
