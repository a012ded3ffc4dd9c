package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

/**
 * The ulflix download form of a movie: the download button's web address is played.
 */
public final class UlflixCallback implements DatabaseStore.LinkCallback {
    public final Context context;
    public final View view;
    public final Movie movie;

    public UlflixCallback(Context context, View view, Movie movie) {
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
        Element downloadLink = Jsoup.parse(value).select("a.downloadbtn").first();
        if (downloadLink != null) {
            String href = downloadLink.attr("href");
            if (href.startsWith("http")) {
                play(href);
                return;
            }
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
