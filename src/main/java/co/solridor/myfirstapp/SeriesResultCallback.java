package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.SeriesMetadata;

public final class SeriesResultCallback implements ApiClient.ResultCallback {
    public final RFSActivity activity;

    @Override
    public final void onError(String str) {
        // A failed request ends the row as an answer without results does
        onSuccess(new JSONObject());
    }

    public SeriesResultCallback(RFSActivity rFSActivity) {
        this.activity = rFSActivity;
    }


    @Override
    public final void onSuccess(JSONObject jSONObject) {
        try {
            JSONArray jSONArray = jSONObject.getJSONArray("results");
            for (int i = 0; i < jSONArray.length(); i++) {
                if (jSONArray.length() > 0) {
                    this.activity.teluguItemCount = jSONArray.length() + 1;
                }
                String string = jSONArray.getJSONObject(i).optString("objectId");
                String string2 = jSONArray.getJSONObject(i).optString("seriesName");
                String string3 = jSONArray.getJSONObject(i).optString("seriesPoster").replace("www.themoviedb.org", "image.tmdb.org").replace("original", "w200");
                String string4 = jSONArray.getJSONObject(i).optString("seriesBackdrop").replace("www.themoviedb.org", "image.tmdb.org").replace("original", "w200");
                String string5 = jSONArray.getJSONObject(i).optString("seriesStoryline");
                String string6 = jSONArray.getJSONObject(i).optString("seriesCategory");
                SeriesMetadata series = new SeriesMetadata();
                series.setSource("RFlix");
                series.setContent_type("series");
                series.setSeason_id(string);
                series.setName(string2);
                series.setLogo(string3);
                series.setLogo_h(string4);
                series.setPlot(string5);
                series.setYg(string6);
                series.setCast("");
                series.setDirector("");
                this.activity.telugu_items.add(series);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.telugu_adapter.notifyDataSetChanged();
        this.activity.teluguShimmer.hideShimmerAdapter();
        this.activity.addEmptyItem(this.activity.telugu_items);
    }
}
