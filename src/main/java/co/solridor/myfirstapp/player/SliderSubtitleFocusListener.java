package co.solridor.myfirstapp.player;

import android.view.View;

import unnamed.ClickDialogHandler;
import androidx.core.view.ViewPropertyAnimatorCompat;
import unnamed.DatabaseHelper;
import androidx.core.view.ViewCompat;

/**
 * Focus listener of the subtitle button: scales it up and shows its label on focus,
 * and sets the click listener that offers the subtitles.
 */
public final class SliderSubtitleFocusListener implements View.OnFocusChangeListener {

    public final SliderPlayerActivity activity;

    public SliderSubtitleFocusListener(final SliderPlayerActivity activity) {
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

            this.activity.subtitleLabel.setVisibility(View.VISIBLE);
            String[] choices = this.activity.getSubtitles().toArray(new String[this.activity.getSubtitles().size()]);
            SubtitleAdapter choiceAdapter = new SubtitleAdapter(this, this.activity, choices, choices);
            this.activity.subtitleButton.setOnClickListener(new ClickDialogHandler(this, choiceAdapter, choices, 7));
        }else {
            this.activity.subtitleLabel.setVisibility(View.GONE);
            ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = ViewCompat.animate(v);
            viewPropertyAnimatorCompat.scaleX(1.0f);
            viewPropertyAnimatorCompat.scaleY(1.0f);
            DatabaseHelper.runAnimation(viewPropertyAnimatorCompat, 50, 0.0f);
        }
    }

}
