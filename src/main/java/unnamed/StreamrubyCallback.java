package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

/**
 * The streamruby embed page of a movie: the file:"..." address of its player script (unpacked when packed)
 * is played; a page without an m3u8 script is left as it is.
 */
public final class StreamrubyCallback implements DatabaseStore.LinkCallback {
    public final Context context;
    public final View view;
    public final Movie movie;

    public StreamrubyCallback(Context context, View view, Movie movie) {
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
        String scripts = Jsoup.parse(value).select("script").toString();
        if (scripts.contains("m3u8")) {
            String decoded = ScriptDecoder.decode(scripts);
            Matcher matcher = Pattern.compile("(?<=file:\").*?(?=\")", Pattern.MULTILINE).matcher(decoded != null ? decoded : scripts);
            if (matcher.find()) {
                play(matcher.group(0));
            } else {
                onError(value);
            }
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
