// Stand-in for Lottie's GradientStroke model (the library is not served) as GradientStrokeRenderer reads it; never run in this app.
package unnamed;

import java.util.List;

public class GradientStrokeData {
    public String name;
    public GradientType gradientType;
    public boolean hidden;
    public LineCap capType;
    public LineJoin joinType;
    public float miterLimit;
    public Object opacity;
    public Object width;
    public List<Object> dashPattern;
    public Object dashOffset;
    public AnimatableData gradientColorsData;
    public AnimatableData startPointData;
    public AnimatableData endPointData;

    public enum LineCap {
        BUTT,
        ROUND,
        UNKNOWN
    }

    public enum LineJoin {
        MITER,
        ROUND,
        BEVEL
    }

    public interface AnimatableData {
        AnimatedValue createAnimation();
    }
}
