// Stand-in for the base sprite of the SpinKit-like loading drawables (the library is not served): an arc that an
// animator turns and sweeps inside its draw bounds.
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class BaseSpinner extends Drawable implements Animatable {
    public int rotation;
    public int sweep;
    /** Scale around the centre, and the start delay of the sprite's animation in ms. */
    public float scale = 1f;
    public int delay;
    protected final Rect drawBounds = new Rect();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;

    public BaseSpinner() {
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    public abstract ValueAnimator createAnimator();

    public void setDrawBounds(int left, int top, int right, int bottom) {
        drawBounds.set(left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.rotate(rotation, drawBounds.exactCenterX(), drawBounds.exactCenterY());
        canvas.scale(scale, scale, drawBounds.exactCenterX(), drawBounds.exactCenterY());
        RectF oval = new RectF(drawBounds);
        oval.inset(paint.getStrokeWidth(), paint.getStrokeWidth());
        // The arc always shows a quarter turn, plus the animated sweep.
        canvas.drawArc(oval, 0, 90 + Math.abs(sweep), false, paint);
        canvas.restore();
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = createAnimator();
            animator.addUpdateListener(a -> invalidateSelf());
        }
        if (!animator.isStarted()) animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) animator.end();
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
