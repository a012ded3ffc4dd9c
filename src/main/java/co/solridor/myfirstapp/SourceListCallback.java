package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Movie;
import unnamed.VolleyRequester;

public final class SourceListCallback implements VolleyRequester.JsonArrayCallback {
    public final HSMActivity activity;

    public SourceListCallback(HSMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {

    }

    @Override
    public final void onSuccess(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            try {
                activity.bannerCount = response.length();
                JSONObject obj = response.getJSONObject(i);
                Movie item = new Movie();
                item.setSource(obj.getString("source"));
                item.setOriginal_source(obj.getString("original_source"));
                item.setName(obj.getString("name"));
                item.setLogo(obj.getString("logo"));
                item.setLogo_h(obj.getString("logo_h"));
                item.setPlot(obj.getString("plot"));
                item.setYear(obj.getString("year"));
                item.setGenre(obj.getString("genre"));
                item.setCast(obj.getString("cast"));
                item.setDirector(obj.getString("director"));
                item.setVideo(obj.getString("video"));
                item.setWv_url(obj.getString("wv_url"));
                item.setExtn(obj.getString("extn"));
                item.setSec(obj.getString("sec"));
                item.setHeaders(obj.getString("headers"));

                activity.adsItems.add(item);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.sliderAdapter.notifyDataSetChanged();
        activity.sliderView.setVisibility(View.VISIBLE);
        activity.shimmerFrameLayout1.setVisibility(View.GONE);
        activity.shimmerFrameLayout1.hideShimmer();
    }
}
