// Stand-in for a play-services-base/basement internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInAccountRequestCreator implements Parcelable.Creator<SignInAccountRequest> {
    @Override
    public SignInAccountRequest createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public SignInAccountRequest[] newArray(int size) {
        return new SignInAccountRequest[size];
    }
}
