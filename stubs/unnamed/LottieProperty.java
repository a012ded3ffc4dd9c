// Stand-in for Lottie's LottieProperty keys (the library is not served) that GradientStrokeRenderer compares; never run in this app.
package unnamed;

public final class LottieProperty {
    public static final Object GRADIENT_COLOR_STOPS = new Integer[0];
}
