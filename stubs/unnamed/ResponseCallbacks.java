// Stand-in for play-services-cloudmessaging's IPC connection (its state, the messenger to the service, the pending
// requests by id) as R8-merged code touches it; not the library, never run in this app.
package unnamed;

import android.util.SparseArray;

import java.util.concurrent.Executor;

public class ResponseCallbacks {
    /** Pending requests by request id. */
    public final SparseArray<ResponseHandler> callbacks = new SparseArray<>();
    /** 0 idle, 1 connecting, 2 connected, 3 disconnecting, 4 disconnected. */
    public int u;
    public fG w;
    public final Owner z;

    public ResponseCallbacks(Owner z) {
        this.z = z;
    }

    /** Fails every pending request with this code and message, and disconnects. */
    public synchronized void onError(int code, String message) {
        u = 4;
        ServiceError error = new ServiceError(message, null);
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.valueAt(i).onError(error);
        }
        callbacks.clear();
    }

    /** Disconnects once no request is pending. */
    public synchronized void cleanup() {
        if (u == 2 && callbacks.size() == 0) {
            u = 3;
        }
    }

    /** The client that owns the connection: its executor. */
    public static final class Owner {
        public final Executor b;

        public Owner(Executor b) {
            this.b = b;
        }
    }
}
