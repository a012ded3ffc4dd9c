/*
 * Sparse map from int keys to Parcelables that can itself travel through a Parcel. Writing stores
 * the entry count, then every key as one int array, then every value as one Parcelable array. The
 * reading constructor consumes the same three items in the same order and rebuilds the entries
 * with put, so both sides must stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelableArray extends SparseArray<Parcelable> implements Parcelable {
    /**
     * The class-loader overload hands its loader on for reading the values; the plain overload
     * passes null.
     */
    public static final Parcelable.Creator<SparseParcelableArray> CREATOR = new Parcelable.ClassLoaderCreator<SparseParcelableArray>() {
        @Override
        public SparseParcelableArray createFromParcel(Parcel parcel) {
            return new SparseParcelableArray(parcel, null);
        }

        @Override
        public SparseParcelableArray[] newArray(int size) {
            return new SparseParcelableArray[size];
        }

        @Override
        public SparseParcelableArray createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new SparseParcelableArray(parcel, classLoader);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public SparseParcelableArray() {
    }

    public SparseParcelableArray(Parcel parcel, ClassLoader classLoader) {
        // Read order must mirror writeToParcel exactly: count first, then the key array, then the
        // value array.
        int count = parcel.readInt();
        int[] keys = new int[count];
        parcel.readIntArray(keys);
        Parcelable[] values = parcel.readParcelableArray(classLoader);
        // The stored count bounds the loop; an empty array writes zero and reads back with no
        // entries.
        for (int i = 0; i < count; i++) {
            put(keys[i], values[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int size = size();
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        // Entries are copied in index order, which SparseArray keeps sorted by ascending key, so
        // keys[i] and values[i] always describe the same entry.
        for (int index = 0; index < size; index++) {
            keys[index] = keyAt(index);
            values[index] = valueAt(index);
        }
        parcel.writeInt(size);
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }
}
