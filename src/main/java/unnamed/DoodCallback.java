package unnamed;

import android.content.Context;
import android.view.View;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The dood page of a movie: its /pass_md5 path, fetched from the page's host, answers the address that is played.
 */
public final class DoodCallback extends SourcePlaybackCallback {
    public final FirebaseHelper helper;
    public final DatabaseStore resolver;

    public DoodCallback(FirebaseHelper helper, Movie movie, DatabaseStore resolver, View view, Context context) {
        super(context, view, movie);
        this.helper = helper;
        this.resolver = resolver;
    }

    @Override
    public final void onSuccess(String page) {
        String host;
        try {
            host = new URL(FirebaseHelper.decrypt(movie.getVideo())).getHost();
        } catch (Exception e) {
            e.printStackTrace();
            host = null;
        }
        String base = UrlBuilder.concat(new StringBuilder("https://"), host, "/");
        Matcher matcher = Pattern.compile("(?=/pass_md5).*?(?=')").matcher(page);
        if (!matcher.find()) {
            onError(page);
            return;
        }
        resolver.fetchLink(DatabaseHelper.newBuilder(base).append(matcher.group(0)).toString(), new DatabaseStore.LinkCallback() {
            @Override
            public final void onSuccess(String finalUrl) {
                play(finalUrl);
            }

            @Override
            public final void onError(String message) {
                DoodCallback.this.onError(message);
            }
        });
    }
}
