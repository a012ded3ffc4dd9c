/*
 * Draws the view's text one character at a time, with the next character fading in, driven by a
 * ValueAnimator that runs from 0 to 100 and repeats without end. An update listener is given this
 * view. onDraw reads progress, charInterval, text, textLength, startX and baselineY, and it draws
 * nothing while textHidden stays true, which is its starting value.
 */
package co.solridor.myfirstapp.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.GraduallyTextAnimatorListener;

public class GraduallyTextView extends AppCompatTextView {
    public float progress;
    public boolean pauseWhenHidden;
    public boolean textHidden;
    public int baselineY;
    public float charInterval;
    public final Paint paint;
    public float startX;
    public CharSequence text;
    public int textLength;
    public int duration;
    public final ValueAnimator animator;

    public GraduallyTextView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.baselineY = 0;
        this.textHidden = true;
        this.duration = 2000;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);

        this.paint.setStyle(Paint.Style.FILL);
        setBackground(null);
        setCursorVisible(false);
        setFocusable(false);
        setEnabled(false);
        setFocusableInTouchMode(false);

        animator = ValueAnimator.ofFloat(0, 100);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new GraduallyTextAnimatorListener(this));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!textHidden) {
            paint.setAlpha(255);
            // Example: progress 25 and charInterval 10 draw the first 2 characters at full alpha.
            // Character index 2 then fades in with alpha (5 / 10) * 255 = 127.
            if ((progress / charInterval) >= 1.0f) {
                canvas.drawText(String.valueOf(text), 0, (int) (progress / charInterval), startX, baselineY, paint);
            }

            // The fractional part of progress within the current interval sets the fading
            // character's alpha.
            paint.setAlpha((int) ((progress % charInterval / charInterval) * 255.0f));
            int currentCharIndex = (int) (progress / charInterval);
            if (currentCharIndex < textLength) {
                String string = String.valueOf(text.charAt(currentCharIndex));
                // The x offset is measured with the TextView's own paint, while the character is
                // drawn with the field paint set up in the constructor.
                Paint paint = getPaint();
                float textwWidth = paint.measureText(text.subSequence(0, currentCharIndex).toString());
                canvas.drawText(string, 0, 1, startX + textwWidth, baselineY, this.paint);
            }
        }

    }

    @Override
    public final void onVisibilityChanged(View v, int visibility) {
        super.onVisibilityChanged(v, visibility);
        if (pauseWhenHidden) {
            // 0 is View.VISIBLE. INVISIBLE and GONE both pause the animator.
            if (visibility == 0) {
                animator.resume();
            } else {
                animator.pause();
            }
        }
    }

    /**
     * Stores the value and also applies it to the shared animator.
     */
    public void setDuration(int duration) {
        this.duration = duration;
        animator.setDuration(duration);
    }
}
