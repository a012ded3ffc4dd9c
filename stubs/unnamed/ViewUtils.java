// Stand-in for androidx.core's ViewCompat (its animator map, relative padding, laid-out check) as InputErrorHelper calls it; each helper hands on to the platform view.
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewUtils {
    public static final WeakHashMap<View, AnimationState> animationMap = new WeakHashMap<>();

    public static final class PaddingHelper {
        public static int getStartPadding(View view) {
            return view.getPaddingStart();
        }

        public static int getEndPadding(View view) {
            return view.getPaddingEnd();
        }

        public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
            view.setPaddingRelative(start, top, end, bottom);
        }
    }

    public static final class LayoutStateHelper {
        public static boolean isLaidOut(View view) {
            return view.isLaidOut();
        }
    }
}
