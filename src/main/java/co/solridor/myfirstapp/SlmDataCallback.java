/*
 * Fills the activity's top row with Movie objects parsed from a JSON array. After the loop it
 * notifies the adapter, hides the shimmer adapter and calls addPlaceholderItem on the list. Errors
 * are ignored, so nothing changes on failure.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

/**
 * SLM → Top row Series list
 */
public final class SlmDataCallback implements VolleyRequester.JsonArrayCallback {

    public final SLMActivity activity;

    public SlmDataCallback(SLMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            try {
                // One more than the entry count, so 3 entries give 4. It is assigned inside the
                // loop, so an empty array leaves the old value.
                if (array.length() > 0) activity.topRowCount = array.length() + 1;
                JSONObject o = array.getJSONObject(i);

                Movie m = new Movie();
                // Every field uses getString, which throws on a missing or null key. The Movie is
                // added only after all fourteen setters succeed, so one absent field drops that
                // whole entry.
                m.setSource(o.getString("source"));
                m.setOriginal_source(o.getString("original_source"));
                m.setName(o.getString("name"));
                m.setLogo(o.getString("logo"));
                m.setPlot(o.getString("plot"));
                m.setYear(o.getString("year"));
                m.setGenre(o.getString("genre"));
                m.setCast(o.getString("cast"));
                m.setDirector(o.getString("director"));
                m.setVideo(o.getString("video"));
                m.setWv_url(o.getString("wv_url"));
                m.setExtn(o.getString("extn"));
                m.setSec(o.getString("sec"));
                m.setHeaders(o.getString("headers"));

                activity.topRowItems.add(m);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Runs whatever the parse outcome, including an empty array.
        activity.topRowAdapter.notifyDataSetChanged();
        activity.topShimmerView.hideShimmerAdapter();
        activity.addPlaceholderItem(activity.topRowItems);
    }

    @Override
    public void onError(String message) {
        // silently ignore
    }
}
