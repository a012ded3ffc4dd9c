/*
 * Fills the activity's slider from a JSON array response. Each element becomes a SeriesMetadata
 * appended to sliderItems, then the adapter is notified, the slider is shown and the shimmer
 * placeholder is hidden and stopped. onError passes an empty array down the same path, so the
 * loading state ends either way.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SeriesMetadata;
import unnamed.VolleyRequester;

public final class RfsListResponseHandler
    implements VolleyRequester.JsonArrayCallback
{
    public final RFSActivity activity;

    public RfsListResponseHandler(RFSActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(String s)
    {
        // A failed request ends the slider as an empty answer does
        onSuccess(new JSONArray());
    }

    @Override
    public void onSuccess(JSONArray jsonarray)
    {
        int i = 0;
        while (i < jsonarray.length())
        {
            try
            {
                // This is set to the full array length inside the loop, so it counts every
                // element, including one that fails to parse. For an empty array it is never set.
                activity.sliderItemCount = jsonarray.length();
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                SeriesMetadata episodeinfo = new SeriesMetadata();
                // getString throws JSONException when a key is missing, which drops that whole
                // element. The catch logs it and the loop moves on to the next index.
                episodeinfo.setSource(jsonobject.getString("source"));
                episodeinfo.setContent_type(jsonobject.getString("type"));
                episodeinfo.setSeason_id(jsonobject.getString("season_id"));
                episodeinfo.setName(jsonobject.getString("name"));
                episodeinfo.setLogo(jsonobject.getString("logo"));
                episodeinfo.setLogo_h(jsonobject.getString("logo_h"));
                episodeinfo.setPlot(jsonobject.getString("plot"));
                episodeinfo.setYg(jsonobject.getString("yg"));
                episodeinfo.setCast(jsonobject.getString("cast"));
                episodeinfo.setDirector(jsonobject.getString("director"));
                // Items are appended, so a second response adds to the slider items already there
                // instead of replacing them.
                activity.sliderItems.add(episodeinfo);
            }
            catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
            i++;
        }
        // The adapter is notified once, after the loop, so it refreshes a single time for the
        // whole batch.
        activity.adapter.notifyDataSetChanged();
        activity.sliderView.setVisibility(View.VISIBLE);
        activity.shimmerFrameLayout.setVisibility(View.GONE);
        activity.shimmerFrameLayout.stopShimmer();
    }
}
