/*
 * Binder proxy that sends one Bundle with transaction code 1 and reads a Bundle back from the
 * reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleTransactionProxy extends ServiceProxy implements IBundleService {
    @Override
    public final Bundle transactBundle(Bundle bundle) {
        Parcel request = obtainRequestParcel();
        ParcelHelper.writeParcelable(request, bundle);
        Parcel reply = transactAndReadReply(request, 1);
        Bundle result = (Bundle) ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        // The reply is recycled only after the result is read out, because the Bundle is
        // unparcelled from this reply.
        reply.recycle();
        return result;
    }

    public BundleTransactionProxy(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }
}
