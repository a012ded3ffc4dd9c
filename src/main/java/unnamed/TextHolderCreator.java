package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextHolderCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = ParcelUtils.readHeader(parcel);

        String value = null;

        while (parcel.dataPosition() < end) {

            int header = parcel.readInt();

            // field id 1 holds the text, everything else is skipped
            if ((char) header != '\u0001') {
                ParcelUtils.skipField(parcel, header);
                continue;
            }
            value = ParcelUtils.readString(parcel, header);

        }

        ParcelUtils.checkEnd(parcel, end);

        return new TextHolder(value);

    }

    @Override
    public final Object[] newArray(int size) {
        return new TextHolder[size];
    }
}
