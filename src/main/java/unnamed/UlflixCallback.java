package unnamed;

import android.content.Context;
import android.view.View;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * The ulflix download form of a movie: the download button's web address is played.
 */
public final class UlflixCallback extends SourcePlaybackCallback {

    public UlflixCallback(Context context, View view, Movie movie) {
        super(context, view, movie);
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
}
