/*
 * Turns a JSON array of stream records into Movie objects and appends them to the activity's
 * telugu row list. It then refreshes that row's adapter, hides its shimmer loading effect and
 * passes the list to insertPlaceholder. onError is empty, so a failed request leaves the shimmer
 * showing.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class ESStreamsCallback implements VolleyRequester.JsonArrayCallback {

    public final ESActivity activity;

    public ESStreamsCallback(ESActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray results) {
        for (int i = 0; i < results.length(); i++) {
            try {
                if (results.length() > 0) {
                    // This is reassigned on every pass over a non-empty array to length plus one,
                    // so 5 records give 6. An empty array never enters the loop and leaves
                    // teluguCount unchanged.
                    this.activity.teluguCount = results.length() + 1;
                }
                // getString throws JSONException for any missing key. That record is then skipped
                // whole, because add comes last, while records already added stay.
                JSONObject jsonObject = results.getJSONObject(i);
                Movie myMovie = new Movie();
                myMovie.setSource(jsonObject.getString("source"));
                myMovie.setOriginal_source(jsonObject.getString("original_source"));
                myMovie.setName(jsonObject.getString("name"));
                myMovie.setLogo(jsonObject.getString("logo"));
                myMovie.setPlot(jsonObject.getString("plot"));
                myMovie.setYear(jsonObject.getString("year"));
                myMovie.setGenre(jsonObject.getString("genre"));
                myMovie.setCast(jsonObject.getString("cast"));
                myMovie.setDirector(jsonObject.getString("director"));
                myMovie.setVideo(jsonObject.getString("video"));
                myMovie.setWv_url(jsonObject.getString("wv_url"));
                myMovie.setExtn(jsonObject.getString("extn"));
                myMovie.setSec(jsonObject.getString("sec"));
                myMovie.setHeaders(jsonObject.getString("headers"));
                this.activity.teluguRowItems.add(myMovie);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // These steps run even for an empty array, so the shimmer is hidden and insertPlaceholder
        // runs on whatever items the list already holds.
        this.activity.teluguAdapter.notifyDataSetChanged();
        this.activity.teluguShimmer.hideShimmerAdapter();
        this.activity.insertPlaceholder(this.activity.teluguRowItems);
    }

    @Override
    public void onError(String error) {
    }
}
