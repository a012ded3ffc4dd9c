/*
 * Animation that, on each frame, hands the interpolated time straight to
 * swipeLayout.setAnimationProgress and leaves the Transformation unchanged, so the layout updates
 * its own progress.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;


public final class SwipeProgressAnimation extends Animation {
    public final SwipeRefreshLayout swipeLayout;

    public SwipeProgressAnimation(SwipeRefreshLayout swipeLayout) {
        super();

        this.swipeLayout = swipeLayout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        this.swipeLayout.setAnimationProgress(interpolatedTime);
    }
}
