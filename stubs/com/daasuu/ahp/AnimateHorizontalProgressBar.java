// Stand-in for daasuu's AnimateHorizontalProgressBar (not served by any registry): a horizontal
// progress bar that can move to a value over a set time.
package com.daasuu.ahp;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AnimateHorizontalProgressBar extends ProgressBar {
    private final ValueAnimator animator = new ValueAnimator();

    public AnimateHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        animator.addUpdateListener(animation -> setProgress((Integer) animation.getAnimatedValue()));
    }

    /** Moves the progress from where it stands to the given value over the animation time. */
    public void setProgressWithAnim(int progress) {
        animator.cancel();
        animator.setIntValues(getProgress(), progress);
        animator.start();
    }

    /** Sets the animation time, also for a move that is running. */
    public void setAnimDuration(long duration) {
        animator.setDuration(duration);
    }

    /** Stops a running move where it stands (the code calls it by its minified name only). */
    public void c() {
        animator.cancel();
    }
}
