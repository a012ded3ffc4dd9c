/*
 * Handles page text from a link lookup. Jsoup pulls out the script elements, and when they mention
 * m3u8, the first file:"..." value is sent with the movie to MoviePlayerActivity. The
 * ScriptDecoder output is searched when it is non-null, otherwise the raw script text. On a lookup
 * error, the progress view is hidden and a source-error toast is shown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MoviePlayerCallback implements DatabaseStore.LinkCallback {

    public final View progressView;
    public final Context context;
    public final Movie movie;

    public MoviePlayerCallback(Context context, View progressView, Movie movies){
        this.progressView = progressView;
        this.context = context;
        this.movie = movies;
    }

    @Override
    public final void onError(String error) {
        // progressView may be null, so each use of it is guarded.
        if (progressView != null)
            progressView.setVisibility(View.GONE);
        ToastHelper.showError(context, "Source Error").show();
    }

    @Override
    public final void onSuccess(String navHeader) {

        final Elements navElement = Jsoup.parse(navHeader).select("script");

        // When no script mentions m3u8, nothing happens: the progress view stays as it was and no
        // toast appears.
        if (navElement.toString().contains("m3u8")) {
            if (progressView != null)
                progressView.setVisibility(View.GONE);

            // The lookarounds keep only the text between file:" and the next quote; the lazy .*?
            // stops at the first closing quote.
            final Pattern pattern = Pattern.compile("(?<=file:\").*?(?=\")", Pattern.MULTILINE);
            final String script = ScriptDecoder.decode(navElement.toString());
            final Matcher matcher = script != null ? pattern.matcher(script) : pattern.matcher(navElement.toString());

            if (matcher.find()) {
                final String finalUrl = matcher.group(0);

                Intent intent = new Intent(context, MoviePlayerActivity.class);
                // An existing MoviePlayerActivity in the task is brought forward with the
                // activities above it cleared, instead of a second one being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("movies", movie);
                // The subtitle extra is always empty on this path.
                intent.putExtra("subsUrl", "");
                intent.putExtra("finalUrl", finalUrl);
                context.startActivity(intent);

            } else {
                ToastHelper.showError(context, "Source Error").show();
            }
        }
    }
}
