package unnamed;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import com.like.LikeButton;

/**
 * Sets the player's like button from the document returned by the query.
 */
public final class ActivityLikeCallback implements DocumentListener {
    public final MoviePlayerActivity activity;

    public ActivityLikeCallback(MoviePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result, com.google.firebase.firestore.b error) {
        SnapshotDocument updateItem = (SnapshotDocument) result;
        // Only an existing document with no error changes the button; otherwise its state is left
        // as it was.
        if (error == null && updateItem.exists()) {
            if (updateItem.exists()) {
                // Item is liked
                LikeButton likeButton = this.activity.likeButton;
                Boolean liked = Boolean.TRUE;
                likeButton.setLiked(liked);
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
