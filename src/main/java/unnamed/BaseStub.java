/*
 * Abstract Binder base implementing RemoteService and IInterface, with one zero flag constant.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BaseStub extends Binder implements RemoteService, IInterface {
    public static final int FLAG_NONE = 0;
}
