/*
 * Mirrors the existence of one Firestore document onto the player activity's like button. When a
 * snapshot arrives without an error, a present document marks the button liked with one drawable
 * and an absent document marks it unliked with another.
 */
package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import co.solridor.myfirstapp.player.MoviePlayerActivity;

import com.like.LikeButton;

public final class ActivityLikeCallback implements EventListener<DocumentSnapshot> {
    /**
     * Read again on every event, so the activity's likeButton must already be assigned before the
     * first snapshot arrives.
     */
    public final MoviePlayerActivity activity;

    public ActivityLikeCallback(MoviePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(DocumentSnapshot result, FirebaseFirestoreException error) {
        DocumentSnapshot updateItem = result;
        // Any snapshot with no error changes the button; on an error its state is left
        // as it was.
        if (error == null) {
            // exists() is false for a document that is absent, so a delete also switches the
            // button back to unliked.
            if (updateItem.exists()) {
                // Item is liked
                LikeButton likeButton = this.activity.likeButton;
                Boolean liked = Boolean.TRUE;
                likeButton.setLiked(liked);
                // The drawable is set after setLiked on each event, so the icon is replaced every
                // time the state is refreshed.
                this.activity.likeButton.setLikeDrawableRes(2131231554);
            } else {
                // Item is not liked
                LikeButton likeButton = this.activity.likeButton;
                Boolean liked = Boolean.FALSE;
                likeButton.setLiked(liked);
                this.activity.likeButton.setLikeDrawableRes(2131231553);
            }
        }
    }
}
