/*
 * When an episode view gains focus, it is saved as focusedView and the shared like button is
 * rebound. Toggling the button then turns watch history on or off for the current season. Enabling
 * stores the trimmed source under the trimmed season id in Prefs; disabling removes that key and
 * calls updateRecentWatch. Losing focus changes nothing, so the listener set by the last focused
 * view stays in effect.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.LikeListener;
import unnamed.Prefs;
import unnamed.ToastHelper;

public final class LikeFocusChangeListener implements View.OnFocusChangeListener {
    public final Z5SEpiDetails.EpisodeAdapter holder;

    public LikeFocusChangeListener(Z5SEpiDetails.EpisodeAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {
            holder.details.focusedView = view;
            int pos = holder.details.selectedEpisode;
            // Each focus gain replaces the previous listener on the single like button.
            holder.details.likeButton.setOnLikeListener(new LikeListener() {
                @Override
                public void onLiked() {
                    holder.details.likeButton.setLiked(true);
                    holder.details.likeButton.setLikeDrawableRes(R.drawable.heart_on);
                    // This key/value pair is what the episode click later compares to decide
                    // whether to record recent-watch data.
                    Prefs.getInstance(holder.details).putPref(holder.urlHelper.trimOrEmpty(holder.details.seasonId), holder.urlHelper.trimOrEmpty(holder.details.source));
                    ToastHelper.showWarning(holder.details,"Watch History Enabled").show();

                }
                @Override
                public void onUnliked() {
                    holder.details.likeButton.setLiked(false);
                    holder.details.likeButton.setLikeDrawableRes(R.drawable.heart_off);
                    Prefs.getInstance(holder.details).removePref(holder.urlHelper.trimOrEmpty(holder.details.seasonId));
                    // updateRecentWatch runs after the pref is removed, so it sees history already
                    // disabled.
                    holder.urlHelper.updateRecentWatch(holder.details, holder.details.source, holder.details.seasonId);
                    ToastHelper.showSuccess(holder.details,"Watch History Disabled").show();

                }
            });
        }
    }
}
