/*
 * When a row of the episode adapter gains focus, the row's view is recorded on the outer screen
 * and the screen's first like button gets a new like listener. Liking writes the adapter's series
 * to the user's Firestore favorites, and unliking deletes it. The document sits under favorites,
 * then the logged-in phone, then series. Its id is the series source, a dash, and the name reduced
 * to ASCII letters and digits. Losing focus changes nothing, so the last listener set stays on the
 * button.
 */
package co.solridor.myfirstapp;

import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;

import unnamed.CacheHost;
import com.google.android.gms.tasks.TaskExecutors;
import unnamed.ContentItem2;
import unnamed.FavoriteErrorHandler;
import unnamed.FavoritesCallback;
import unnamed.FavoriteRemovedCallback;
import unnamed.LikeListener;
import unnamed.Prefs;
import com.google.android.gms.tasks.Task;

public final class EpiFavoriteFocusListener implements View.OnFocusChangeListener {

    /**
     * The adapter's outer screen and its context supply the centered view, the like button, the
     * series and the preferences.
     */
    public final EpiDetails.EpisodeAdapter holder;

    public EpiFavoriteFocusListener(EpiDetails.EpisodeAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            holder.outer.centerView = v;
            int currentPosition = holder.outer.selectedIndex;

            // A new listener replaces the old one on each focus gain. The series is read from
            // holder.outer.adapterSeries when the button is pressed, not when focus arrived.
            holder.outer.firstLikeButton.setOnLikeListener(new LikeListener() {
                @Override
                public void onLiked() {
                    // Document id example: source "abc" and name "My Show: 2" give "abc-MyShow2".
                    // Both branches build the id the same way, so unliking deletes the document
                    // that liking wrote. set replaces the whole document and stamps it with the
                    // current time.
                    Task<Void> task = FirebaseFirestore.getInstance().collection("favorites").document(Prefs.getInstance(holder.context).getLogPhone()).collection("series")
                            .document(((((holder.outer.adapterSeries.getSource()) + "-")) + holder.outer.adapterSeries.getName().replaceAll("[^a-zA-Z0-9]", "")))
                            .set(new ContentItem2(holder.outer.adapterSeries.getSource(), holder.outer.adapterSeries.getContent_type(), holder.outer.adapterSeries.getSeason_id(), holder.outer.adapterSeries.getSeries_id(), holder.outer.adapterSeries.getName(), holder.outer.adapterSeries.getLogo(), holder.outer.adapterSeries.getLogo_h(), holder.outer.adapterSeries.getPlot(), holder.outer.adapterSeries.getYg(), holder.outer.adapterSeries.getCast(), holder.outer.adapterSeries.getDirector(), System.currentTimeMillis()));
                    // The success callback runs on the main thread. The failure listener is added
                    // without an executor.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FavoritesCallback(holder.context, holder.outer.adapterSeries.getName()));
                    task.addOnFailureListener(new CacheHost(holder.context));
                }

                @Override
                public void onUnliked() {
                    // This is the same path and id as onLiked, so unliking removes exactly the
                    // entry that liking created.
                    Task<Void> task = FirebaseFirestore.getInstance().collection("favorites").document(Prefs.getInstance(holder.context).getLogPhone()).collection("series")
                            .document(((((holder.outer.adapterSeries.getSource()) + "-")) + holder.outer.adapterSeries.getName().replaceAll("[^a-zA-Z0-9]", "")))
                            .delete();
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FavoriteRemovedCallback(holder.context, holder.outer.adapterSeries.getName()));
                    task.addOnFailureListener(new FavoriteErrorHandler(holder.context));
                }
            });

        }
    }
}
