// Stand-in for the SpinKit-like circle sprite (the library is not served) that BouncingDotsDrawable's dots extend: a filled circle scaled by its progress.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class AnimatedPropertyBase extends AnimatedProperty {
    public AnimatedPropertyBase() {
        paint.setStyle(Paint.Style.FILL);
    }

    public void setProgress(float progress) {
        scale = progress;
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = Math.min(drawBounds.width(), drawBounds.height()) / 2f;
        canvas.drawCircle(drawBounds.exactCenterX(), drawBounds.exactCenterY(), radius * scale, paint);
    }
}
