// Stand-in for Firestore's Logger (debug lines under a tag) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import android.util.Log;

public final class FirestoreLog {
    public static void debug(String tag, String message, Object... args) {
        if (Log.isLoggable("Firestore", Log.DEBUG)) {
            Log.d("Firestore", tag + ": " + String.format(message, args));
        }
    }

    public static void warn(String tag, String message, Object... args) {
        Log.w("Firestore", tag + ": " + String.format(message, args));
    }
}
