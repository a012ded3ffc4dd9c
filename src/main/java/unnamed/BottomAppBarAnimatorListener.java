/*
 * Animator listener bound to one BottomAppBar that clears the bar's p0 field when an animation
 * ends; both callbacks dereference the bar first, so a null bar throws.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;


public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
   public final BottomAppBar bar;

   public BottomAppBarAnimatorListener(BottomAppBar bar) {
      this.bar = bar;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      BottomAppBar appBar = this.bar;
      appBar.getClass();
      appBar.p0 = null;
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      this.bar.getClass();
   }
}
