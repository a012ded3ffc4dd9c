/*
 * Shared interpolators plus helpers that blend between two values by a fraction, as floats or
 * rounded ints.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class MotionUtils {

    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final FastOutSlowInCurve FAST_OUT_SLOW_IN = new FastOutSlowInCurve();
    public static final FastOutLinearInCurve FAST_OUT_LINEAR_IN = new FastOutLinearInCurve();
    public static final LinearOutSlowInCurve LINEAR_OUT_SLOW_IN = new LinearOutSlowInCurve();
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    public static float lerp(float f, float f2, float f3) {
        return UrlBuilder.interpolate(f2, f, f3, f);
    }

    public static float mapRangeClamped(float f, float f2, float f3, float f4, float f5) {
        // Inputs below f3 return f and inputs above f4 return f2. Between them, the input becomes
        // a fraction of f3..f4: with f3 = 0, f4 = 200 and f5 = 50, lerp gets 0.25.
        if (f5 < f3) {
            return f;
        }
        if (f5 > f4) {
            return f2;
        }
        return lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    public static int lerpInt(int i, int i2, float f) {
        // The scaled gap is rounded before the start is added: lerpInt(10, 20, 0.25f) is
        // round(2.5) + 10, which is 13. Fractions outside 0..1 extrapolate.
        return Math.round(f * (i2 - i)) + i;
    }
}
