// Stand-in for the FastOutSlowIn interpolator under the name MotionUtils uses; the served androidx.interpolator curve.
package unnamed;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class FastOutSlowInCurve extends FastOutSlowInInterpolator {
}
