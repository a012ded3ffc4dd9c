package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

/**
 * The dood page of a movie: its /pass_md5 path, fetched from the page's host, answers the address that is played.
 */
public final class DoodCallback implements DatabaseStore.LinkCallback {
    public final FirebaseHelper helper;
    public final Movie movie;
    public final DatabaseStore resolver;
    public final View view;
    public final Context context;

    public DoodCallback(FirebaseHelper helper, Movie movie, DatabaseStore resolver, View view, Context context) {
        this.helper = helper;
        this.movie = movie;
        this.resolver = resolver;
        this.view = view;
        this.context = context;
    }

    @Override
    public final void onError(String message) {
        if (view != null) view.setVisibility(View.GONE);
        ToastHelper.showSuccess(context, "Source Error").show();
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
                if (view != null) view.setVisibility(View.GONE);
                Intent intent = new Intent(context, MoviePlayerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("movies", movie);
                intent.putExtra("subsUrl", "");
                intent.putExtra("finalUrl", finalUrl);
                context.startActivity(intent);
            }

            @Override
            public final void onError(String message) {
                DoodCallback.this.onError(message);
            }
        });
    }
}
