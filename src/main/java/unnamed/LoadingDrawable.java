/*
 * Spinner drawable with a two-phase keyframed animator; it draws inside the rect that squareBounds
 * derives from its bounds.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public final class LoadingDrawable extends BaseSpinner {
    @Override
    public final ValueAnimator createAnimator() {
        // With 1200 ms, keyframes at 0, 0.5 and 1 fall at 0, 600 and 1200 ms: rotation reaches
        // -180 in the first half while sweep stays at 0, then sweep reaches -180 in the second
        // half.
        float[] fractions = {0.0f, 0.5f, 1.0f};
        ObjectAnimatorBuilder builder = new ObjectAnimatorBuilder(this);
        Integer num = 0;
        builder.setKeyFrames(fractions, AnimatableProperties.ROTATION, new Integer[]{num, -180, -180});
        builder.setKeyFrames(fractions, AnimatableProperties.SWEEP, new Integer[]{num, num, -180});
        builder.duration = 1200L;
        builder.setFractions(fractions);
        return builder.build();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        Rect square = AnimatableProperties.squareBounds(rect);
        setDrawBounds(square.left, square.top, square.right, square.bottom);
    }
}
