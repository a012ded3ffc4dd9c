/*
 * On focus gain in the HH episode adapter, the focused view is stored on the outer screen and the
 * screen's favorite button is rebound to that screen's series. A like writes a ContentItem2 with
 * the current time to Firestore under favorites, then the logged-in phone, then series. An unlike
 * deletes that same document. The id joins the source, a dash and the name with all
 * non-alphanumeric ASCII removed. Nothing happens on focus loss.
 */
package co.solridor.myfirstapp;

import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;

import com.google.android.gms.tasks.TaskExecutors;
import unnamed.ContentItem2;
import unnamed.CacheHost;
import unnamed.FavoritesCallback;
import unnamed.FavoriteRemovedCallback;
import unnamed.FavoriteErrorHandler;
import unnamed.LikeListener;
import unnamed.Prefs;
import com.google.android.gms.tasks.Task;

public final class HHEpiFavoriteFocusListener implements View.OnFocusChangeListener {

    /**
     * The adapter gives access to the outer screen, which holds favButton and series, and to the
     * context used for preferences and callbacks.
     */
    public final HHEpiDetails.EpisodeAdapter holder;

    public HHEpiFavoriteFocusListener(HHEpiDetails.EpisodeAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            holder.outer.focusedView = v;
            int currentPosition = holder.outer.currentPosition;

            // Each focus gain installs a fresh listener. holder.outer.series is read only when the
            // button fires, so it reflects the screen's series at that moment.
            holder.outer.favButton.setOnLikeListener(new LikeListener() {
                @Override
                public void onLiked() {
                    // Example id: source "src" and name "A-B C" give "src-ABC". onUnliked builds
                    // the same string, which keeps the delete aligned with this write.
                    Task<Void> task = FirebaseFirestore.getInstance().collection("favorites").document(Prefs.getInstance(holder.context).getLogPhone()).collection("series")
                            .document(((((holder.outer.series.getSource()) + "-")) + holder.outer.series.getName().replaceAll("[^a-zA-Z0-9]", "")))
                            .set(new ContentItem2(holder.outer.series.getSource(), holder.outer.series.getContent_type(), holder.outer.series.getSeason_id(), holder.outer.series.getSeries_id(), holder.outer.series.getName(), holder.outer.series.getLogo(), holder.outer.series.getLogo_h(), holder.outer.series.getPlot(), holder.outer.series.getYg(), holder.outer.series.getCast(), holder.outer.series.getDirector(), System.currentTimeMillis()));
                    // The success handler is given the series name and runs on the main thread.
                    // Failures go to CacheHost with the context.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FavoritesCallback(holder.context, holder.outer.series.getName()));
                    task.addOnFailureListener(new CacheHost(holder.context));
                }

                @Override
                public void onUnliked() {
                    // This is the same id as the write above. Success and failure go to the
                    // removal-specific handlers.
                    Task<Void> task = FirebaseFirestore.getInstance().collection("favorites").document(Prefs.getInstance(holder.context).getLogPhone()).collection("series")
                            .document(((((holder.outer.series.getSource()) + "-")) + holder.outer.series.getName().replaceAll("[^a-zA-Z0-9]", "")))
                            .delete();
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FavoriteRemovedCallback(holder.context, holder.outer.series.getName()));
                    task.addOnFailureListener(new FavoriteErrorHandler(holder.context));
                }
            });

        }
    }
}
