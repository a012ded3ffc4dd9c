/*
 * When an episode view gains focus, it is stored as focusedView and the shared favoriteButton gets
 * a like listener that mirrors the series into Firestore. Liking writes a ContentItem2 built from
 * the activity's seriesInfo under favorites/{phone from Prefs.getLogPhone}/series/{id}. Unliking
 * deletes the document at that same path. Both callbacks derive the id the same way, so a
 * favourite written by one can be removed by the other.
 */
package co.solridor.myfirstapp;

import android.content.Context;
import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;

import unnamed.ContentItem2;
import unnamed.CacheHost;
import unnamed.FavoriteErrorHandler;
import unnamed.FavoriteRemovedCallback;
import unnamed.FavoritesCallback;
import unnamed.LikeListener;
import unnamed.Prefs;
import unnamed.DatabaseHelper;
import com.google.android.gms.tasks.TaskExecutors;

public final class FavoriteLikeListener implements View.OnFocusChangeListener {
    public final Z5SEpiDetails.EpisodeAdapter holder;

    public FavoriteLikeListener(Z5SEpiDetails.EpisodeAdapter episodeAdapter) {
        this.holder = episodeAdapter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            holder.activity.focusedView = view;
            int episodeIndex = holder.activity.selectedEpisode;
            // Every focus gain replaces the button's listener. Both callbacks read seriesInfo at
            // tap time, not when focus arrives, so they use whatever series the activity holds at
            // that moment.
            holder.activity.favoriteButton.setOnLikeListener(new LikeListener() {
                @Override
                public final void onLiked() {
                    Context ctx = holder.context;
                    String source = holder.activity.seriesInfo.getSource();
                    String content_type = holder.activity.seriesInfo.getContent_type();
                    String season_id = holder.activity.seriesInfo.getSeason_id();
                    String series_id = holder.activity.seriesInfo.getSeries_id();
                    String title = holder.activity.seriesInfo.getName();
                    String logo = holder.activity.seriesInfo.getLogo();
                    String logo_h = holder.activity.seriesInfo.getLogo_h();
                    String plot = holder.activity.seriesInfo.getPlot();
                    String yg = holder.activity.seriesInfo.getYg();
                    String cast = holder.activity.seriesInfo.getCast();
                    String director = holder.activity.seriesInfo.getDirector();
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    Prefs pref = Prefs.getInstance(ctx);
                    String phone = Prefs.getLogPhone();
                    // The current time in milliseconds is stored with the item as the moment of
                    // the write.
                    long timestamp = System.currentTimeMillis();
                    final ContentItem2 contentItem = new ContentItem2(source, content_type, season_id, series_id, title, logo, logo_h, plot, yg, cast, director, timestamp);
                    // The document id is the source, a dash, then the title with every character
                    // outside A–Z, a–z and 0–9 removed; for the title "Big Show: 2" the title part
                    // becomes "BigShow2". A null title throws before any write. The success
                    // callback runs on the main thread.
                    firestore.collection("favorites").document(phone).collection("series").document(DatabaseHelper.newBuilder(source).append("-").append(title.replaceAll("[^a-zA-Z0-9]", "")).toString()).set(contentItem).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FavoritesCallback(ctx, title)).addOnFailureListener(new CacheHost(ctx));
                }

                @Override
                public final void onUnliked() {
                    Context ctx = holder.context;
                    String source = holder.activity.seriesInfo.getSource();
                    String title = holder.activity.seriesInfo.getName();
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    Prefs pref = Prefs.getInstance(ctx);
                    String phone = Prefs.getLogPhone();
                    // The delete must rebuild exactly the id used in onLiked, or the stored
                    // favourite would stay in place.
                    firestore.collection("favorites").document(phone).collection("series").document(DatabaseHelper.newBuilder(source).append("-").append(title.replaceAll("[^a-zA-Z0-9]", "")).toString()).delete().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FavoriteRemovedCallback(ctx, title)).addOnFailureListener(new FavoriteErrorHandler(ctx));
                }
            });
        }
    }
}
