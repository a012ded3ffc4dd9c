// Stand-in for the SpinKit-like sprite container (the library is not served) that BouncingDotsDrawable extends: creates its dots, staggers them, draws and animates them together.
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

public abstract class BaseDotsDrawable extends AnimatedProperty {
    private final AnimatedProperty[] dots;

    public BaseDotsDrawable() {
        dots = createBars();
        setDelays(dots);
    }

    public abstract AnimatedProperty[] createBars();

    public abstract void setDelays(AnimatedProperty... dots);

    public int getDotCount() {
        return dots.length;
    }

    public AnimatedProperty getDot(int index) {
        return dots[index];
    }

    /** The container has no animation of its own: each dot runs its own. */
    @Override
    public ValueAnimator createAnimator() {
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        for (AnimatedProperty dot : dots) {
            dot.draw(canvas);
        }
    }

    @Override
    public void start() {
        for (AnimatedProperty dot : dots) {
            dot.start();
        }
    }

    @Override
    public void stop() {
        for (AnimatedProperty dot : dots) {
            dot.stop();
        }
    }

    @Override
    public boolean isRunning() {
        return dots.length > 0 && dots[0].isRunning();
    }
}
