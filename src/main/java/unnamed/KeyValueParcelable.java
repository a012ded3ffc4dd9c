/*
 * Packs a key string and its EntryValue into an Android Parcel as two numbered fields inside one
 * header block; CREATOR rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyValueParcelable extends ParcelableBase {
    public static final Parcelable.Creator<KeyValueParcelable> CREATOR = new KeyValueParcelableCreator();
    public final String key;
    public final EntryValue value;

    public KeyValueParcelable(String key, EntryValue value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginHeader is passed to endHeader to close the block after
        // fields 1 and 2 are written.
        int header = Preconditions2.beginHeader(parcel, 20293);
        Preconditions2.writeString(parcel, 1, this.key);
        Preconditions2.writeParcelable(parcel, 2, this.value, flags);
        Preconditions2.endHeader(parcel, header);
    }
}
