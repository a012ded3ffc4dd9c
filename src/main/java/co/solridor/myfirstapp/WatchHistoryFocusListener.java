/*
 * When an episode view gains focus, records it as the click target and rebinds the reminder button
 * so that toggling it turns watch history for the current season on or off. Liking stores a
 * preference keyed by the trimmed season ID, with the trimmed source as its value. Unliking
 * removes that key and calls updateRecentWatch with the source and season. Each toggle also sets
 * the button's liked state and icon and shows a toast.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.LikeListener;
import unnamed.Prefs;
import unnamed.ToastHelper;

public final class WatchHistoryFocusListener implements View.OnFocusChangeListener {
    public final HSEpiDetails.EpisodeAdapter owner;

    public WatchHistoryFocusListener(HSEpiDetails.EpisodeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            owner.outer.clickTarget = v;
            int index = owner.outer.focusedIndex;
            owner.outer.reminderButton.setOnLikeListener(new LikeListener() {
                @Override
                public void onLiked() {
                    owner.outer.reminderButton.setLiked(true);
                    owner.outer.reminderButton.setLikeDrawableRes(R.drawable.follow_up);
                    Prefs.getInstance(owner.outer).putPref(owner.cryptoHelper.trimOrEmpty(owner.outer.seasonId), owner.cryptoHelper.trimOrEmpty(owner.outer.source));
                    ToastHelper.showWarning(owner.outer,"Watch History Enabled").show();
                }
                @Override
                public void onUnliked() {
                    owner.outer.reminderButton.setLiked(false);
                    owner.outer.reminderButton.setLikeDrawableRes(R.drawable.follow);
                    Prefs.getInstance(owner.outer).removePref(owner.cryptoHelper.trimOrEmpty(owner.outer.seasonId));
                    owner.cryptoHelper.updateRecentWatch(owner.outer, owner.outer.source, owner.outer.seasonId);
                    ToastHelper.showSuccess(owner.outer, "Watch History Disabled").show();
                }
            });
        }
    }
}
