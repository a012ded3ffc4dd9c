// Stand-in for the FastOutLinearIn interpolator under the name MotionUtils uses; the served androidx.interpolator curve.
package unnamed;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

public class FastOutLinearInCurve extends FastOutLinearInInterpolator {
}
