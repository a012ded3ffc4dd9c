// Stand-in for the LinearOutSlowIn interpolator under the name MotionUtils uses; the served androidx.interpolator curve.
package unnamed;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class LinearOutSlowInCurve extends LinearOutSlowInInterpolator {
}
