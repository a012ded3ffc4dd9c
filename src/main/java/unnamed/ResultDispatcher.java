/*
 * Delivers a result message to the ResponseHandler registered under its arg1 id. The handler is
 * looked up and removed while holding the manager's lock, then called outside that lock: onError
 * when the bundle flags "unsupported", and otherwise onSuccess with the bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public final class ResultDispatcher implements Handler.Callback {
    public final ResponseCallbacks manager;

    public ResultDispatcher(ResponseCallbacks manager) {
        this.manager = manager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Take the pending handler registered under the message id.
        ResponseHandler handler;
        synchronized (manager) {
            handler = manager.callbacks.get(message.arg1);
            if (handler == null) {
                // An unknown or already delivered id is consumed silently.
                return true;
            }
            manager.callbacks.remove(message.arg1);
            manager.cleanup();
        }

        // Deliver the result bundle or the error.
        Bundle bundle = message.getData();
        if (bundle.getBoolean("unsupported", false)) {
            handler.onError(new ServiceError("Not supported by GmsCore", null));
        } else {
            handler.onSuccess(bundle);
        }
        return true;
    }
}
