/*
 * Handles focus on the favorite button. On focus gain it records the view, scales it up and lifts
 * it, shows the favorite label and attaches a like listener. On focus loss it hides the label and
 * scales the view back to normal size.
 */
package co.solridor.myfirstapp.player;

import android.view.View;

import androidx.core.view.ViewCompat;
import unnamed.DatabaseHelper;
import unnamed.Movie;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class FavoriteFocusListener implements View.OnFocusChangeListener {

    public final MoviePlayerActivity activity;
    /**
     * The like listener reads both this movie and the activity through these public fields.
     */
    public final Movie movie;

    public FavoriteFocusListener(MoviePlayerActivity moviePlayerActivity, Movie movie) {
        this.activity = moviePlayerActivity;
        this.movie = movie;
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean z) {

        if (z) {
            activity.focusedView = view;
            ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
            animation.scaleX(1.3f);
            animation.scaleY(1.3f);
            animation.setDuration(50L);
            animation.translationZ(1.0f);
            animation.start();
            activity.favoriteLabel.setVisibility(View.VISIBLE);
            // A new like listener replaces the old one on every focus gain. It is bound to this
            // object, so it always acts on this movie.
            activity.likeButton.setOnLikeListener(new FavoriteLikeListener(this));
            return;
        }
        activity.favoriteLabel.setVisibility(View.GONE);
        ViewPropertyAnimatorCompat hideAnimation = ViewCompat.animate(view);
        hideAnimation.scaleX(1.0f);
        hideAnimation.scaleY(1.0f);
        DatabaseHelper.runAnimation(hideAnimation, 50L, 0.0f);
    }
}
