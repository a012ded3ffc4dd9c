/*
 * Each time the view gains focus, installs a like listener on the activity's favorite button that
 * mirrors the current episode series into Firestore. Liking writes a ContentItem2 with the series
 * metadata and current time to favorites/{phone}/series/{docId}, and unliking deletes that
 * document. Both paths build docId the same way from source and name, so a like and a later unlike
 * target one record.
 */
package co.solridor.myfirstapp;

import android.content.Context;
import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;

import unnamed.ContentItem2;
import unnamed.CacheHost;
import unnamed.FavoritesCallback;
import unnamed.FavoriteErrorHandler;
import unnamed.FavoriteRemovedCallback;
import unnamed.LikeListener;
import unnamed.Prefs;
import unnamed.UrlBuilder2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class WlEpiFavoriteListener implements View.OnFocusChangeListener {
    public final WLEpiDetails.EpisodeAdapter owner;

    public WlEpiFavoriteListener(WLEpiDetails.EpisodeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        // Only gaining focus has an effect; each call replaces the button's listener, and the
        // series values are read when the button fires, not when focus arrives.
        if (hasFocus) {

            WLEpiDetails.EpisodeAdapter owner = this.owner;
            owner.activity.selectedView = v;
            int pos = owner.activity.episodeIndex;

            owner.activity.favoriteButton.setOnLikeListener(new LikeListener() {

                @Override
                public void onLiked() {

                    WLEpiDetails.EpisodeAdapter owner = WlEpiFavoriteListener.this.owner;
                    Context context = owner.context;

                    String source = owner.activity.episodeSeries.getSource();
                    String type = owner.activity.episodeSeries.getContent_type();
                    String season_id = owner.activity.episodeSeries.getSeason_id();
                    String series_id = owner.activity.episodeSeries.getSeries_id();
                    String name = owner.activity.episodeSeries.getName();
                    String logo = owner.activity.episodeSeries.getLogo();
                    String logo_h = owner.activity.episodeSeries.getLogo_h();
                    String plot = owner.activity.episodeSeries.getPlot();
                    String yg = owner.activity.episodeSeries.getYg();
                    String cast = owner.activity.episodeSeries.getCast();
                    String director = owner.activity.episodeSeries.getDirector();

                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    // The phone number stored in Prefs names the per-user parent document, so
                    // favorites are grouped by it.
                    String phone = Prefs.getInstance(context).getLogPhone();

                    // The timestamp is taken when the like happens, so liking again records a
                    // newer time.
                    ContentItem2 item = new ContentItem2(
                            source, type, season_id, series_id, name, logo, logo_h, plot, yg, cast,
                            director, System.currentTimeMillis());

                    // The name loses every character outside A-Z, a-z and 0-9 ("Tom & Jerry!"
                    // becomes "TomJerry") and is joined to source through UrlBuilder2 with "-".
                    // Names that differ only in punctuation or spaces therefore share one
                    // document.
                    String docId = UrlBuilder2.newBuilder(source, "-")
                            .append(name.replaceAll("[^a-zA-Z0-9]", ""))
                            .toString();

                    // set replaces any existing document at this path, so liking again overwrites
                    // the stored metadata.
                    Task<Void> task = db.collection("favorites").document(phone).collection("series")
                            .document(docId)
                            .set(item);
                    Task<Void> taskImpl = (Task<Void>) task;
                    // Success runs on the main thread; the failure listener has no executor
                    // argument, so the Tasks API also runs it on the main thread.
                    taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FavoritesCallback(context, name));
                    taskImpl.addOnFailureListener(new CacheHost(context));
                }

                @Override
                public void onUnliked() {

                    WLEpiDetails.EpisodeAdapter owner = WlEpiFavoriteListener.this.owner;
                    Context context = owner.context;

                    String source = owner.activity.episodeSeries.getSource();
                    String name = owner.activity.episodeSeries.getName();

                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    String phone = Prefs.getInstance(context).getLogPhone();

                    // Must match the id built in onLiked, or the delete would miss the stored
                    // favorite.
                    String docId = UrlBuilder2.newBuilder(source, "-")
                            .append(name.replaceAll("[^a-zA-Z0-9]", ""))
                            .toString();

                    // Firestore's delete succeeds even when the document does not exist, so
                    // unliking a series that was never saved still reports success.
                    Task<Void> task = db.collection("favorites").document(phone).collection("series")
                            .document(docId)
                            .delete();
                    Task<Void> taskImpl = (Task<Void>) task;
                    taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FavoriteRemovedCallback(context, name));
                    taskImpl.addOnFailureListener(new FavoriteErrorHandler(context));
                }
            });
        }
    }
}
