package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.like.LikeButton;

import co.solridor.myfirstapp.HHEpiDetails;
import co.solridor.myfirstapp.PCEpiDetails;
import co.solridor.myfirstapp.WLEpiDetails;
import co.solridor.myfirstapp.WSEpiDetails;
import co.solridor.myfirstapp.Z5SEpiDetails;

/**
 * Watches an episode screen's series under favorites/{phone}/series/{id} and shows on its
 * favourite button whether the series is saved.
 */
public final class FavoriteListener implements EventListener<DocumentSnapshot> {
    public final LikeButton button;

    public FavoriteListener(WLEpiDetails details) {
        this.button = details.favoriteButton;
    }

    public FavoriteListener(Z5SEpiDetails details) {
        this.button = details.favoriteButton;
    }

    public FavoriteListener(PCEpiDetails details) {
        this.button = details.likeButton;
    }

    public FavoriteListener(HHEpiDetails details) {
        this.button = details.favButton;
    }

    public FavoriteListener(WSEpiDetails details) {
        this.button = details.likeButton;
    }

    @Override
    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException error) {
        button.setLiked(snapshot != null && snapshot.exists());
    }
}
