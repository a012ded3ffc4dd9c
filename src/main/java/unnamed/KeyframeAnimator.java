/*
 * Builds a one-second animation that scales from 0 to full size by 70% of its run and then holds,
 * while alpha drops from 255 to 178 at that point and to 0 at the end.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.PathInterpolator;

public final class KeyframeAnimator extends AnimatorBase {
    public KeyframeAnimator() {
        setFraction(0.0f);
    }

    @Override
    public final ValueAnimator createAnimator() {
        float[] fractions = {0.0f, 0.7f, 1.0f};
        ObjectAnimatorBuilder builder = new ObjectAnimatorBuilder(this);
        Float[] scales = {0f, 1f, 1f};
        builder.addFloatKeyframes(fractions, AnimatedProperty.SCALE, scales);
        Integer[] alphas = {255, 178, 0};
        builder.addIntKeyframes(fractions, AnimatedProperty.ALPHA, alphas);
        builder.duration = 1000L;
        // The interpolator gets the same fractions array as the keyframes, with a cubic path
        // curve.
        KeyframeSet keyframeSet = new KeyframeSet(
                new PathInterpolator(0.21F, 0.53F, 0.56F, 0.8F), new float[0]);
        keyframeSet.fractions = fractions;
        builder.interpolator = keyframeSet;
        return builder.build();
    }
}
