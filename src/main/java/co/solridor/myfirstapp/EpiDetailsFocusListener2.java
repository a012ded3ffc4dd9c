/*
 * When an episode item gains focus, this listener records that view on the outer EpiDetails
 * activity and rebinds the activity's second like button. The button then turns watch history on
 * or off for the activity's current season. Liking stores a preference keyed by the trimmed season
 * id, with the trimmed source as its value. Unliking removes that key and calls
 * FirebaseHelper.updateRecentWatch with the source and season id.
 */
package co.solridor.myfirstapp;

import android.view.View;

import unnamed.FirebaseHelper;
import unnamed.LikeListener;
import unnamed.Prefs;
import unnamed.ToastHelper;

public final class EpiDetailsFocusListener2 implements View.OnFocusChangeListener {

    public final EpiDetails.EpisodeAdapter holder;

    public EpiDetailsFocusListener2(EpiDetails.EpisodeAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            final EpiDetails.EpisodeAdapter h = holder;
            // Each focus gain replaces the button's listener, and the handlers read seasonId and
            // source when the button is pressed, not when the listener is bound.
            h.outer.centerView = v;
            final int pos = h.outer.selectedIndex;
            h.outer.secondLikeButton.setOnLikeListener(new LikeListener() {
                @Override
                public final void onLiked() {
                    h.outer.secondLikeButton.setLiked(true);
                    h.outer.secondLikeButton.setLikeDrawableRes(R.drawable.follow_up);
                    Prefs prefs = Prefs.getInstance(h.outer);
                    String trimmedId = FirebaseHelper.trimOrEmpty(h.outer.seasonId);
                    String trimmedSeason = FirebaseHelper.trimOrEmpty(h.outer.source);
                    prefs.putPref(trimmedId, trimmedSeason);
                    ToastHelper.showWarning(h.outer, "Watch History Enabled").show();
                }

                @Override
                public final void onUnliked() {
                    h.outer.secondLikeButton.setLiked(false);
                    h.outer.secondLikeButton.setLikeDrawableRes(R.drawable.follow);
                    Prefs prefs = Prefs.getInstance(h.outer);
                    String trimmedId = FirebaseHelper.trimOrEmpty(h.outer.seasonId);
                    prefs.removePref(trimmedId);
                    FirebaseHelper.updateRecentWatch(h.outer, h.outer.source, h.outer.seasonId);
                    ToastHelper.showSuccess(h.outer, "Watch History Disabled").show();
                }
            });
        }
    }
}
