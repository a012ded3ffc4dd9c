/*
 * Binder proxy for an event handler: getVersion uses transaction code 2 and reads an int reply,
 * while logEvent uses code 1 and expects no reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy extends ServiceProxy implements IEventHandler {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 2);
    }

    @Override
    public final int getVersion() {
        Parcel reply = transactAndReadReply(obtainRequestParcel(), 2);
        int version = reply.readInt();
        reply.recycle();
        return version;
    }

    @Override
    public final void logEvent(long timestamp, Bundle bundle, String origin, String name) {
        // The write order (origin, name, bundle, timestamp) differs from the parameter order and
        // must match what the receiving side reads.
        Parcel request = obtainRequestParcel();
        request.writeString(origin);
        request.writeString(name);
        ParcelHelper.writeParcelable(request, bundle);
        request.writeLong(timestamp);
        transactNoReply(request, 1);
    }
}
