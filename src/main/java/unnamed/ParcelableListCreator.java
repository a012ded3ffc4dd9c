/*
 * Rebuilds a ParcelableList from a header-delimited parcel. It reads the end position from the
 * header, then reads fields until that position. Each field starts with an int whose low 16 bits
 * give its id. Id 2 is read as a typed list of ListItem and every other id is skipped.
 * finishHeader is then called with the end position before construction.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableListCreator implements Parcelable.Creator<ParcelableList> {
    @Override // android.os.Parcelable.Creator
    public final ParcelableList[] newArray(int i) {
        return new ParcelableList[i];
    }

    @Override // android.os.Parcelable.Creator
    public final ParcelableList createFromParcel(Parcel parcel) {
        int readHeader = ParcelUtils.readHeader(parcel);
        // Stays null if field 2 is absent. A repeated field 2 overwrites the earlier list.
        ArrayList arrayList = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits, so any int whose low 16 bits equal 2
            // selects the list field.
            if (((char) readInt) != 2) {
                ParcelUtils.skipUnknownField(parcel, readInt);
            } else {
                arrayList = ParcelUtils.readTypedList(parcel, readInt, ListItem.CREATOR);
            }
        }
        ParcelUtils.finishHeader(parcel, readHeader);
        return new ParcelableList(arrayList);
    }
}
