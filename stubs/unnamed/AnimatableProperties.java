// Stand-in for the SpinKit-like sprite properties (the library is not served): rotation, sweep, scale and alpha of a BaseSpinner.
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

    public static final Property<BaseSpinner, Float> SCALE = new Property<BaseSpinner, Float>(Float.class, "scale") {
        @Override
        public Float get(BaseSpinner spinner) {
            return spinner.scale;
        }

        @Override
        public void set(BaseSpinner spinner, Float value) {
            spinner.scale = value;
            spinner.invalidateSelf();
        }
    };
    public static final Property<BaseSpinner, Integer> ALPHA = new Property<BaseSpinner, Integer>(Integer.class, "alpha") {
        @Override
        public Integer get(BaseSpinner spinner) {
            return spinner.getAlpha();
        }

        @Override
        public void set(BaseSpinner spinner, Integer value) {
            spinner.setAlpha(value);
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
