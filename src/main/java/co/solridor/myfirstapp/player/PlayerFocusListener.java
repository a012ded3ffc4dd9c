package co.solridor.myfirstapp.player;

import android.content.SharedPreferences;
import android.view.View;

import unnamed.ActionClickListener;
import unnamed.DatabaseHelper;
import unnamed.EpisodeItem;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;

public final class PlayerFocusListener implements View.OnFocusChangeListener {
    public final EpisodeItem episode;
    public final SeriesPlayerActivity activity;
    public final SharedPreferences preferences;

    public PlayerFocusListener(SeriesPlayerActivity activity, SharedPreferences preferences, EpisodeItem episode) {
        this.activity = activity;
        this.preferences = preferences;
        this.episode = episode;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.focusedView = v;
            ViewPropertyAnimatorCompat scale = ViewCompat.animate(v);
            scale.scaleX(1.3f);
            scale.scaleY(1.3f);
            scale.setDuration(50);
            scale.translationZ(1.0f);
            scale.start();
            activity.updateLabel.setVisibility(View.VISIBLE);
            activity.nextEpisodeButton.setOnClickListener(new ActionClickListener(this, preferences, episode, 3));
        } else {
            activity.updateLabel.setVisibility(View.GONE);
            ViewPropertyAnimatorCompat scale = ViewCompat.animate(v);
            scale.scaleX(1.0f);
            scale.scaleY(1.0f);
            DatabaseHelper.runAnimation(scale, 50, 0.0f);
        }
    }
}
