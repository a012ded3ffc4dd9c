// Stand-in for Lottie's keyframe animation base (the library is not served) as GradientStrokeRenderer touches it: progress, value and update listeners; never run in this app.
package unnamed;

public class AnimatedValue {
    public float progress;

    public void addUpdateListener(UpdateListener listener) {
    }

    public Object getValue() {
        return null;
    }

    public interface UpdateListener {
        void onValueChanged();
    }
}
