/*
 * Binder interface with three remote calls, each of which may throw RemoteException when the call
 * across processes fails.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICallbackService extends IInterface {
    boolean isReady() throws RemoteException;

    RemoteResult create(RemoteRequest request) throws RemoteException;

    boolean apply(RemoteObject objectDrawn, ProgressInfo progressInfo) throws RemoteException;
}
