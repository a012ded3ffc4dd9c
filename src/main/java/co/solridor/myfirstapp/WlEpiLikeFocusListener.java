/*
 * On focus, installs a like listener on the activity's like button that toggles watch history for
 * the current season. Liking shows the like icon and stores a preference pairing the trimmed
 * seasonId with the trimmed sourceName. Unliking removes that preference and calls
 * updateRecentWatch. Each path ends with a toast.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.LikeListener;
import unnamed.Prefs;
import unnamed.ToastHelper;

public final class WlEpiLikeFocusListener implements View.OnFocusChangeListener {
    public final WLEpiDetails.EpisodeAdapter owner;

    public WlEpiLikeFocusListener(WLEpiDetails.EpisodeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {

            owner.activity.selectedView = v;
            int pos = owner.activity.episodeIndex;

            owner.activity.likeButton.setOnLikeListener(new LikeListener() {

                @Override
                public void onLiked() {
                    // The liked state and drawable are set explicitly in both branches so the icon
                    // tracks the stored setting.
                    owner.activity.likeButton.setLiked(true);
                    owner.activity.likeButton.setLikeDrawableRes(R.drawable.ic_like);
                    Prefs.getInstance(owner.activity)
                            .putPref(
                                    owner.fileHelper.trimOrEmpty(owner.activity.seasonId),
                                    owner.fileHelper.trimOrEmpty(owner.activity.sourceName)
                            );
                    ToastHelper.showWarning(owner.activity, "Watch History Enabled").show();
                }

                @Override
                public void onUnliked() {
                    owner.activity.likeButton.setLiked(false);
                    owner.activity.likeButton.setLikeDrawableRes(R.drawable.ic_dislike);
                    // The removal key is trimmed the same way as in onLiked; if either side
                    // changes, the stored entry will no longer be found.
                    Prefs.getInstance(owner.activity)
                            .removePref(
                                    owner.fileHelper.trimOrEmpty(owner.activity.seasonId)
                            );
                    // Receives the untrimmed sourceName and seasonId, unlike the preference calls.
                    owner.fileHelper.updateRecentWatch(
                            owner.activity,
                            owner.activity.sourceName,
                            owner.activity.seasonId
                    );
                    ToastHelper.showSuccess(owner.activity, "Watch History Disabled").show();
                }
            });
        }
    }
}
