// Stand-in for Firestore's Logger (debug and warning lines) as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

import android.util.Log;

public final class DebugLog {
    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }
}
