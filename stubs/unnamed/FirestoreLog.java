// Stand-in for Firestore's logger as R8-merged code calls it; writes to the Android log; not the library.
package unnamed;

import android.util.Log;

public final class FirestoreLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }
}
