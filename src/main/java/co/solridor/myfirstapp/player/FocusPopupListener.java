package co.solridor.myfirstapp.player;

import android.view.View;

import unnamed.ActionClickListener;
import unnamed.Lm0;
import unnamed.DatabaseHelper;
import unnamed.qm0;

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

            Lm0 viewPropertyAnimatorCompat = qm0.a(v);
            viewPropertyAnimatorCompat.c(1.3f);
            viewPropertyAnimatorCompat.d(1.3f);
            viewPropertyAnimatorCompat.e(50);
            viewPropertyAnimatorCompat.i(1.0f);
            viewPropertyAnimatorCompat.g();

            this.activity.choiceLabel.setVisibility(View.VISIBLE);
            String[] choices = this.activity.getChoices().toArray(new String[this.activity.getChoices().size()]);
            ChoiceAdapter choiceAdapter = new ChoiceAdapter(this, this.activity, choices, choices);
            this.activity.choiceButton.setOnClickListener(new ActionClickListener(this, choiceAdapter, choices, 5));
        }else {
            this.activity.choiceLabel.setVisibility(View.GONE);
            Lm0 viewPropertyAnimatorCompat = qm0.a(v);
            viewPropertyAnimatorCompat.c(1.0f);
            viewPropertyAnimatorCompat.d(1.0f);
            DatabaseHelper.runAnimation(viewPropertyAnimatorCompat, 50, 0.0f);
        }
    }

}
