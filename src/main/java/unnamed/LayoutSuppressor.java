package unnamed;

import android.os.Build;
import android.view.ViewGroup;

public final class LayoutSuppressor {
    /**
     * Cleared after the first NoSuchMethodError, so later calls on older releases do nothing.
     */
    public static boolean suppressLayoutSupported = true;

    public static void suppressLayout(ViewGroup v, boolean suppress) {
        // API 29 and later always call directly.
        if (Build.VERSION.SDK_INT >= 29) {
            v.suppressLayout(suppress);
        } else if (suppressLayoutSupported) {
            // Older releases may lack the method; stop trying once it is missing.
            try {
                v.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                suppressLayoutSupported = false;
            }
        }
    }
}
