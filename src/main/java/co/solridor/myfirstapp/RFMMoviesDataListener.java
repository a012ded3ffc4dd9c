/*
 * Fills the fourth row of the RFM screen from a JSON array. Each object becomes a Movie appended
 * to fourthRowItems. Afterwards the adapter is refreshed, the row's shimmer is hidden and
 * addEmptyItem is called on the list. onError does nothing.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class RFMMoviesDataListener implements VolleyRequester.JsonArrayCallback{

    public final RFMActivity activity;

    public RFMMoviesDataListener(RFMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            try {

                // This is one more than the entry count: 5 entries give 6. It counts array
                // entries, not Movies added, so skipped entries still count, and an empty array
                // leaves the old value.
                if (array.length()>0) activity.fourthRowSize = array.length()+1;
                final JSONObject jsonObject = array.getJSONObject(i);
                Movie movie = new Movie();
                // Every field uses getString, so the catch skips an entry that lacks any of these
                // keys.
                movie.setSource(jsonObject.getString("source"));
                movie.setOriginal_source(jsonObject.getString("original_source"));
                movie.setName(jsonObject.getString("name"));
                movie.setLogo(jsonObject.getString("logo"));
                movie.setPlot(jsonObject.getString("plot"));
                movie.setYear(jsonObject.getString("year"));
                movie.setGenre(jsonObject.getString("genre"));
                movie.setCast(jsonObject.getString("cast"));
                movie.setDirector(jsonObject.getString("director"));
                movie.setVideo(jsonObject.getString("video"));
                movie.setWv_url(jsonObject.getString("wv_url"));
                movie.setExtn(jsonObject.getString("extn"));
                movie.setSec(jsonObject.getString("sec"));
                movie.setHeaders(jsonObject.getString("headers"));
                activity.fourthRowItems.add(movie);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.fourthRowAdapter.notifyDataSetChanged();
        activity.fourthShimmer.hideShimmerAdapter();
        // These three calls run even for an empty array, so the shimmer is hidden either way.
        activity.addEmptyItem(activity.fourthRowItems);
    }

    @Override
    public final void onError(String error) {

    }
}
