/*
 * Builds, through a lazily created shared instance, a Handler bound to the main looper whose
 * callback claims messages with what 0 and declines every other kind.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadHandler {

    public static MainThreadHandler instance;

    public final Object mLockIMain = new Object();

    /**
     * The instance is made on the first call and reused after that.
     */
    public static MainThreadHandler getInstance() {
        if (instance == null) {
            instance = new MainThreadHandler();
        }
        return instance;
    }

    public MainThreadHandler() {
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message msg) {
                int what = msg.what;
                // Returning true marks the message consumed; false lets the Handler pass it on to
                // its own handleMessage.
                switch (what) {
                    case 0:
                        final Payload payload = (Payload) msg.obj;
                        synchronized (mLockIMain) {
                            if (payload == null||payload==null) {
                                payload.getClass();
                                throw null;
                            }
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public static final class Payload {
    }

}
