// Stand-in for play-services-measurement's Binder stub base as the unused AbstractBinderStub touches it; not the library, never run in this app.
package unnamed;

import android.os.Binder;
import android.os.Parcel;

public abstract class BaseBinder extends Binder {
    public BaseBinder(String descriptor) {
    }

    /** Handles one transaction; false when the code is unknown. */
    public abstract boolean onTransact(int code, Parcel data, Parcel reply);
}
