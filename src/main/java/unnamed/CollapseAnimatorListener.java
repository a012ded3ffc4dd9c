/*
 * When a collapse animation ends, runs the item's click listener, if it has one, on the animated
 * view. It then sets the view back to full opacity, zero horizontal offset and the height recorded
 * at construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class CollapseAnimatorListener extends AnimatorListenerAdapter {
   public final AnimatedView owner;
   public final ViewGroup.LayoutParams originalParams;
   public final int originalHeight;

   public CollapseAnimatorListener(AnimatedView owner, ViewGroup.LayoutParams originalParams, int originalHeight) {
      this.owner = owner;
      this.originalParams = originalParams;
      this.originalHeight = originalHeight;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      AnimatedView owner = this.owner;
      AnimationState state = owner.state;
      View targetView = owner.targetView;
      // The owner's state must be an AnimationStateHolder, and the click runs before the view is
      // restored.
      ClickableItem item = ((AnimationStateHolder)state).item;
      if(item.getClickListener() != null) {
         item.getClickListener().onClick(targetView);
      }

      this.owner.targetView.setAlpha(1.0F);
      this.owner.targetView.setTranslationX(0.0F);
      ViewGroup.LayoutParams params = this.originalParams;
      params.height = this.originalHeight;
      this.owner.targetView.setLayoutParams(params);
   }
}
