/*
 * Parcelable holding a version code, an account, a session id and a Google sign-in account,
 * written in a numbered-field layout that CREATOR reads back.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountRequest extends AbstractParcelable {
    public static final Parcelable.Creator<SignInAccountRequest> CREATOR = new SignInAccountRequestCreator();
    public final int versionCode;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public SignInAccountRequest(int versionCode, Account account, int sessionId, GoogleSignInAccount googleSignInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = googleSignInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns the position that finishObjectHeader needs to close the header
        // once all fields are written.
        int headerStart = CommonUtils.beginObjectHeader(parcel, 20293);
        // Int fields 1 and 3 get a header with their field number and size 4 before the raw int,
        // and parcelable fields 2 and 4 are written by writeParcelable with the same flags.
        CommonUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        CommonUtils.writeParcelable(parcel, 2, this.account, i);
        CommonUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.sessionId);
        CommonUtils.writeParcelable(parcel, 4, this.signInAccount, i);
        CommonUtils.finishObjectHeader(parcel, headerStart);
    }
}
