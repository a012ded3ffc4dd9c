/*
 * Handles the stream lookup result for a movie. On success it picks the stream URL and an English
 * subtitle URL and opens the movie player, and on any failure it hides the view and shows a Source
 * Error toast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.solridor.myfirstapp.player.MoviePlayerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MoviePlaybackCallback implements ApiClient.ResultCallback {
    public final View view;
    public final Context context;
    public final Movie movie;

    public MoviePlaybackCallback(Context context, View view, Movie movie) {
        this.view = view;
        this.context = context;
        this.movie = movie;
    }

    @Override
    public final void onError(String str) {
        if (this.view != null) {
            this.view.setVisibility(View.GONE);
        }
        ToastHelper.showError(this.context, "Source Error").show();
    }

    @Override
    public final void onSuccess(JSONObject response) {
        View view = this.view;
        Context context = this.context;
        Movie movie = this.movie;
        try {
            // getJSONObject and getJSONArray throw when stream_data or subs is missing, which
            // sends the whole response to the error branch below, while a missing file only gives
            // an empty string.
            JSONObject streamData = response.getJSONObject("stream_data");
            String finalUrl = streamData.optString("file");
            JSONArray subs = streamData.getJSONArray("subs");
            String subsUrl = "";
            // There is no break, so the last English entry wins. A non-object entry is logged and
            // skipped, and with no match subsUrl stays empty.
            for (int i = 0; i < subs.length(); i++) {
                try {
                    JSONObject sub = subs.getJSONObject(i);
                    if (sub.optString("label").equalsIgnoreCase("English")) {
                        subsUrl = sub.optString("file");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            Intent intent = new Intent(context, MoviePlayerActivity.class);
            // With CLEAR_TOP, if the player is already in the task, the activities above it are
            // finished instead of a second one being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("movies", movie);
            intent.putExtra("subsUrl", subsUrl);
            intent.putExtra("finalUrl", finalUrl);
            context.startActivity(intent);
        } catch (JSONException e2) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            ToastHelper.showError(context, "Source Error").show();
            e2.printStackTrace();
        }
    }
}
