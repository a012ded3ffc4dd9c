package co.solridor.myfirstapp.player;

import android.view.View;

import unnamed.ActionClickListener;
import androidx.core.view.ViewPropertyAnimatorCompat;
import unnamed.DatabaseHelper;
import androidx.core.view.ViewCompat;

/**
 * Focus listener of the choice button: scales it up and shows its label on focus,
 * and sets the click listener that offers the choices.
 */
public final class FocusPopupListener implements View.OnFocusChangeListener {

    public final SliderPlayerActivity activity;

    public FocusPopupListener(final SliderPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if(hasFocus) {
            this.activity.focusedView = v;

            ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = ViewCompat.animate(v);
            viewPropertyAnimatorCompat.scaleX(1.3f);
            viewPropertyAnimatorCompat.scaleY(1.3f);
            viewPropertyAnimatorCompat.setDuration(50);
            viewPropertyAnimatorCompat.translationZ(1.0f);
            viewPropertyAnimatorCompat.start();

            this.activity.choiceLabel.setVisibility(View.VISIBLE);
            String[] choices = this.activity.getChoices().toArray(new String[this.activity.getChoices().size()]);
            ChoiceAdapter choiceAdapter = new ChoiceAdapter(this, this.activity, choices, choices);
            this.activity.choiceButton.setOnClickListener(new ActionClickListener(this, choiceAdapter, choices, 5));
        }else {
            this.activity.choiceLabel.setVisibility(View.GONE);
            ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = ViewCompat.animate(v);
            viewPropertyAnimatorCompat.scaleX(1.0f);
            viewPropertyAnimatorCompat.scaleY(1.0f);
            DatabaseHelper.runAnimation(viewPropertyAnimatorCompat, 50, 0.0f);
        }
    }

}
