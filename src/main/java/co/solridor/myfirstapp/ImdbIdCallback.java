/*
 * Second step of the movie-details chain. It reads the imdb_id from the first response and
 * requests that title's metadata JSON from the activity's base URL, passing the id on to
 * MovieMetaCallback. The year given at construction travels along for the release-year check
 * there, and errors are ignored.
 */
package co.solridor.myfirstapp;

import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.FirebaseHelper;

public final class ImdbIdCallback implements ApiClient.ResultCallback {
    public final int year;
    public final MovieClickListener8 movieClick;

    public ImdbIdCallback(MovieClickListener8 movieClickListener, int i) {
        this.movieClick = movieClickListener;
        this.year = i;
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        String imdbId = jSONObject.optString("imdb_id", "12345");
        MovieClickListener8 listener = this.movieClick;
        WLMoviesDetails tv = listener.detailsHolder.outer;
        tv.catalogLoader.request(listener.detailsHolder.outer.baseUrl + FirebaseHelper.decrypt("") + imdbId + ".json", new MovieMetaCallback(this, imdbId));
    }

    @Override
    public final void onError(String str) {
    }
}
