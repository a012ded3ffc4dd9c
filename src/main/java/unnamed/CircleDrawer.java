/*
 * Draws one indicator circle at a preset center, taking its radius, color and paint from the
 * CircleStyle in the shared state. Callers fill the public fields before calling drawCircle. The
 * mode field is compared with the style's selected position to decide whether this circle is the
 * selected one.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class CircleDrawer {
    public CircleDrawState state;
    public int mode;
    public Anchor anchor;
    public Anchor secondAnchor;
    public IndicatorEffect effect;
    public Anchor thirdAnchor;
    public IndicatorOverlay overlay;
    public IndicatorTransition transition;
    public Anchor fourthAnchor;
    public IndicatorTrail trail;
    public IndicatorTrail secondTrail;
    public int centerX;
    public int centerY;

    public final void drawCircle(Canvas canvas, boolean reverse) {
        // Nothing is drawn until anchor is set, and state.style must be a CircleStyle or the cast
        // throws ClassCastException.
        if (this.anchor != null) {
            int i = this.mode;

            int x = this.centerX;
            int y = this.centerY;
            CircleStyle circleStyle = (CircleStyle) this.state.style;
            float radius = circleStyle.radius;
            int strokeWidth = circleStyle.strokeWidth;
            float scale = circleStyle.scaleFactor;
            int _sc = circleStyle.selectedColor;
            int _s = circleStyle.unselectedColor;
            int selectedPosition = circleStyle.selectedPosition;
            IndicatorAnimation animation = circleStyle.getAnimationType();

            // The radius is multiplied by scaleFactor only for SCALE when drawing forward or
            // SCALE_DOWN when reversed; radius 10 with factor 1.5 gives 15.
            if (animation == IndicatorAnimation.SCALE && !reverse || animation == IndicatorAnimation.SCALE_DOWN && reverse) {
                radius = radius * scale;
            }
            // Circles other than the selected one use the unselected color.
            if (i != selectedPosition) {
                _sc = _s;
            }
            Paint circlePaint;
            // Under FILL, an unselected circle uses the shared stroke paint set to strokeWidth;
            // every other case uses state.paint.
            if (animation == IndicatorAnimation.FILL && i != selectedPosition) {
                circlePaint = this.state.strokePaint;
                circlePaint.setStrokeWidth(strokeWidth);
            } else {
                circlePaint = (Paint) this.state.paint;
            }
            circlePaint.setColor(_sc);
            canvas.drawCircle(x, y, radius, circlePaint);
        }
    }
}
