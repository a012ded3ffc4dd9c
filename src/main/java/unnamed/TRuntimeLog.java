/*
 * Prefixes tags with "TRuntime." and, in logFormatted, formats only when that tag is loggable at
 * level 3, Android's DEBUG.
 */
package unnamed;

import android.util.Log;

public final class TRuntimeLog {
    public static String of(String str) {
        return "TRuntime.".concat(str);
    }

    public static void logFormatted(Object obj, String str, String str2) {
        if (Log.isLoggable(of(str), 3)) {
            String.format(str2, obj);
        }
    }
}
