/*
 * Fills the fifth row of MRMActivity from a JSON array of movies. Each element becomes a Movie,
 * copied field by field, and is appended to fifthRowItems. After the loop the adapter is notified,
 * the shimmer is hidden and addPlaceholderItem is called on the list. onError does nothing, so a
 * failed request leaves the row as it was.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class MRMResultsCallback implements VolleyRequester.JsonArrayCallback {
    public final MRMActivity activity;

    public MRMResultsCallback(MRMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray result) {
        for (int i = 0; i < result.length(); i++) {
            try {
                // The count is one more than the array length, for example 4 for three results. It
                // is set inside the loop, so an empty array leaves the previous value unchanged.
                if (result.length() > 0)
                    activity.fifthRowItemCount = result.length() + 1;
                final JSONObject json = result.getJSONObject(i);
                Movie movie = new Movie();
                // getString throws if any of the fourteen keys is missing. The catch then skips
                // that whole element, and the rest of the array is still read.
                movie.setSource(json.getString("source"));
                movie.setOriginal_source(json.getString("original_source"));
                movie.setName(json.getString("name"));
                movie.setLogo(json.getString("logo"));
                movie.setPlot(json.getString("plot"));
                movie.setYear(json.getString("year"));
                movie.setGenre(json.getString("genre"));
                movie.setCast(json.getString("cast"));
                movie.setDirector(json.getString("director"));
                movie.setVideo(json.getString("video"));
                movie.setWv_url(json.getString("wv_url"));
                movie.setExtn(json.getString("extn"));
                movie.setSec(json.getString("sec"));
                movie.setHeaders(json.getString("headers"));
                activity.fifthRowItems.add(movie);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.fifthRowAdapter.notifyDataSetChanged();
        activity.fifthShimmerRecycler.hideShimmerAdapter();
        activity.addPlaceholderItem(activity.fifthRowItems);
    }

    @Override
    public void onError(String error) {
    }
}
