// Stand-in for material's MaterialResources layout check as InputErrorHelper calls it: whether the font scale is large; not the library, never run in this app.
package unnamed;

import android.content.Context;

public final class LayoutUtils {
    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
