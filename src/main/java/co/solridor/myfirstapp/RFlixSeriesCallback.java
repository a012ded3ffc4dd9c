package co.solridor.myfirstapp;

import android.view.View;
import android.widget.Button;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.SeriesMetadata;

/**
 * Fills the series screen from an RFlix search: one series per result (posters and backdrops at the image host's
 * w200 size), then shows the list.
 */
public final class RFlixSeriesCallback implements ApiClient.ResultCallback {
    public final SeriesDetails activity;

    public RFlixSeriesCallback(SeriesDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONArray array = response.getJSONArray("results");
            for (int i = 0; i < array.length(); i++) {
                JSONObject result = array.getJSONObject(i);
                SeriesMetadata series = new SeriesMetadata();
                series.setSource("RFlix");
                series.setContent_type("series");
                series.setSeason_id(result.optString("objectId"));
                series.setName(result.optString("seriesName"));
                series.setLogo(result.optString("seriesPoster").replace("www.themoviedb.org", "image.tmdb.org").replace("original", "w200"));
                series.setLogo_h(result.optString("seriesBackdrop").replace("www.themoviedb.org", "image.tmdb.org").replace("original", "w200"));
                series.setPlot(result.optString("seriesStoryline"));
                series.setYg(result.optString("seriesCategory"));
                series.setCast("");
                series.setDirector("");
                activity.allSeries.add(series);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.adapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
        activity.rootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String message) {
        ((Button) activity.findViewById(R.id.returnButtonRef)).setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
