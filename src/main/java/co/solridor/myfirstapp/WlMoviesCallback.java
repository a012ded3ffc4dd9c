/*
 * Builds a movie list from a catalog response in two stages. The outer reply lists entries by
 * imdb_id, and for each entry a separate meta request goes through the activity's catalog loader.
 * A meta reply becomes a Movie when its year is no later than maxYear and it has a poster. A
 * shared counter tallies finished requests, whether they succeed or fail, and the last one
 * refreshes the adapter, shows the list and hides the loading bar. An empty or unreadable outer
 * reply, or an outer error, hides the loading bar and shows a no-results toast.
 */
package co.solridor.myfirstapp;

import android.text.TextUtils;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.FirebaseHelper;
import unnamed.Movie;
import unnamed.ToastHelper;

public final class WlMoviesCallback implements ApiClient.ResultCallback {
    private final WLMoviesDetails activity;
    /**
     * Inclusive upper bound on the parsed release year; later movies are dropped.
     */
    private final int maxYear;

    public WlMoviesCallback(WLMoviesDetails activity, int maxYear) {
        this.activity = activity;
        this.maxYear = maxYear;
    }

    @Override
    public void onSuccess(JSONObject json) {


        // Clearing first keeps results from an earlier load out of this one.
        if (activity.movies != null) {
            activity.movies.clear();

        }
        // The list stays hidden from here until the last detail request completes.
        if (activity.recyclerView.getVisibility() == View.VISIBLE) {
            activity.recyclerView.setVisibility(View.GONE);
        }

        try {

            JSONArray metasArray = json.getJSONArray("metas");
            if (metasArray.length() > 0) {

                final int count = metasArray.length();
                // Shared by all detail callbacks, and whichever one brings it to count does the
                // final refresh. With 3 entries, for example, the refresh runs once, when the
                // third reply arrives in whatever order.
                final AtomicInteger completed = new AtomicInteger(0);
                for (int i = 0; i < count; i++) {

                    JSONObject obj = metasArray.getJSONObject(i);
                    // optString gives an empty id when imdb_id is absent, but a request is still
                    // sent and counted.
                    String imdb_id = obj.optString("imdb_id");


                    // The URL joins baseUrl, the value returned by appHelper.decrypt and the id,
                    // then adds a .json suffix.
                    activity.catalogLoader.request(
                            activity.baseUrl +  activity.appHelper.decrypt("")
                                    + imdb_id + ".json",
                            new ApiClient.ResultCallback() {

                                @Override
                                public void onSuccess(JSONObject json) {

                                    try {

                                        JSONObject meta = json.getJSONObject("meta");

                                        Movie content = new Movie();

                                        // A missing year defaults to 2026 both as text and as a
                                        // number, so such movies pass only when maxYear is at
                                        // least 2026.
                                        String yearRaw = meta.optString("year", "2026");
                                        int year = 2026;

                                        try {
                                            // Only the first four digits are used for the year filter
                                            String yearDigits = yearRaw.replaceAll("[^0-9]", "");
                                            // Non-digits are stripped first, so "2019-2021"
                                            // becomes "20192021" and then "2019". Fewer than four
                                            // digits, such as "95", are parsed as they are, and
                                            // with no digits year stays 2026.
                                            if (yearDigits.length() >= 4)
                                                yearDigits = yearDigits.substring(0, 4);
                                            if (!yearDigits.isEmpty())
                                                year = Integer.parseInt(yearDigits);
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }

                                        // Movies past maxYear are dropped here but are still
                                        // counted in the finally block.
                                        if (year <= maxYear) {

                                            String logo = meta.getString("poster");
                                            content.setSource("");
                                            content.setOriginal_source("");

                                            // The raw year text is added in parentheses unless it
                                            // is "NA", so "Example" with year "1979" becomes
                                            // "Example (1979)".
                                            content.setName(
                                                    yearRaw.equalsIgnoreCase("NA")
                                                            ? meta.getString("name")
                                                            : meta.getString("name") + " (" + yearRaw + ")");

                                            content.setLogo(logo);
                                            content.setPlot(
                                                    meta.optString("description", "NA"));
                                            content.setYear(yearRaw);

                                            // Without genres a one-element array is used. Joining
                                            // needs at least two entries, so a single genre also
                                            // gives "NA".
                                            JSONArray genre = meta.has("genres")
                                                    ? meta.optJSONArray("genres")
                                                    : new JSONArray().put("");
                                            content.setGenre(
                                                    genre.length() >= 2
                                                            ? TextUtils.join(
                                                            " - ",
                                                            WLMoviesDetails.jsonArrayToList(activity, genre))
                                                            : "NA");

                                            // Cast follows the same rule, joined with commas, so a
                                            // single cast member also gives "NA".
                                            JSONArray cast_data = meta.has("cast")
                                                    ? meta.optJSONArray("cast")
                                                    : new JSONArray().put("");
                                            content.setCast(
                                                    cast_data.length() >= 2
                                                            ? TextUtils.join(
                                                            ", ",
                                                            WLMoviesDetails.jsonArrayToList(activity, cast_data))
                                                            : "NA");

                                            // Director defaults to an empty array and needs only
                                            // one entry, so a single director is kept.
                                            JSONArray director = meta.has("director")
                                                    ? meta.optJSONArray("director")
                                                    : new JSONArray();
                                            content.setDirector(
                                                    director.length() >= 1
                                                            ? TextUtils.join(
                                                            ", ",
                                                            WLMoviesDetails.jsonArrayToList(activity, director))
                                                            : "NA");

                                            // imdb_id is read again from the meta reply with
                                            // getString, so a meta without it throws and the movie
                                            // is skipped.
                                            content.setVideo(meta.getString("imdb_id"));
                                            content.setWv_url("");
                                            content.setExtn("mp4");
                                            content.setSec("no");
                                            content.setHeaders("");

                                            if (meta.has("poster")) {
                                                // Movies are added in the order their replies
                                                // arrive.
                                                activity.movies.add(content);
                                            }
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } finally {
                                        // Runs whether the reply was parsed, filtered out or
                                        // failed to parse, so each successful request is counted
                                        // once.
                                        if (completed.incrementAndGet() == count) {
                                            activity.movieAdapter.notifyDataSetChanged();
                                            activity.recyclerView.setVisibility(View.VISIBLE);
                                            if (activity.loadingBar.getVisibility() == View.VISIBLE) {
                                                activity.loadingBar.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    // Failed detail requests also count toward completion, so the
                                    // final refresh still happens when some of them fail.
                                    if (completed.incrementAndGet() == count) {
                                        activity.movieAdapter.notifyDataSetChanged();
                                        activity.recyclerView.setVisibility(View.VISIBLE);
                                        if (activity.loadingBar.getVisibility() == View.VISIBLE) {
                                            activity.loadingBar.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                }

            } else {
                // An empty metas array ends here: nothing is requested and the list stays hidden.
                if (activity.loadingBar.getVisibility() == View.VISIBLE) {
                    activity.loadingBar.setVisibility(View.GONE);
                }
                ToastHelper.showSuccess(activity, "No Results Found").show();
            }

        } catch (JSONException e) {
            // Reached when metas is missing or not an array, or an entry is not an object.
            e.printStackTrace();
            if (activity.loadingBar.getVisibility() == View.VISIBLE) {
                activity.loadingBar.setVisibility(View.GONE);
            }
            ToastHelper.showSuccess(activity, "No Results Found").show();
        }


    }

    @Override
    public void onError(String error) {
        // Unlike onSuccess, nothing is cleared or hidden here, so a list from an earlier load
        // stays as it was.
        if (activity.loadingBar.getVisibility() == View.VISIBLE) {
            activity.loadingBar.setVisibility(View.GONE);
        }
        ToastHelper.showSuccess(activity, "No Results Found").show();

    }
}
