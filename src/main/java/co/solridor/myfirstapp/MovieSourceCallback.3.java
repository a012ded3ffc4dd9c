package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FirebaseHelper;
import unnamed.BadgeParser;
import unnamed.ToastHelper;
import unnamed.VolleyRequester.JsonArrayCallback;

public final class MovieSourceCallback implements JsonArrayCallback {
    public final MovieMetaCallback metaCallback;

    public MovieSourceCallback(MovieMetaCallback movieMetaCallback) {
        this.metaCallback = movieMetaCallback;
    }

    @Override
    public final void onSuccess(JSONArray jSONArray) {
        MovieMetaCallback movieMetaCallback = this.metaCallback;
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                JSONObject jSONObject5 = jSONArray.getJSONObject(i);
                ImdbIdCallback imdbIdCallback2 = movieMetaCallback.idCallback;
                String title = FirebaseHelper.decrypt(jSONObject5.optString("title"));
                String url = FirebaseHelper.decrypt(jSONObject5.optString("url"));
                BadgeParser.StreamInfo videoQuality = BadgeParser.parseStream(title);
                videoQuality.url = url;
                imdbIdCallback2.movieClick.detailsHolder.outer.rowItems.add(videoQuality);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        movieMetaCallback.idCallback.movieClick.detailsHolder.outer.gridProgress.setVisibility(8);
        ImdbIdCallback imdbIdCallback3 = movieMetaCallback.idCallback;
        imdbIdCallback3.movieClick.detailsHolder.outer.rowAdapter.notifyDataSetChanged();
        if (imdbIdCallback3.movieClick.detailsHolder.outer.rowItems.size() > 0) {
            imdbIdCallback3.movieClick.detailsHolder.outer.movieGrid.post(new FocusRequestRunnable(this));
        }
        imdbIdCallback3.movieClick.detailsHolder.outer.fileAdapter.notifyDataSetChanged();
        imdbIdCallback3.movieClick.detailsHolder.outer.overlayLayout.setVisibility(View.VISIBLE);
        imdbIdCallback3.movieClick.detailsHolder.progressBar.setVisibility(8);
    }

    @Override
    public final void onError(String s) {
        MovieMetaCallback movieMetaCallback = this.metaCallback;
        WLMoviesDetails.MovieAdapter movieAdapter = movieMetaCallback.idCallback.movieClick.detailsHolder;
        movieAdapter.outer.listFocused = false;
        movieAdapter.outer.gridFocused = true;
        ImdbIdCallback imdbIdCallback = movieMetaCallback.idCallback;
        if (movieAdapter.progressBar.isShown()) {
            imdbIdCallback.movieClick.detailsHolder.progressBar.setVisibility(8);
        }
        ToastHelper.showSuccess(imdbIdCallback.movieClick.detailsHolder.outer, "Source Error").show();
    }
}
