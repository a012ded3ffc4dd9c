/*
 * Drives how the audio button reacts to focus on the player screen. When the button gains focus,
 * it is recorded as the activity's focused view, scaled up and lifted, and the audio label is
 * shown. Then the option adapter and the button's click handler are rebuilt from a fresh copy of
 * the activity's audio options, so each focus gain picks up the current list. When the button
 * loses focus, the label is hidden and the view scales back.
 */
package co.solridor.myfirstapp.player;

import android.view.View;

import androidx.core.view.ViewCompat;
import unnamed.CategoryClickListener;
import unnamed.DatabaseHelper;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class AudioFocusListener implements View.OnFocusChangeListener {
    public final MoviePlayerActivity activity;

    public AudioFocusListener(MoviePlayerActivity moviePlayerActivity) {
        this.activity = moviePlayerActivity;
    }

    @Override
    public void onFocusChange(View view, boolean z) {

        if (z) {
            activity.focusedView = view;
            ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
            animation.scaleX(1.3f);
            animation.scaleY(1.3f);
            animation.setDuration(50L);
            animation.translationZ(1.0f);
            animation.start();
            activity.audioLabel.setVisibility(View.VISIBLE);
            // The array is sized to the list, so toArray fills it in place and returns it as a
            // String[].
            String[] strArr = new String[activity.getAudioOptions().size()];
            String[] strArr2 = (String[]) activity.getAudioOptions().toArray(strArr);
            // The same array is passed both as the displayed items and as the labels to compare,
            // so row i and options[i] always match.
            AudioOptionAdapter adapter = new AudioOptionAdapter(this,activity, strArr2, strArr2);
            activity.audioButton.setOnClickListener(new CategoryClickListener(this,adapter,strArr2,2));
            return;
        }
        activity.audioLabel.setVisibility(View.GONE);
        ViewPropertyAnimatorCompat hideAnimation = ViewCompat.animate(view);
        hideAnimation.scaleX(1.0f);
        hideAnimation.scaleY(1.0f);
        DatabaseHelper.runAnimation(hideAnimation, 50L, 0.0f);
    }
}
