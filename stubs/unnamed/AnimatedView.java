// Stand-in for the view wrapper (its animation state and target view) that CollapseAnimatorListener animates; not the library, never run in this app.
package unnamed;

import android.view.View;

public class AnimatedView {
    public AnimationState state;
    public View targetView;
}
