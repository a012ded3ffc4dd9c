// Stand-in for Lottie's keyframe animation (the library is not served) as GradientStrokeRenderer reads its progress and value; never run in this app.
package unnamed;

public class KeyframeAnimation extends AnimatedValue {
}
