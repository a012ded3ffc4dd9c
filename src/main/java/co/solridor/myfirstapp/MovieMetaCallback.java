/*
 * Third step of the movie-details chain. It turns the metadata response into display strings,
 * posts them to the UI thread through MovieInfoUpdater, resets the quality list with a new
 * QualityAdapter and requests the title's sources, which MovieSourceCallback handles. Processing
 * stops for titles whose release year is later than the year carried by ImdbIdCallback. A
 * JSONException in either stage is logged and ends processing.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.FirebaseHelper;
import unnamed.MovieInfoUpdater;
import unnamed.QualityAdapter;
import unnamed.VolleyRequester;

public final class MovieMetaCallback implements ApiClient.ResultCallback {
    public final String imdbId;
    public final ImdbIdCallback idCallback;

    public MovieMetaCallback(ImdbIdCallback imdbIdCallback, String str) {
        this.idCallback = imdbIdCallback;
        this.imdbId = str;
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        ImdbIdCallback imdbIdCallback = this.idCallback;
        JSONObject jSONObject2;
        String year;
        String string;
        String optString;
        String string2;
        String optString2;
        JSONArray jSONArray;
        int length;
        try {
            WLMoviesDetails details = imdbIdCallback.movieClick.detailsHolder.outer;
            // These flags are set before parsing, so they change even when the response is later
            // rejected.
            details.listFocused = true;
            details.gridFocused = false;
            jSONObject2 = jSONObject.getJSONObject("meta");
            year = jSONObject2.optString("year", "2026");
            int parseInt = 2026;
            try {
                // Only the first four digits are kept, so a year range keeps just its first year.
                // A value with no digits, such as "NA", keeps the default year.
                String digits = year.replaceAll("[^0-9]", "");
                if (digits.length() >= 4) {
                    digits = digits.substring(0, 4);
                }
                if (!digits.isEmpty()) {
                    parseInt = Integer.parseInt(digits);
                }
            }
            catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Titles released after the current year are skipped
            if (parseInt > imdbIdCallback.year) {
                return;
            }
            // "NA" is the only year text that is left out of the title; any other value, even an
            // empty one, is appended in parentheses.
            if (year.equalsIgnoreCase("NA")) {
                string = jSONObject2.getString("name");
            } else {
                string = jSONObject2.getString("name") + " (" + year + ")";
            }
            optString = jSONObject2.optString("logo", "");
            string2 = jSONObject2.optString("background", "");
            optString2 = jSONObject2.optString("description", "NA");
            if (jSONObject2.has("genres")) {
                jSONArray = jSONObject2.optJSONArray("genres");
            } else {
                // A missing genres key becomes a one-element array, which fails the length check
                // below and shows "NA".
                jSONArray = new JSONArray().put("");
            }
            length = jSONArray.length();
        }
        catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        MovieClickListener8 movieClick = imdbIdCallback.movieClick;
        try {
            // Genres and cast are joined only when there are at least two entries, so a single
            // genre or a single cast member also shows "NA". Directors need only one entry.
            String str = length >= 2 ? TextUtils.join(" - ", WLMoviesDetails.jsonArrayToList(movieClick.detailsHolder.outer, jSONArray)) : "NA";
            JSONArray castArray;
            if (jSONObject2.has("cast")) {
                castArray = jSONObject2.optJSONArray("cast");
            } else {
                castArray = new JSONArray().put("");
            }
            String str2 = castArray.length() >= 2 ? TextUtils.join(", ", WLMoviesDetails.jsonArrayToList(movieClick.detailsHolder.outer, castArray)) : "NA";
            JSONArray directorArray = jSONObject2.has("director") ? jSONObject2.optJSONArray("director") : new JSONArray();
            String directors = directorArray.length() >= 1 ? TextUtils.join(", ", WLMoviesDetails.jsonArrayToList(movieClick.detailsHolder.outer, directorArray)) : "NA";
            String rating = jSONObject2.optString("imdbRating", "NA");
            WLMoviesDetails tV10Activity = movieClick.detailsHolder.outer;
            tV10Activity.runOnUiThread(new MovieInfoUpdater(tV10Activity, string2, optString, string, rating, year, optString2, str, str2, directors));
            // The source lookup key is the hex form of the video, the IMDb id and the title joined
            // by colons. Colons inside the title become spaces, so the title cannot add extra
            // colons to the key.
            String hex = FirebaseHelper.stringToHex(movieClick.movie.getVideo() + ":" + this.imdbId + ":" + string.replace(":", " "));
            // The rows are cleared before the new adapter is set, so no rows from the previous
            // title remain.
            movieClick.detailsHolder.outer.rowItems.clear();
            WLMoviesDetails outer = movieClick.detailsHolder.outer;
            outer.rowAdapter = new QualityAdapter(outer, outer.rowItems, movieClick.movie);
            WLMoviesDetails outer2 = movieClick.detailsHolder.outer;
            outer2.movieGrid.setAdapter(outer2.rowAdapter);
            movieClick.detailsHolder.outer.gridProgress.setVisibility(View.VISIBLE);
            VolleyRequester requester = movieClick.detailsHolder.outer.catalogHelper;
            // The request URL carries the hex key and, in the st parameter, a token from
            // buildToken.
            requester.fetchJsonArray(FirebaseHelper.decrypt("") + hex + "&st=" + FirebaseHelper.buildToken(), new MovieSourceCallback(this));
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(String str) {
    }
}
