// Stand-in for the SpinKit-like keyframe animator builder (the library is not served): builds a repeating
// ObjectAnimator over a BaseSpinner's properties from keyframe fractions and values, after the sprite's delay.
package unnamed;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.LinearInterpolator;
import java.util.ArrayList;
import java.util.List;

public final class ObjectAnimatorBuilder {
    public long duration = 2000L;
    /** Eases the cycle; linear when unset. */
    public TimeInterpolator interpolator;
    private final BaseSpinner target;
    private final List<Property<BaseSpinner, ?>> properties = new ArrayList<>();
    private final List<Object[]> values = new ArrayList<>();
    private float[] fractions;

    public ObjectAnimatorBuilder(BaseSpinner target) {
        this.target = target;
    }

    public void setKeyFrames(float[] fractions, Property<BaseSpinner, Integer> property, Integer[] values) {
        add(fractions, property, values);
    }

    public void setKeyframes(float[] fractions, Property<BaseSpinner, Float> property, Float[] values) {
        add(fractions, property, values);
    }

    public void addFloatKeyframes(float[] fractions, Property<BaseSpinner, Float> property, Float[] values) {
        add(fractions, property, values);
    }

    public void addIntKeyframes(float[] fractions, Property<BaseSpinner, Integer> property, Integer[] values) {
        add(fractions, property, values);
    }

    private void add(float[] fractions, Property<BaseSpinner, ?> property, Object[] values) {
        this.fractions = fractions;
        properties.add(property);
        this.values.add(values);
    }

    // The fractions of the cycle that every property's keyframes sit on.
    public void setFractions(float[] fractions) {
        this.fractions = fractions;
    }

    public ValueAnimator build() {
        PropertyValuesHolder[] holders = new PropertyValuesHolder[properties.size()];
        for (int p = 0; p < holders.length; p++) {
            Object[] vals = values.get(p);
            Keyframe[] frames = new Keyframe[vals.length];
            for (int i = 0; i < vals.length; i++) {
                frames[i] = vals[i] instanceof Float ? Keyframe.ofFloat(fractions[i], (Float) vals[i])
                        : Keyframe.ofInt(fractions[i], (Integer) vals[i]);
            }
            holders[p] = PropertyValuesHolder.ofKeyframe(properties.get(p), frames);
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, holders);
        animator.setDuration(duration);
        animator.setStartDelay(target.delay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(interpolator != null ? interpolator : new LinearInterpolator());
        return animator;
    }
}
