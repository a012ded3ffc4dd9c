package co.solridor.myfirstapp.player;

import android.view.View;

import unnamed.ClickDialogHandler;
import unnamed.Lm0;
import unnamed.DatabaseHelper;
import unnamed.qm0;

/**
 * Focus listener of the subtitle button: scales it up and shows its label on focus,
 * and sets the click listener that offers the subtitles.
 */
public final class SubtitleFocusListener implements View.OnFocusChangeListener {

    public final SliderPlayerActivity activity;

    public SubtitleFocusListener(final SliderPlayerActivity activity) {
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

            this.activity.subtitleLabel.setVisibility(View.VISIBLE);
            String[] choices = this.activity.getSubtitles().toArray(new String[this.activity.getSubtitles().size()]);
            SubtitleAdapter choiceAdapter = new SubtitleAdapter(this, this.activity, choices, choices);
            this.activity.subtitleButton.setOnClickListener(new ClickDialogHandler(this, choiceAdapter, choices, 7));
        }else {
            this.activity.subtitleLabel.setVisibility(View.GONE);
            Lm0 viewPropertyAnimatorCompat = qm0.a(v);
            viewPropertyAnimatorCompat.c(1.0f);
            viewPropertyAnimatorCompat.d(1.0f);
            DatabaseHelper.runAnimation(viewPropertyAnimatorCompat, 50, 0.0f);
        }
    }

}
