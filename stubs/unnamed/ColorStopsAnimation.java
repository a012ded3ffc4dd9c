// Stand-in for Lottie's value-callback keyframe animation (the library is not served) that overrides a gradient's colour stops in GradientStrokeRenderer; never run in this app.
package unnamed;

public class ColorStopsAnimation extends AnimatedValue {
    public ColorStopsAnimation(LottieValueCallback callback, Object value) {
    }
}
