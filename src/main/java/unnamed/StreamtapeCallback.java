package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.Global1MoviesActivity;
import co.solridor.myfirstapp.player.MoviePlayerActivity;

/**
 * The streamtape page of a movie: the link built from the page and its token is played; without one the
 * source fails.
 */
public final class StreamtapeCallback implements DatabaseStore.LinkCallback {
    public final Context context;
    public final View view;
    public final Movie movie;

    public StreamtapeCallback(Context context, View view, Movie movie) {
        this.context = context;
        this.view = view;
        this.movie = movie;
    }

    @Override
    public final void onError(String message) {
        if (view != null) view.setVisibility(View.GONE);
        ToastHelper.showSuccess(context, "Source Error").show();
    }

    @Override
    public final void onSuccess(String value) {
        String finalUrl = StreamLinkResolver.resolve(Global1MoviesActivity.extractStreamUrl(value));
        if (finalUrl != null) {
            play(finalUrl);
        } else {
            onError(value);
        }
    }

    private void play(String finalUrl) {
        if (view != null) view.setVisibility(View.GONE);
        Intent intent = new Intent(context, MoviePlayerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("movies", movie);
        intent.putExtra("subsUrl", "");
        intent.putExtra("finalUrl", finalUrl);
        context.startActivity(intent);
    }
}
