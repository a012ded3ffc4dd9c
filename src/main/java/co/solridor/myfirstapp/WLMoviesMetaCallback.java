/*
 * Runs a three-step load for WLMoviesDetails. The outer callback takes an id from the first
 * response and requests a metadata JSON for it. MovieMetaCallback fills the detail UI and requests
 * stream sources, and MovieStreamsCallback turns those sources into row items and moves focus into
 * the grid. Each step starts the next only on success, and failures at either metadata step share
 * one handler that hides the loading bar and shows a toast. The metadata step stops early when the
 * parsed year exceeds maxYear, which skips both the UI update and the stream request.
 */
package co.solridor.myfirstapp;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BadgeParser;
import unnamed.MovieInfoUpdater;
import unnamed.ToastHelper;
import unnamed.VolleyRequester;

/**
 * Receives the IMDb id of a movie, then loads its metadata
 * and triggers the stream sources fetch.
 */
public final class WLMoviesMetaCallback
        implements ApiClient.ResultCallback {

    public final WLMoviesDetails activity;
    /**
     * Upper bound on the parsed year; any movie above it is dropped silently in MovieMetaCallback.
     */
    public final int maxYear;
    /**
     * Leading part of the stream token, joined to the id and title with colons.
     */
    public final String prefix;

    public WLMoviesMetaCallback(WLMoviesDetails activity, int maxYear, String prefix) {
        this.activity = activity;
        this.maxYear = maxYear;
        this.prefix = prefix;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Falls back to a fixed id when the key is absent, so a metadata request is still made.
        String movieImdbId = response.optString("imdb_id", "12345");

        // The metadata URL is baseUrl, a decrypted segment, the id and ".json", concatenated with
        // no separators added.
        String metaUrl = this.activity.baseUrl
                + this.activity.appHelper.decrypt("")
                + movieImdbId
                + ".json";

        this.activity.catalogLoader.request(
                metaUrl,
                new MovieMetaCallback(movieImdbId));
    }

    @Override
    public void onError(String error) {
        // isShown is true only when the bar and all its ancestors are visible, so a bar hidden
        // through its parent is left untouched.
        if (this.activity.loadingBar.isShown()) {
            this.activity.loadingBar.setVisibility(View.GONE);
        }
        ToastHelper.showError(this.activity, "Source Error").show();
    }

    // ── Movie metadata callback ───────────────────────────────────────────────
    /**
     * Callback for movie detail metadata.
     * Supplies fields to the activity UI and triggers stream source fetch.
     */
    public final class MovieMetaCallback
            implements ApiClient.ResultCallback {

        /**
         * Id from the first step, reused here when building the stream token.
         */
        private final String imdbId;

        MovieMetaCallback(String imdbId) {
            this.imdbId = imdbId;
        }

        @Override
        public void onSuccess(JSONObject metaResponse) {
            try {
                WLMoviesDetails act = activity;
                // These focus flags are set before any parsing, so they remain changed even when
                // parsing throws or the year check returns early.
                act.listFocused = true;
                act.gridFocused = false;

                JSONObject meta = metaResponse.getJSONObject("meta");

                String yearRaw = meta.optString("year", "2026");
                int year = 2026;

                try {
                    // The year text is stripped to digits and cut to four, so "ab12345" becomes
                    // 12345 and then 1234; text with no digits keeps the default year.
                    String digits = yearRaw.replaceAll("[^0-9]", "");
                    if (digits.length() >= 4) digits = digits.substring(0, 4);
                    if (!digits.isEmpty()) year = Integer.parseInt(digits);
                } catch (NumberFormatException e) {
                    // At most four digits reach parseInt, so this path is not expected in
                    // practice.
                    e.printStackTrace();
                }

                // Returning here skips the UI update and the stream request and leaves the loading
                // bar as it was.
                if (year > maxYear) return;

                // The raw year text, not the parsed number, goes into the title: name "Foo" with
                // year text "12" gives "Foo (12)", while "NA" in any case gives just "Foo".
                String title = yearRaw.equalsIgnoreCase("NA")
                        ? meta.getString("name")
                        : meta.getString("name") + " (" + yearRaw + ")";

                String logoUrl = meta.optString("logo", "");
                String backgroundUrl = meta.optString("background", "");
                String plot = meta.optString("description", "NA");

                // Parse genres
                String genreText = "NA";
                // A missing genres key becomes a one-element array, which fails the two-or-more
                // test and so leaves NA.
                JSONArray genresArray = meta.has("genres")
                        ? meta.optJSONArray("genres")
                        : new JSONArray().put("");

                // Genres need at least two entries, so a movie with a single genre also shows NA.
                if (genresArray.length() >= 2) {
                    genreText = TextUtils.join(" - ", WLMoviesDetails.jsonArrayToList(act, genresArray));
                }

                // Parse cast
                String castText = "NA";
                JSONArray castArray = meta.has("cast")
                        ? meta.optJSONArray("cast")
                        : new JSONArray().put("");

                if (castArray.length() >= 2) {
                    castText = TextUtils.join(", ", WLMoviesDetails.jsonArrayToList(act, castArray));
                }

                // Parse director
                String directorText = "NA";
                JSONArray directorArray = meta.has("director")
                        ? meta.optJSONArray("director")
                        : new JSONArray();

                // Directors need only one entry, unlike genres and cast, and a missing key gives
                // an empty array.
                if (directorArray.length() >= 1) {
                    directorText = TextUtils.join(", ", WLMoviesDetails.jsonArrayToList(act, directorArray));
                }

                // Get IMDb rating
                String rating = meta.optString("imdbRating", "NA");

                // Update UI
                act.runOnUiThread(new MovieInfoUpdater(
                        act, backgroundUrl, logoUrl, title, rating,
                        yearRaw, plot, genreText, castText, directorText
                ));

                // Fetch stream sources
                String streamToken = prefix + ":" + imdbId + ":" + title.replace(":", " ");
                // Colons in the title become spaces so they cannot be mistaken for separators:
                // prefix "p", id "x" and title "A: B" give "p:x:A  B" before hex encoding.
                String encodedToken = act.appHelper.stringToHex(streamToken);

                // The request is a decrypted base, the hex token, then "&st=" and a fresh
                // buildToken value.
                act.catalogHelper.fetchJsonArray(
                        act.appHelper.decrypt("")
                                + encodedToken
                                + "&st="
                                + act.appHelper.buildToken(),
                        new MovieStreamsCallback());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String error) {
            // Delegates to the outer handler, so a metadata failure looks the same to the user as
            // a failure in the first step.
            WLMoviesMetaCallback.this.onError(error);
        }

        // ── Stream sources callback ───────────────────────────────────────────

        /**
         * Callback for handling playable stream sources.
         */
        public final class MovieStreamsCallback
                implements VolleyRequester.JsonArrayCallback {

            @Override
            public void onSuccess(JSONArray sourcesArray) {
                WLMoviesDetails act = activity;

                for (int index = 0; index < sourcesArray.length(); ++index) {
                    try {
                        JSONObject sourceObj = sourcesArray.getJSONObject(index);
                        // optString does not throw on a missing key, so missing fields do not make
                        // the catch skip an element.
                        String title = act.appHelper.decrypt(sourceObj.optString("title"));
                        String url = act.appHelper.decrypt(sourceObj.optString("url"));
                        BadgeParser.StreamInfo info = BadgeParser.parseStream(title);
                        // The parsed quality field is overwritten with the decrypted URL, so each
                        // row item carries its play link in quality.
                        info.quality = url;

                        activity.rowItems.add(info);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Update UI
                act.gridProgress.setVisibility(View.GONE);
                // Both adapters are refreshed even when no source was added.
                act.rowAdapter.notifyDataSetChanged();

                if (act.rowItems.size() > 0) {
                    // Posted so it runs later on the UI thread, after notifyDataSetChanged has
                    // returned, when child views may exist.
                    act.movieGrid.post(new FocusFirstChildRunnable());
                }

                if (act.movieGrid != null) {
                    act.movieGrid.requestFocus();
                }

                act.fileAdapter.notifyDataSetChanged();
                act.overlayLayout.setVisibility(View.VISIBLE);
                act.loadingBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(String error) {
                // These flags are the reverse of the values set when metadata arrived, handing
                // focus state back to the grid side.
                activity.listFocused = false;
                activity.gridFocused = true;

                if (activity.loadingBar.isShown()) {
                    activity.loadingBar.setVisibility(View.GONE);
                }

                ToastHelper.showError(activity, "Source Error").show();
            }

            public final class FocusFirstChildRunnable
                    implements Runnable {

                @Override
                public void run() {
                    // Child 0 is the first view currently attached to the grid, which is not
                    // necessarily adapter position 0 if the grid is scrolled.
                    View firstChild = activity.movieGrid.getChildAt(0);

                    if (firstChild != null) {
                        firstChild.requestFocus();
                    } else {
                        // If no child has been laid out yet, focus goes to the grid itself.
                        activity.movieGrid.requestFocus();
                    }
                }
            }
        }

    }
}
