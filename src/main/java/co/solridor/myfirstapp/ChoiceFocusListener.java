/*
 * Reacts to focus on a player control. On gain it scales the view to 1.3 over 50 ms, raises it,
 * shows controllerTitle, and puts a new click handler on controllerLogo built from the current
 * getVideoQualitys list. On loss it hides the title and scales the view back through
 * DatabaseHelper.runAnimation. The details reference is shared with CheckableChoiceAdapter and
 * ChoiceClickListener, which read and change the same screen state.
 */
package co.solridor.myfirstapp;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import unnamed.CategoryClickListener;
import unnamed.DatabaseHelper;

public final class ChoiceFocusListener implements View.OnFocusChangeListener {
    public final LiveTvDetails details;
    
    public ChoiceFocusListener(final LiveTvDetails details) {
        this.details = details;
    }
    
    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            // Keeps the focused control on details so other code on the screen can reach it.
            this.details.emptyView = view;
            final ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
            animator.scaleX(1.3f);
            animator.scaleY(1.3f);
            animator.setDuration(50L);
            animator.translationZ(1.0f);
            animator.start();
            this.details.controllerTitle.setVisibility(View.VISIBLE);
            // The list is copied again on each focus gain, so the handler and adapter get the
            // entries as they stand at that moment.
            final String[] choices = (String[]) this.details.getVideoQualitys().toArray(new String[this.details.getVideoQualitys().size()]);
            this.details.controllerLogo.setOnClickListener(new CategoryClickListener(this, new CheckableChoiceAdapter(this, this.details, choices, choices), choices, 0));
        }
        else {
            this.details.controllerTitle.setVisibility(View.GONE);
            final ViewPropertyAnimatorCompat animator2 = ViewCompat.animate(view);
            animator2.scaleX(1.0f);
            animator2.scaleY(1.0f);
            DatabaseHelper.runAnimation(animator2, 50L, 0.0f);
        }
    }
}
