package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

/**
 * The answer of one movie source's page: a failure hides the row's progress view and shows "Source Error"; a
 * resolved address hides it and opens the player on the movie.
 */
public abstract class SourcePlaybackCallback implements DatabaseStore.LinkCallback {
    public final Context context;
    public final View view;
    public final Movie movie;

    public SourcePlaybackCallback(Context context, View view, Movie movie) {
        this.context = context;
        this.view = view;
        this.movie = movie;
    }

    @Override
    public final void onError(String message) {
        if (view != null) view.setVisibility(View.GONE);
        ToastHelper.showError(context, "Source Error").show();
    }

    public final void play(String finalUrl) {
        if (view != null) view.setVisibility(View.GONE);
        Intent intent = new Intent(context, MoviePlayerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("movies", movie);
        intent.putExtra("subsUrl", "");
        intent.putExtra("finalUrl", finalUrl);
        context.startActivity(intent);
    }
}
