/*
 * Fades an alpha value on layout.S by interpolating linearly between two integer alphas.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;


public final class ProgressAlphaAnimation extends Animation {
    public final SwipeRefreshLayout layout;
    public final int fromAlpha;
    public final int toAlpha;

    public ProgressAlphaAnimation(SwipeRefreshLayout layout, int fromAlpha, int toAlpha) {
        this.layout = layout;
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // The value is truncated rather than rounded: from 0 to 255 at time 0.5 gives 0 + 255 ×
        // 0.5 = 127.5, which becomes 127.
        this.layout.S.setAlpha((int) (((float) this.fromAlpha) + (((float) (this.toAlpha - this.fromAlpha)) * interpolatedTime)));
    }
}
