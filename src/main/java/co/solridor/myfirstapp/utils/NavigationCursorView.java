/*
 * Moves an image view horizontally so that its center lands on a given x, while it spins about the
 * Y axis and squeezes in width during the move. The view starts INVISIBLE, and animationDuration
 * starts at 0, so moves are instant until a duration is set.
 */
package co.solridor.myfirstapp.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class NavigationCursorView extends ImageView {
    public int currentX;
    public long animationDuration;
    public final AnimatorSet animatorSet;
    private AnimatorSet runningSet;

    public NavigationCursorView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, 0);
        this.animationDuration = 0L;
        this.currentX = 0;
        this.animatorSet = new AnimatorSet();
        this.runningSet = this.animatorSet;

        this.setVisibility(View.INVISIBLE);
    }

    // 移动光标到指定的X轴上
    public final void animateToX(int xAxis) {
        // getWidth() / 2 is integer division and is 0 before layout. Example: xAxis 200 with width
        // 50 gives a target of 175.
        double moveToX = xAxis - this.getWidth() / 2;
        // Returns early when the target has not changed, so repeated calls do not restart the
        // animation.
        if (currentX == moveToX)
            return;

        // 播放移动动画
        AnimatorSet set = this.runningSet;
        // A running move is cancelled so that two translationX animators never act at once. The
        // new move starts from currentX, the previous target, not from where the cancelled
        // animation stopped.
        if (set.isRunning()) {
            set.cancel();
        }

        ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(this, "translationX", currentX, (float) moveToX);
        // The view turns toward -180 degrees when it moves left and +180 degrees when it moves
        // right.
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(this, "rotationY", 0.0F, (float) (currentX > moveToX ? -180 : 180), 0.0F);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1.0F, 0.2F, 1.0F);

        set = new AnimatorSet();
        set.setDuration(animationDuration);
        set.playTogether(moveAnimator, yAnimator, scaleAnimator);
        set.start();
        this.runningSet = set;

        // currentX takes the target right away, before the animation finishes.
        this.currentX = (int) moveToX;
    }
}
