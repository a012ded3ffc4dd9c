/*
 * When an episode view gains focus, it records the view as the click target. It also rebinds the
 * shared like button, so that liking writes the current series to the user's Firestore favorites
 * and unliking removes it. The document path is favorites/<logged-in phone>/series/<docName>, and
 * both handlers build docName from the source and the stripped series name in the same way.
 * Because of that, an unlike deletes the document a like created. Success and failure go to
 * separate callbacks. Losing focus does nothing, so the last focused view's listener stays on the
 * button.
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

public final class PCEpiFavoriteFocusListener implements View.OnFocusChangeListener {

    public final PCEpiDetails.EpisodeAdapter holder;

    public PCEpiFavoriteFocusListener(PCEpiDetails.EpisodeAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            holder.activity.clickTarget = v;
            final int index = holder.activity.episodeIndex;
            // Every focus gain replaces the previous LikeListener. The handlers read seriesInfo
            // when the button is pressed, not when focus arrived.
            holder.activity.likeButton.setOnLikeListener(new LikeListener() {
                @Override
                public void onLiked() {
                    final Context context = holder.context;
                    final String source = holder.activity.seriesInfo.getSource();
                    final String content_type = holder.activity.seriesInfo.getContent_type();
                    final String season_id = holder.activity.seriesInfo.getSeason_id();
                    final String series_id = holder.activity.seriesInfo.getSeries_id();
                    final String  name      = holder.activity.seriesInfo.getName();
                    final String  logo      = holder.activity.seriesInfo.getLogo();
                    final String  logo_h    = holder.activity.seriesInfo.getLogo_h();
                    final String  plot      = holder.activity.seriesInfo.getPlot();
                    final String  yg        = holder.activity.seriesInfo.getYg();
                    final String  cast      = holder.activity.seriesInfo.getCast();
                    final String  director  = holder.activity.seriesInfo.getDirector();
                    final FirebaseFirestore db = FirebaseFirestore.getInstance();
                    final String  phone     = Prefs.getInstance( context ).getLogPhone();

                    // jtime is the save time in epoch milliseconds and is stored as the item's
                    // last field.
                    final long jtime = System.currentTimeMillis();
                    final ContentItem2 item  =
                            new ContentItem2(
                                    source,
                                    content_type,
                                    season_id,
                                    series_id,
                                    name,
                                    logo,
                                    logo_h,
                                    plot,
                                    yg,
                                    cast,
                                    director,
                                    jtime
                            );
                    // Removing everything outside a-z, A-Z and 0-9 turns a name like "My Show: 2!"
                    // into "MyShow2". Names that differ only in spaces or punctuation therefore
                    // map to the same document.
                    final String docName =
                            UrlBuilder2.newBuilder(source, "-")
                                    .append(
                                            name.replaceAll( "[^a-zA-Z0-9]", "" )
                                    )
                                    .toString();
                    // set writes the whole item and replaces any existing document with the same
                    // name, so liking twice does not create a duplicate.
                    final Task<Void> task = db.collection("favorites")
                            .document(phone)
                            .collection("series")
                            .document(docName)
                            .set(item);
                    // The success callback runs on the main thread through
                    // TaskExecutors.MAIN_THREAD. The failure listener is added without an
                    // executor.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                                    new FavoritesCallback(context, name)
                            );
                    task.addOnFailureListener( new CacheHost( context ) );
                }

                @Override
                public void onUnliked() {
                    final Context context = holder.context;
                    final String source = holder.activity.seriesInfo.getSource(),
                            name = holder.activity.seriesInfo.getName();
                    final FirebaseFirestore db = FirebaseFirestore.getInstance();
                    final String phone = Prefs.getInstance( context ).getLogPhone();
                    // The key must be built exactly as in onLiked. Otherwise the delete targets a
                    // different document and the favorite stays in place.
                    final String docName =
                            UrlBuilder2.newBuilder(source, "-")
                                    .append(
                                            name.replaceAll("[^a-zA-Z0-9]", "")
                                    ).toString();
                    final Task<Void> task = db.collection("favorites")
                            .document(phone)
                            .collection("series")
                            .document(docName)
                            .delete();
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FavoriteRemovedCallback(context, name));
                    task.addOnFailureListener( new FavoriteErrorHandler( context ) );
                }
            });
        }
    }
}
