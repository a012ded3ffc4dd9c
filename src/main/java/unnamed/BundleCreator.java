/*
 * Rebuilds a BundleParcel by walking field headers up to the end offset from validateHeader. It
 * reads the bundle from field 2, skips every other field, and then passes that end to ensureAtEnd.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateHeader(parcel);
        // This stays null when no field 2 appears, and a later field 2 overwrites an earlier one.
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header choose the field id; the full int is still passed
            // to the helpers.
            char c = (char) readInt;
            if (c != 2) {
                ParcelUtils.skipField(parcel, readInt);
            } else {
                bundle = ParcelUtils.readBundle(parcel, readInt);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new BundleParcel(bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BundleParcel[i];
    }
}
