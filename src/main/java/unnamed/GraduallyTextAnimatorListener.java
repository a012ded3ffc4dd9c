package unnamed;

import android.animation.ValueAnimator;

import co.solridor.myfirstapp.utils.GraduallyTextView;

/** Feeds the animator's value (0 to 100) into the view's progress and redraws it. */
public final class GraduallyTextAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final GraduallyTextView view;

    public GraduallyTextAnimatorListener(GraduallyTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (float) animation.getAnimatedValue();
        view.invalidate();
    }
}
