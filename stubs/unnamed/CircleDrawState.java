// Stand-in for autoimageslider's indicator drawer base (the library is not served): the indicator settings and the fill and stroke paints that CircleDrawer draws with.
package unnamed;

import android.graphics.Paint;

public class CircleDrawState {
    public final CircleStyle style;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleDrawState(CircleStyle style) {
        this.style = style;
        strokePaint.setStyle(Paint.Style.STROKE);
    }
}
