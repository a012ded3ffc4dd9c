/*
 * A Parcelable.Creator that rebuilds an EmailAuthCredential from a parcel laid out as an object
 * header followed by tagged field records. Fields 1 to 4 are strings and field 5 is a boolean. Any
 * field id not in that list is skipped, so extra fields do not break reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends. The loop reads records only up to
        // that point.
        int end = ParcelUtils.validateObjectHeader(parcel);
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        String fourthText = null;
        // Fields absent from the parcel stay null, or false for the flag.
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits, which carry the field id. The full
            // header is still passed on so the helpers can read the field's size.
            switch ((char) header) {
                case 1:
                    firstText = ParcelUtils.createString(parcel, header);
                    break;
                case 2:
                    secondText = ParcelUtils.createString(parcel, header);
                    break;
                case 3:
                    thirdText = ParcelUtils.createString(parcel, header);
                    break;
                case 4:
                    fourthText = ParcelUtils.createString(parcel, header);
                    break;
                case 5:
                    flag = ParcelUtils.readBoolean(parcel, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the recorded end before the object is built.
        ParcelUtils.ensureAtEnd(parcel, end);
        return new EmailAuthCredential(firstText, secondText, thirdText, fourthText, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EmailAuthCredential[size];
    }
}
