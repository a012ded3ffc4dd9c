/*
 * Turns a JSON array of movie records from a network request into Movie objects appended to the
 * activity's tamil row list. It then refreshes that row's adapter, hides its shimmer and passes
 * the list to insertPlaceholder. Each element is parsed on its own, so a record missing a field is
 * logged and skipped while the rest still load.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class EsJsonCallback implements VolleyRequester.JsonArrayCallback {
    public final ESActivity activity;

    public EsJsonCallback(ESActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                // Runs on every iteration of a non-empty response and sets the count to one more
                // than the element count, so 3 elements give 4. An empty array never enters the
                // loop and leaves the count unchanged.
                if (response.length() > 0) activity.tamilCount = (response.length() + 1);
                JSONObject object = response.getJSONObject(i);

                Movie m = new Movie();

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

                activity.tamilRowItems.add(m);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs once after the loop, even when the response was empty or every record failed to
        // parse.
        activity.tamilAdapter.notifyDataSetChanged();
        activity.tamilShimmer.hideShimmerAdapter();
        activity.insertPlaceholder(activity.tamilRowItems);
    }

    @Override
    public void onError(String message) {

    }
}
