/*
 * Draws a filled circle ringed by an 18-pixel, round-capped stroke colored with a sweep gradient.
 * onDraw moves the canvas origin to the view's center, so the circle, the arc bounds made in
 * onSizeChanged and the gradient center all use coordinates around 0,0.
 */
package co.solridor.myfirstapp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class SplashLoaderView extends View {
    public final Paint circlePaint;
    public final Paint arcPaint;
    public RectF arcBounds;

    public SplashLoaderView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.circlePaint = new Paint(1);

        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(-1);

        arcPaint = new Paint(1);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(18.0f);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        int[] colors = {-1499549, -6543440, -12627531, -14575885, -16728876, -11751600, -16121, -43230};
        // Null positions spread the colors evenly around the circle. Center 0,0 is the view's
        // middle once onDraw has translated the canvas.
        arcPaint.setShader(new SweepGradient(
                0.0f,
                0.0f,
                colors,
                null
        ));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(getWidth() / 2.0f, getHeight() / 2.0f);
        canvas.drawCircle(
                0.0f, 0.0f,
                ((Math.min(getWidth(), getHeight()) / 2f) - 40.0F),
                circlePaint
        );
        // A 360-degree sweep with useCenter false draws a closed ring around the arc bounds, an
        // ellipse when width and height differ.
        canvas.drawArc(
                arcBounds,
                0.0f, 360.0F,
                false,
                arcPaint
        );
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The 20-pixel inset keeps the 18-pixel stroke, 9 pixels on each side of the path, inside
        // the view. Example: 200 by 200 gives the box -80..80, so the ring sits 20 pixels outside
        // the 60-pixel circle.
        arcBounds = new RectF(-w / 2f + 20f, -h / 2f + 20f, w / 2f - 20f, h / 2f - 20f);
    }
}
