/*
 * Parcelable credential holding an email plus a password and/or an email link, along with two
 * extra values x and y. It is written to a Parcel one numbered field at a time.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class EmailAuthCredential extends w5 {
    public static final Parcelable.Creator<EmailAuthCredential> CREATOR = new ParcelCreator();
    public final String email;

    public final String password;

    public final String emailLink;

    public String x;

    public boolean y;

    public EmailAuthCredential(String email, String password, String emailLink, String x, boolean y) {
        oF.A(email);
        this.email = email;
        // At least one of password or emailLink must be non-empty; TextUtils.isEmpty treats null
        // as empty, so both being null also throws.
        if (TextUtils.isEmpty(password) && TextUtils.isEmpty(emailLink)) {
            throw new IllegalArgumentException("Cannot create an EmailAuthCredential without a password or emailLink.");
        }
        this.password = password;
        this.emailLink = emailLink;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = oF.X0(parcel, 20293);
        oF.S0(parcel, 1, this.email);
        oF.S0(parcel, 2, this.password);
        oF.S0(parcel, 3, this.emailLink);
        oF.S0(parcel, 4, this.x);
        // The boolean y is written as int 1 or 0 under field number 5.
        int flag = this.y ? 1 : 0;
        oF.f1(parcel, 5, 4);
        parcel.writeInt(flag);
        oF.c1(parcel, start);
    }
}
