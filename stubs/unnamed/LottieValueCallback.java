// Stand-in for Lottie's LottieValueCallback (the library is not served) as GradientStrokeRenderer is handed it; never run in this app.
package unnamed;

public class LottieValueCallback {
}
