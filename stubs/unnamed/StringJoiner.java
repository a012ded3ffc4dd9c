// Stand-in for media3's log helper that R8 joined with a string concatenation, as unnamed/AudioFocusListener
// calls it; not the library.
package unnamed;

import android.util.Log;

public final class StringJoiner {
    private StringJoiner() {
    }

    public static void warn(String message, int value) {
        Log.w("AudioFocusManager", message + value);
    }
}
