/*
 * Parses a JSON array of movies and adds each valid record to the activity's list, inserting it
 * into the adapter one item at a time. Once a movie is added, it reveals the info and list views.
 * A record whose source is empty or absent shows the retry button instead. If the list is still
 * empty after the loop, onError shows the retry button and hides the progress bar.
 */
package co.solridor.myfirstapp;

import android.view.View;
import android.widget.Button;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class MultipleMovieJsonCallback implements VolleyRequester.JsonArrayCallback {
    public final MultipleMovieDetails activity;

    public MultipleMovieJsonCallback(MultipleMovieDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                // Set to the array length on every iteration, so it ends as the response size
                // whatever records were skipped.
                activity.lastIndex = response.length();
                JSONObject object = response.getJSONObject(i);
                Movie m = new Movie();
                // optString does not throw on a missing key, so a record without source lands in
                // this branch rather than in the catch.
                if (object.optString("source").isEmpty()) {
                    Button retryBtn = activity.findViewById(R.id.footer_retry_btn);
                    retryBtn.setVisibility(View.VISIBLE);
                    activity.progressBar.setVisibility(View.GONE);
                } else {
                    m.setSource(object.getString("source"));
                    m.setOriginal_source(object.getString("original_source"));
                    m.setName(object.getString("name"));
                    m.setLogo(object.getString("logo"));
                    m.setPlot(object.getString("plot"));
                    m.setYear(object.getString("year"));
                    m.setGenre(object.getString("genre"));
                    m.setCast(object.getString("cast"));
                    m.setDirector(object.getString("director"));
                    m.setVideo(object.getString("video"));
                    m.setWv_url(object.getString("wv_url"));
                    m.setExtn(object.getString("extn"));
                    m.setSec(object.getString("sec"));
                    m.setHeaders(object.getString("headers"));

                    activity.movieList.add(m);
                    // Notifying only the new last index leaves earlier rows bound instead of
                    // rebinding the whole list.
                    activity.movieAdapter.notifyItemInserted(activity.movieList.size() - 1);
                    activity.progressBar.setVisibility(View.GONE);
                    activity.infoContainer.setVisibility(View.VISIBLE);
                    activity.recyclerView.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Checks the whole list rather than this response, so any movie added means no error is
        // shown.
        if (activity.movieList.isEmpty()) {
            onError("no movie");
        }
    }

    @Override
    public void onError(String message) {
        Button retryBtn = activity.findViewById(R.id.footer_retry_btn);
        retryBtn.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);

    }
}
