/*
 * Fills MRMActivity's image slider from a JSON array of movies. Each element is read into a Movie
 * and appended to sliderItems. After the loop the adapter is told the data changed and the slider
 * is shown in place of its shimmer placeholder.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.VolleyRequester;
import unnamed.Movie;

public final class MRMMoviesCallback implements VolleyRequester.JsonArrayCallback {
    public final MRMActivity activity;

    // Constructor to pass dependencies
    public MRMMoviesCallback(MRMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONArray jsonArray) {
        // Iterate through the array to extract data
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Holds the full array length, so elements that fail to parse are counted too.
                activity.sliderItemCount = jsonArray.length();
                JSONObject movieObject = jsonArray.getJSONObject(i);

                // Create new model object for this item
                Movie movieModel = new Movie();

                // Get the data from Json object and set it to model object
                movieModel.setSource(movieObject.getString("source"));
                movieModel.setName(movieObject.getString("name"));
                movieModel.setLogo(movieObject.getString("logo"));
                movieModel.setLogo_h(movieObject.getString("logo_h"));
                movieModel.setPlot(movieObject.getString("plot"));
                movieModel.setYear(movieObject.getString("year"));
                movieModel.setGenre(movieObject.getString("genre"));

                movieModel.setCast(movieObject.getString("cast"));
                movieModel.setDirector(movieObject.getString("director"));

                movieModel.setVideo(movieObject.getString("video"));
                movieModel.setWv_url(movieObject.getString("wv_url"));
                movieModel.setExtn(movieObject.getString("extn"));
                movieModel.setSec(movieObject.getString("sec"));
                movieModel.setHeaders(movieObject.getString("headers"));

                activity.sliderItems.add(movieModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs once after the loop on every success call, even for an empty array, so the shimmer
        // stops and the slider becomes visible.
        activity.sliderAdapter.notifyDataSetChanged();
        activity.imageSlider.setVisibility(View.VISIBLE);
        activity.sliderShimmerLayout.setVisibility(View.GONE);
        activity.sliderShimmerLayout.stopShimmer();
    }

    @Override
    public final void onError(String error) { }
}
