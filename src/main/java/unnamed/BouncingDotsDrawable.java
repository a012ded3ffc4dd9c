/*
 * Draws three dots whose animated property rises from 0 to 1 and back over a 1400 ms cycle. Their
 * start delays are staggered, so the peaks travel across the row. onBoundsChange places the dots
 * evenly along the inset bounds.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public final class BouncingDotsDrawable extends BaseDotsDrawable {
    @Override
    public final void setDelays(AnimatedProperty... dots) {
        // The first dot keeps its default delay while the second and third start 160 and 320 ms
        // later.
        dots[1].delay = 160;
        dots[2].delay = 320;
    }

    @Override
    public final AnimatedProperty[] createBars() {
        return new AnimatedProperty[]{(AnimatedProperty) (new DotAnimation()), (AnimatedProperty) (new DotAnimation()), (AnimatedProperty) (new DotAnimation())};
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        Rect bounds = AnimatedProperty.inset(rect);
        // Example: an inset width of 240 gives size 30, so the dots start at left, left+80 and
        // left+160, each 60 wide and 60 tall around the vertical center.
        int size = bounds.width() / 8;
        int top = bounds.centerY() - size;
        int centerY = bounds.centerY();

        for(int i = 0; i < this.getDotCount(); ++i) {
            int boundsLeft = bounds.left;
            int offset = bounds.width() * i / 3;
            int left = boundsLeft + offset;
            int right = size * 2 + left;
            int bottom = centerY + size;
            this.getDot(i).setDrawBounds(left, top, right, bottom);
        }
    }

    public final class DotAnimation extends AnimatedPropertyBase {
        public DotAnimation() {
            super();
            this.setProgress(0.0F);
        }

        @Override
        public final ValueAnimator createAnimator() {
            ObjectAnimatorBuilder builder = new ObjectAnimatorBuilder(this);
            Float[] values = new Float[]{Float.valueOf(0.0F), Float.valueOf(1.0F), Float.valueOf(0.0F), Float.valueOf(0.0F)};
            // The value peaks at 40% of the cycle, is back to 0 by 80%, and rests for the last
            // fifth.
            float[] fractions = new float[]{0.0F, 0.4F, 0.8F, 1.0F};
            builder.setKeyframes(fractions, AnimatedProperty.PROPERTY, values);
            builder.duration = 1400L;
            builder.setFractions(fractions);
            return builder.build();
        }
    }
}
