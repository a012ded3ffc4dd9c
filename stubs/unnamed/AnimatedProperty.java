// Stand-in for the SpinKit-like sprite (the library is not served) under the name BouncingDotsDrawable and KeyframeAnimator use: a BaseSpinner with its animated properties and a square inset.
package unnamed;

import android.graphics.Rect;
import android.util.Property;

public abstract class AnimatedProperty extends BaseSpinner {
    public static final Property<BaseSpinner, Float> SCALE = AnimatableProperties.SCALE;
    public static final Property<BaseSpinner, Float> PROPERTY = AnimatableProperties.SCALE;
    public static final Property<BaseSpinner, Integer> ALPHA = AnimatableProperties.ALPHA;

    public static Rect inset(Rect rect) {
        return AnimatableProperties.squareBounds(rect);
    }
}
