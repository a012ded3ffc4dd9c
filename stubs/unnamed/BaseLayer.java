// Stand-in for Lottie's BaseLayer (the library is not served) as GradientStrokeRenderer registers its animations on it; never run in this app.
package unnamed;

public class BaseLayer {
    public void addAnimation(AnimatedValue animation) {
    }

    public void removeAnimation(AnimatedValue animation) {
    }
}
