// Stand-in for the SpinKit-like keyframe animator builder (the library is not served): builds a repeating
// ObjectAnimator over a BaseSpinner's properties from keyframe fractions and values.
package unnamed;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.LinearInterpolator;
import java.util.ArrayList;
import java.util.List;

public final class ObjectAnimatorBuilder {
    public long duration = 2000L;
    private final BaseSpinner target;
    private final List<Property<BaseSpinner, Integer>> properties = new ArrayList<>();
    private final List<Integer[]> values = new ArrayList<>();
    private float[] fractions;

    public ObjectAnimatorBuilder(BaseSpinner target) {
        this.target = target;
    }

    public void setKeyFrames(float[] fractions, Property<BaseSpinner, Integer> property, Integer[] values) {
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
            Integer[] vals = values.get(p);
            Keyframe[] frames = new Keyframe[vals.length];
            for (int i = 0; i < vals.length; i++) {
                frames[i] = Keyframe.ofInt(fractions[i], vals[i]);
            }
            holders[p] = PropertyValuesHolder.ofKeyframe(properties.get(p), frames);
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, holders);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }
}
