// Stand-in for firebase-messaging's broadcast processing as the unused PushIntentHandler touches it; not the library, never run in this app.
package unnamed;

import android.os.Build;

public final class PlatformCompat {
    private PlatformCompat() {
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
