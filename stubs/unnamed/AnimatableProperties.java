// Stand-in for the SpinKit-like sprite properties (the library is not served): rotation and sweep of a BaseSpinner.
package unnamed;

import android.graphics.Rect;
import android.util.Property;

public final class AnimatableProperties {
    public static final Property<BaseSpinner, Integer> ROTATION = new Property<BaseSpinner, Integer>(Integer.class, "rotation") {
        @Override
        public Integer get(BaseSpinner spinner) {
            return spinner.rotation;
        }

        @Override
        public void set(BaseSpinner spinner, Integer value) {
            spinner.rotation = value;
            spinner.invalidateSelf();
        }
    };
    public static final Property<BaseSpinner, Integer> SWEEP = new Property<BaseSpinner, Integer>(Integer.class, "sweep") {
        @Override
        public Integer get(BaseSpinner spinner) {
            return spinner.sweep;
        }

        @Override
        public void set(BaseSpinner spinner, Integer value) {
            spinner.sweep = value;
            spinner.invalidateSelf();
        }
    };

    // The largest square centred in the given rect.
    public static Rect squareBounds(Rect rect) {
        int size = Math.min(rect.width(), rect.height());
        int left = rect.centerX() - size / 2;
        int top = rect.centerY() - size / 2;
        return new Rect(left, top, left + size, top + size);
    }
}
