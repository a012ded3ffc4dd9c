// Stand-in for a play-services-base/basement internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyValueParcelableCreator implements Parcelable.Creator<KeyValueParcelable> {
    @Override
    public KeyValueParcelable createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public KeyValueParcelable[] newArray(int size) {
        return new KeyValueParcelable[size];
    }
}
