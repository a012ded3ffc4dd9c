/*
 * When an episode view gains focus, records it as the click target and rebinds the shared like
 * button. Liking then saves the current series to Firestore, and unliking deletes it. Both paths
 * read the series from owner.outer.seriesRef when the like happens, not at focus time. Both
 * address a document under favorites, then the logged-in phone, then series, with the same derived
 * key, so a save and its later removal hit one record. Results are reported through callback
 * objects added for success and failure.
 */
package co.solridor.myfirstapp;

import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;

import unnamed.ContentItem2;
import com.google.android.gms.tasks.TaskExecutors;
import unnamed.LikeListener;
import unnamed.Prefs;
import unnamed.FavoriteErrorHandler;
import unnamed.FavoriteRemovedCallback;
import unnamed.CacheHost;
import unnamed.FavoritesCallback;
import com.google.android.gms.tasks.Task;
import unnamed.UrlBuilder2;

public final class FavoriteSeriesFocusListener implements View.OnFocusChangeListener {
    public final HSEpiDetails.EpisodeAdapter owner;

    public FavoriteSeriesFocusListener(HSEpiDetails.EpisodeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Each focus gain replaces the listener on the single like button, so the last focused
            // view decides what a like or unlike does.
            owner.outer.clickTarget = v;
            int index = owner.outer.focusedIndex;
            owner.outer.likeButton.setOnLikeListener(new LikeListener() {
                @Override
                public void onLiked() {

                    FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();

                    String source = owner.outer.seriesRef.getSource();
                    String content_type = owner.outer.seriesRef.getContent_type();
                    String season_id = owner.outer.seriesRef.getSeason_id();
                    String series_id = owner.outer.seriesRef.getSeries_id();
                    String name = owner.outer.seriesRef.getName();
                    String logo = owner.outer.seriesRef.getLogo();
                    String logo_h = owner.outer.seriesRef.getLogo_h();
                    String plot = owner.outer.seriesRef.getPlot();
                    String yg = owner.outer.seriesRef.getYg();
                    String cast = owner.outer.seriesRef.getCast();
                    String director = owner.outer.seriesRef.getDirector();
                    // Stored in the item so each save records when it was made; liking again
                    // writes the same document with a new time.
                    long timestamp = System.currentTimeMillis();

                    ContentItem2 contentItem2 = new ContentItem2(source, content_type, season_id, series_id, name, logo, logo_h, plot, yg, cast, director, timestamp);

                    // Use a consistent document key based on source and name
                    String documentKey = UrlBuilder2.newBuilder(source, "-").append(name.replaceAll("[^a-zA-Z0-9]", "")).toString();

                    // Every character outside a-z, A-Z and 0-9 is stripped from the name in the
                    // key, so "Star Wars: II" becomes "StarWarsII". Two names that differ only in
                    // spacing or punctuation under one source therefore share a document.
                    Task<Void> task = firebaseFirestore.collection("favorites").document(Prefs.getInstance(owner.context).getLogPhone()).collection("series")
                            .document(documentKey)
                            .set(contentItem2);
                    // The success callback is bound to the main thread, while the failure listener
                    // is added without an executor.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FavoritesCallback(owner.context, name));
                    task.addOnFailureListener(new CacheHost(owner.context));
                }

                @Override
                public void onUnliked() {

                    FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
                    // Only source and name are read here, which is enough because the document key
                    // depends on nothing else.
                    String source = owner.outer.seriesRef.getSource();
                    String name = owner.outer.seriesRef.getName();

                    // Use the same document key as for saving
                    String documentKey = UrlBuilder2.newBuilder(source, "-").append(name.replaceAll("[^a-zA-Z0-9]", "")).toString();

                    Task<Void> task = firebaseFirestore.collection("favorites").document(Prefs.getInstance(owner.context).getLogPhone()).collection("series")
                            .document(documentKey)
                            .delete();
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FavoriteRemovedCallback(owner.context, name));
                    task.addOnFailureListener(new FavoriteErrorHandler(owner.context));
                }
            });
        }
    }
}
