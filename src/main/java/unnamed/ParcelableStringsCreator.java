/*
 * Rebuilds a ParcelableStrings from a header-delimited parcel. Fields are read until the header's
 * end position, and each field's id comes from the low 16 bits of its leading int. Ids 1, 2 and 3
 * fill the three constructor strings in that order, and any other id is skipped. A missing id
 * leaves its string null, and a repeated id keeps the last value read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringsCreator implements Parcelable.Creator<ParcelableStrings> {
    @Override // android.os.Parcelable.Creator
    public final ParcelableStrings[] newArray(int i) {
        return new ParcelableStrings[i];
    }

    @Override // android.os.Parcelable.Creator
    public final ParcelableStrings createFromParcel(Parcel parcel) {
        int readHeader = ParcelUtils.readHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // Truncating to char isolates the field id in the low 16 bits.
            char c = (char) readInt;
            if (c == 1) {
                str = ParcelUtils.readString(parcel, readInt);
            } else if (c == 2) {
                str2 = ParcelUtils.readString(parcel, readInt);
            } else if (c != 3) {
                ParcelUtils.skipUnknownField(parcel, readInt);
            } else {
                str3 = ParcelUtils.readString(parcel, readInt);
            }
        }
        // Called with the same end position returned by readHeader.
        ParcelUtils.finishHeader(parcel, readHeader);
        return new ParcelableStrings(str, str2, str3);
    }
}
