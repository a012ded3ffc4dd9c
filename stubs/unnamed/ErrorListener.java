// Stand-in for material's AnimatorSetCompat under the merged name InputErrorHelper uses: plays the animators together on the platform set.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.List;

public final class ErrorListener {
    public static void playTogether(AnimatorSet set, List<Animator> animators) {
        set.playTogether(animators);
    }
}
