/*
 * Rebinds the shared like button each time an episode view gains focus, so liking or unliking acts
 * on the series held in the outer activity's seriesRef. Liking writes a ContentItem2 snapshot of
 * that series, stamped with the current time, into Firestore under favorites, then the user's
 * phone key, then series, then an id. Unliking deletes the document at that same path, because
 * both handlers build the id the same way. Success callbacks run on the main thread and are given
 * the series name; failures go to separate handlers. Each focus gain sets a new like listener, so
 * the last focused view decides what the button acts on.
 */
package co.solridor.myfirstapp;

import android.content.Context;
import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;

import unnamed.CacheHost;
import unnamed.FavoritesCallback;
import unnamed.ContentItem2;
import unnamed.LikeListener;
import unnamed.Prefs;
import unnamed.FavoriteErrorHandler;
import unnamed.FavoriteRemovedCallback;
import unnamed.DatabaseHelper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class FavoriteFocusListener implements View.OnFocusChangeListener {
    public final WSEpiDetails.EpisodeAdapter holder;

    public FavoriteFocusListener(WSEpiDetails.EpisodeAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {

            // The focused view becomes the activity's default click target; losing focus leaves it
            // unchanged.
            holder.outer.defaultClickTarget = v;
            int index = holder.outer.episodeIndex;

            holder.outer.likeButton.setOnLikeListener(new LikeListener() {
                @Override
                public void onLiked() {
                    Context context = holder.context;
                    String source = holder.outer.seriesRef.getSource();
                    String contentType = holder.outer.seriesRef.getContent_type();
                    String seasonId = holder.outer.seriesRef.getSeason_id();
                    String seriesId = holder.outer.seriesRef.getSeries_id();
                    String name = holder.outer.seriesRef.getName();
                    String logo = holder.outer.seriesRef.getLogo();
                    String logoH = holder.outer.seriesRef.getLogo_h();
                    String plot = holder.outer.seriesRef.getPlot();
                    String yg = holder.outer.seriesRef.getYg();
                    String cast = holder.outer.seriesRef.getCast();
                    String director = holder.outer.seriesRef.getDirector();

                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    Prefs.getInstance(context);
                    // getLogPhone names the per-user document under favorites, and
                    // Prefs.getInstance is called just before it, in the same order as in
                    // onUnliked.
                    String logPhone = Prefs.getLogPhone();
                    long timestamp = System.currentTimeMillis();
                    // The timestamp records when the series was liked, in epoch milliseconds from
                    // System.currentTimeMillis.
                    ContentItem2 item = new ContentItem2(source, contentType, seasonId, seriesId, name, logo, logoH, plot, yg, cast, director, timestamp);
                    // Document id: source, a dash and the name reduced to letters and digits
                    Task<Void> task = firestore.collection("favorites").document(logPhone).collection("series")
                            .document(DatabaseHelper.newBuilder(source).append("-").append(name.replaceAll("[^a-zA-Z0-9]", "")).toString())
                            .set(item);
                    Task<Void> taskImpl = (Task<Void>) task;
                    taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FavoritesCallback(context, name));
                    taskImpl.addOnFailureListener(new CacheHost(context));
                }

                @Override
                public void onUnliked() {
                    Context context = holder.context;
                    String source = holder.outer.seriesRef.getSource();
                    String name = holder.outer.seriesRef.getName();

                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    Prefs.getInstance(context);
                    // Uses the same id rule as onLiked, so the name "Tom & Jerry!" from source
                    // "WebSeries" maps to WebSeries-TomJerry in both. Names that differ only in
                    // punctuation or spaces share one document.
                    Task<Void> task = firestore.collection("favorites").document(Prefs.getLogPhone()).collection("series")
                            .document(DatabaseHelper.newBuilder(source).append("-").append(name.replaceAll("[^a-zA-Z0-9]", "")).toString())
                            .delete();
                    Task<Void> taskImpl = (Task<Void>) task;
                    taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FavoriteRemovedCallback(context, name));
                    taskImpl.addOnFailureListener(new FavoriteErrorHandler(context));
                }
            });
        }
    }
}
