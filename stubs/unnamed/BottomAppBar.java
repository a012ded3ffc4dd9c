// Stand-in for material's BottomAppBar as BottomAppBarAnimatorListener touches it: the served bar plus its mode animator under the minified name (the served field is private); never run in this app.
package unnamed;

import android.animation.Animator;
import android.content.Context;

public class BottomAppBar extends com.google.android.material.bottomappbar.BottomAppBar {
    public Animator p0;

    public BottomAppBar(Context context) {
        super(context);
    }
}
