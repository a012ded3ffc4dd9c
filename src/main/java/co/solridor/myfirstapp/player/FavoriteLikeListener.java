/*
 * Saves or removes the current movie as a favorite when the like button toggles. Liking passes
 * every movie field to the activity's addFavorite. Unliking deletes the matching Firestore
 * document stored under the logged-in phone number and reports the result through success and
 * failure callbacks. Both paths read the activity and the movie from the focus listener that
 * created this object.
 */
package co.solridor.myfirstapp.player;

import com.google.firebase.firestore.FirebaseFirestore;

import unnamed.FavoriteErrorHandler;
import unnamed.FavoriteRemovedCallback;
import unnamed.LikeListener;
import unnamed.Prefs;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class FavoriteLikeListener implements LikeListener {
    private final FavoriteFocusListener listener;

    public FavoriteLikeListener(FavoriteFocusListener favoriteFocusListener) {
        listener = favoriteFocusListener;
    }

    @Override
    public void onLiked() {

        FavoriteFocusListener focusListener = listener;
        // For these sources the activity's current video URL is saved instead of the movie's own
        if (focusListener.movie.getSource().contains("1derLand") || focusListener.movie.getSource().contains("Popcorn") || focusListener.movie.getSource().contains("-Tor")) {
            MoviePlayerActivity moviePlayerActivity = focusListener.activity;
            // Arguments must follow addFavorite's parameter order. The video URL is the eleventh
            // argument, right after the director.
            moviePlayerActivity.addFavorite(moviePlayerActivity.activityContext, focusListener.movie.getSource(), focusListener.movie.getOriginal_source(), focusListener.movie.getName(), focusListener.movie.getLogo(), focusListener.movie.getPlot(), focusListener.movie.getYear(), focusListener.movie.getGenre(), focusListener.movie.getCast(), focusListener.movie.getDirector(), moviePlayerActivity.currentVideoUrl, focusListener.movie.getWv_url(), focusListener.movie.getExtn(), focusListener.movie.getSec(), focusListener.movie.getHeaders());
            return;
        }
        MoviePlayerActivity moviePlayerActivity2 = focusListener.activity;
        moviePlayerActivity2.addFavorite(moviePlayerActivity2.activityContext, focusListener.movie.getSource(), focusListener.movie.getOriginal_source(), focusListener.movie.getName(), focusListener.movie.getLogo(), focusListener.movie.getPlot(), focusListener.movie.getYear(), focusListener.movie.getGenre(), focusListener.movie.getCast(), focusListener.movie.getDirector(), focusListener.movie.getVideo(), focusListener.movie.getWv_url(), focusListener.movie.getExtn(), focusListener.movie.getSec(), focusListener.movie.getHeaders());
    }

    @Override
    public void onUnliked() {
        FavoriteFocusListener focusListener = this.listener;
        MoviePlayerActivity context = focusListener.activity.activityContext;
        String source = focusListener.movie.getSource();
        String name = focusListener.movie.getName();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // The returned instance is discarded. The phone id on the next line is then read through
        // the static getLogPhone.
        Prefs.getInstance(context);
        // The document id is the source, a dash, then the name with every character outside a-z,
        // A-Z and 0-9 removed. For example, source "S1" and name "Up: Part 2" give "S1-UpPart2".
        Task<Void> deleteTask = firestore.collection("favorites").document(Prefs.getLogPhone()).collection("movies").document(source + "-" + name.replaceAll("[^a-zA-Z0-9]", "")).delete();
        FavoriteRemovedCallback successListener = new FavoriteRemovedCallback(context,name);
        Task<Void> task = deleteTask;
        // The success callback runs on the main thread. The failure listener is added without an
        // executor, so under the Tasks API default it also runs on the main thread.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        task.addOnFailureListener(new FavoriteErrorHandler(context));
    }
}
