// Stand-in for a Google Analytics for Firebase (measurement) service internal as R8-merged ServiceTask touches it; not the library, never run in this app.
package unnamed;

import android.util.Log;

public class Logger2 {
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel G = new LogChannel(Log.VERBOSE);
    public final LogChannel z = new LogChannel(Log.ERROR);
    /** The error channel under the name the R8-merged EventDispatchTask reads. */
    public final LogChannel errorLog = z;

    // WorkManager's Logger as the R8-merged work helpers (PackageManagerHelper, ConstraintTrackingRunnable) call it.
    private static final Logger2 INSTANCE = new Logger2();

    public static String createTag(String tag) {
        return "WM-" + tag;
    }

    public static Logger2 get() {
        return INSTANCE;
    }

    public void debug(Throwable... errors) {
    }

    public void error(Throwable... errors) {
    }
}
