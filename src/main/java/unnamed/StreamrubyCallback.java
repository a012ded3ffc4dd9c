package unnamed;

import android.content.Context;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;

/**
 * The streamruby embed page of a movie: the file:"..." address of its player script (unpacked when packed)
 * is played; a page without an m3u8 script is left as it is.
 */
public final class StreamrubyCallback extends SourcePlaybackCallback {

    public StreamrubyCallback(Context context, View view, Movie movie) {
        super(context, view, movie);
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
}
