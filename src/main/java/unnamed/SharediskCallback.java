package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

/**
 * The sharedisk answer of a movie: its JSON video_url (spaces escaped) is played when it is a web address.
 */
public final class SharediskCallback implements DatabaseStore.LinkCallback {
    public final Context context;
    public final View view;
    public final Movie movie;

    public SharediskCallback(Context context, View view, Movie movie) {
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
        try {
            String videoUrl = new JSONObject(value).getString("video_url").replace(" ", "%20");
            if (videoUrl.startsWith("http")) {
                play(videoUrl);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onError(value);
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
