// Stand-in for the SpinKit-like circle sprite (the library is not served) as KeyframeAnimator extends it, its scale set as a fraction.
package unnamed;

public abstract class AnimatorBase extends AnimatedPropertyBase {
    public void setFraction(float fraction) {
        setProgress(fraction);
    }
}
