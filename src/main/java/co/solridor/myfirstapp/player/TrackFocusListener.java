package co.solridor.myfirstapp.player;

import android.view.View;

import unnamed.CategoryClickListener;
import androidx.core.view.ViewPropertyAnimatorCompat;
import unnamed.DatabaseHelper;
import androidx.core.view.ViewCompat;

/**
 * Focus listener of the track button: scales it up and shows its label on focus,
 * and sets the click listener that offers the tracks.
 */
public final class TrackFocusListener implements View.OnFocusChangeListener {

    public final SliderPlayerActivity activity;

    public TrackFocusListener(final SliderPlayerActivity activity) {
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

            this.activity.trackLabel.setVisibility(View.VISIBLE);
            String[] choices = this.activity.getTracks().toArray(new String[this.activity.getTracks().size()]);
            TrackAdapter choiceAdapter = new TrackAdapter(this, this.activity, choices, choices);
            this.activity.trackButton.setOnClickListener(new CategoryClickListener(this, choiceAdapter, choices, 4));
        }else {
            this.activity.trackLabel.setVisibility(View.GONE);
            ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = ViewCompat.animate(v);
            viewPropertyAnimatorCompat.scaleX(1.0f);
            viewPropertyAnimatorCompat.scaleY(1.0f);
            DatabaseHelper.runAnimation(viewPropertyAnimatorCompat, 50, 0.0f);
        }
    }

}
