package unnamed;

import android.content.Context;
import android.view.View;

import co.solridor.myfirstapp.Global1MoviesActivity;

/**
 * The streamtape page of a movie: the link built from the page and its token is played; without one the
 * source fails.
 */
public final class StreamtapeCallback extends SourcePlaybackCallback {

    public StreamtapeCallback(Context context, View view, Movie movie) {
        super(context, view, movie);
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
}
