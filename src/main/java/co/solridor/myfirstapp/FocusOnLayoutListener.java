/*
 * Acts as a one-shot listener. At the next global layout it unregisters itself and moves focus to
 * target, so the focus request comes only after the view has been laid out.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.view.ViewTreeObserver;

public final class FocusOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View target;

    public FocusOnLayoutListener(final View target) {
        this.target = target;
    }
    
    @Override
    public final void onGlobalLayout() {
        final View target = this.target;
        // Removing itself first stops later layout passes from pulling focus back to target again
        // and again.
        target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        target.requestFocus();
    }
}
