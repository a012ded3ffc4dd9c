// Stand-in for Lottie's BaseStrokeContent (the library is not served) as GradientStrokeRenderer extends it: the stroke paint, its layer, bounds, drawing and value callbacks; never run in this app.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

public abstract class BaseStrokeContent implements AnimatedValue.UpdateListener {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final BaseLayer layer;

    public BaseStrokeContent(LottieDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit,
                             Object opacity, Object width, List<Object> dashPattern, Object dashOffset) {
        this.layer = layer;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
    }

    @Override
    public void onValueChanged() {
    }

    public void addValueCallback(LottieValueCallback callback, Object property) {
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int alpha) {
    }

    public abstract String getName();
}
