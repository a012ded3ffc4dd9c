package unnamed;

import android.content.Intent;

import co.solridor.myfirstapp.WLMoviesDetails;
import co.solridor.myfirstapp.player.MoviePlayerActivity;

/**
 * The answer of a stream row's lookup on the movie details screen: the row stops loading, a playable link opens the
 * movie player, anything else shows the source error.
 */
public final class StreamResponseHandler implements DatabaseStore.LinkCallback {
    public final WLMoviesDetails details;
    public final Movie movie;
    public final BadgeParser.StreamInfo stream;
    public final int position;

    public StreamResponseHandler(WLMoviesDetails details, Movie movie, BadgeParser.StreamInfo stream, int position) {
        this.details = details;
        this.movie = movie;
        this.stream = stream;
        this.position = position;
    }

    private void stopLoading() {
        stream.hasDetails = false;
        details.rowAdapter.notifyItemRangeChanged(position, 1, "UPDATE_LOADING");
    }

    @Override
    public final void onSuccess(String videoUrl) {
        stopLoading();
        if (videoUrl.contains(".mkv") || videoUrl.contains(".avi") || videoUrl.contains(".mp4")
                || videoUrl.contains(".mpd") || videoUrl.contains(".m3u8")) {
            Intent intent = new Intent(details, MoviePlayerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("movies", movie);
            intent.putExtra("videoID", movie.getId());
            intent.putExtra("finalUrl", videoUrl);
            details.startActivity(intent);
        } else {
            ToastHelper.showError(details, "    Source Error!!  \n    Try Another Source... ").show();
        }
    }

    @Override
    public final void onError(String message) {
        stopLoading();
        ToastHelper.showError(details, "    Source Error!!  \n    Try Another Source... ").show();
    }
}
