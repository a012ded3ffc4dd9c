// Stand-in for OneSignal's preferences under the name R8 gave them (G0), as the R8-merged TypedHolder reads the language; not the library, never run in this app.
package com.onesignal;

public final class G0 {
    /** The preferences file's name. */
    public static final String a = "OneSignal";

    private G0() {
    }

    /** The string under the key, or the default; this stand-in stores none. */
    public static String e(String file, String key, String defaultValue) {
        return defaultValue;
    }
}
