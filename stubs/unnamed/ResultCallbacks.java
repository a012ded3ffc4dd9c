// Stand-in for Firebase Authentication's remote result callbacks as R8-merged code touches them; not the library.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface ResultCallbacks {
    void onFailure(Status status) throws RemoteException;

    void onTokenResponse(EventPayload payload, AccountInfo accountInfo) throws RemoteException;

    void onMfaFailure(MfaResponse response) throws RemoteException;

    /** The calls as the R8-merged TypedDelegate makes them. */
    default void onFailure(FailureResult failure) throws RemoteException {
    }

    default void onTokenResult(EventPayload payload) throws RemoteException {
    }
}
