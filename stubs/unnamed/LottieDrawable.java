// Stand-in for Lottie's LottieDrawable (the library is not served) as GradientStrokeRenderer reads its composition's scale; never run in this app.
package unnamed;

public class LottieDrawable {
    public Composition composition;

    public static class Composition {
        public float scale = 1f;

        public float getScale() {
            return scale;
        }
    }
}
