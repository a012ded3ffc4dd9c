// Stand-in for a firebase-inappmessaging lambda (logs a completed step) as R8 merged it; not the library, never run in this app.
package unnamed;

import android.util.Log;

public final class LogAction implements Runnable {
    public final int code;

    public LogAction(int code) {
        this.code = code;
    }

    @Override
    public void run() {
        Log.d("FIAM.Headless", "step " + code + " done");
    }
}
