/*
 * Acts as a link-lookup callback that starts video playback. On success it parses the returned
 * HTML and looks at the script elements. If any of them mention m3u8, it hides the progress view,
 * extracts a stream address, and launches MoviePlayerActivity with the movie and that address. On
 * error it hides the view and shows a "Source Error" toast.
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

public final class MoviePlayerLauncher implements DatabaseStore.LinkCallback {
    public final View view;
    public final Context context;
    public final Movie movie;

    public MoviePlayerLauncher(Context context, View view, Movie movie) {
        this.view = view;
        this.context= context;
        this.movie = movie;
    }

    @Override
    public final void onError(String message) {
        if (view != null) view.setVisibility(View.GONE);
        ToastHelper.showError(context, "Source Error").show();
    }

    @Override
    public final void onSuccess(String value) {
        Elements scr = Jsoup.parse(value).select("script");
        // If no script mentions m3u8, nothing happens: the view stays visible and no message is
        // shown.
        if (scr.toString().contains("m3u8")) {
            if (view != null) view.setVisibility(View.GONE);
            // Lookbehind and lookahead keep only the text between file:" and the next quote. For
            // script text file:"abc.m3u8", the match is abc.m3u8.
            Pattern pattern = Pattern.compile("(?<=file:\").*?(?=\")", Pattern.MULTILINE);
            Matcher matcher = pattern.matcher(scr.toString());
            if (matcher.find()) {
                String finalUrl = matcher.group(0);

                Intent newIntent = new Intent(context, MoviePlayerActivity.class);
                // CLEAR_TOP reuses an existing player instance in the task instead of stacking a
                // new one on top of it.
                newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                newIntent.putExtra("movies", movie);
                newIntent.putExtra("subsUrl", "");
                newIntent.putExtra("finalUrl", finalUrl);
                context.startActivity(newIntent);
            } else
                ToastHelper.showError(context, "Source Error").show();
        }
    }
}
