/*
 * When an episode view gains focus, it becomes clickTarget and seasonLikeButton gets a listener
 * that turns watch history for the season on or off. Liking stores a preference keyed by the
 * season id with the source as its value and shows a filled heart. Unliking removes that key,
 * shows the outline heart and calls updateRecentWatch.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.LikeListener;
import unnamed.Prefs;
import unnamed.ToastHelper;

public final class WatchHistoryToggleListener implements View.OnFocusChangeListener {
    public final PCEpiDetails.EpisodeAdapter holder;

    public WatchHistoryToggleListener(PCEpiDetails.EpisodeAdapter episodeAdapter) {
        this.holder = episodeAdapter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            holder.activity.clickTarget = view;
            int episodeIndex = holder.activity.episodeIndex;
            holder.activity.seasonLikeButton.setOnLikeListener(new LikeListener() {
                @Override
                public final void onLiked() {
                    // The liked flag and the drawable are set together so the icon matches the
                    // stored preference.
                    holder.activity.seasonLikeButton.setLiked(Boolean.TRUE);
                    holder.activity.seasonLikeButton.setLikeDrawableRes(R.drawable.orange_ellipse_heart);
                    Prefs instance = Prefs.getInstance(holder.activity);
                    String trimOrEmpty = holder.sessionHelper.trimOrEmpty(holder.activity.seasonId);
                    String trimOrEmpty2 = holder.sessionHelper.trimOrEmpty(holder.activity.source);
                    // Key and value both pass through trimOrEmpty. onUnliked derives the key the
                    // same way, so the removal hits the same entry.
                    Prefs.putPref(trimOrEmpty, trimOrEmpty2);
                    ToastHelper.showWarning(holder.activity, "Watch History Enabled").show();
                }

                @Override
                public final void onUnliked() {
                    holder.activity.seasonLikeButton.setLiked(Boolean.FALSE);
                    holder.activity.seasonLikeButton.setLikeDrawableRes(R.drawable.orange_ellipse_heart_outline);
                    Prefs instance = Prefs.getInstance(holder.activity);
                    String trimOrEmpty = holder.sessionHelper.trimOrEmpty(holder.activity.seasonId);
                    Prefs.removePref(trimOrEmpty);
                    // updateRecentWatch receives the raw seasonId and source, not the trimOrEmpty
                    // forms used for the preference key.
                    holder.sessionHelper.updateRecentWatch(holder.activity, holder.activity.source, holder.activity.seasonId);
                    ToastHelper.showSuccess(holder.activity, "Watch History Disabled").show();
                }
            });
        }
    }
}
