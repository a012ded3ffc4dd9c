// Stand-in for the SpinKit-like keyframe interpolator (the library is not served) as KeyframeAnimator builds it: eases each span between two keyframe fractions with the given curve.
package unnamed;

import android.animation.TimeInterpolator;

public class KeyframeSet implements TimeInterpolator {
    private final TimeInterpolator interpolator;
    public float[] fractions;

    public KeyframeSet(TimeInterpolator interpolator, float[] fractions) {
        this.interpolator = interpolator;
        this.fractions = fractions;
    }

    @Override
    public float getInterpolation(float input) {
        for (int i = 1; i < fractions.length; i++) {
            if (input <= fractions[i]) {
                float start = fractions[i - 1];
                float span = fractions[i] - start;
                return span <= 0 ? fractions[i] : start + interpolator.getInterpolation((input - start) / span) * span;
            }
        }
        return interpolator.getInterpolation(input);
    }
}
