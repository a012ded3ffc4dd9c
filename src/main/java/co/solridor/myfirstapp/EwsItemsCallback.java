package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.VolleyRequester;
import unnamed.SeriesMetadata;

/**
 * Fills the activity's second row with the series parsed from the response.
 */
public final class EwsItemsCallback implements VolleyRequester.JsonArrayCallback {
    public final EWSActivity activity;

    @Override
    public final void onError(String error) {
    }

    @Override
    public final void onSuccess(JSONArray array) {
        int i = 0;
        while (true) {
            try {
                if (i >= array.length()) {
                    break;
                }
                if (array.length() > 0) {
                    this.activity.secondRowCount = array.length() + 1;
                }
                JSONObject jsonObject = array.getJSONObject(i);
                SeriesMetadata seriesModel = new SeriesMetadata();
                seriesModel.setSource(jsonObject.getString("source"));
                seriesModel.setContent_type(jsonObject.getString("type"));
                seriesModel.setSeason_id(jsonObject.getString("season_id"));
                seriesModel.setName(jsonObject.getString("name"));
                seriesModel.setLogo(jsonObject.getString("logo"));
                seriesModel.setLogo_h(jsonObject.getString("logo_h"));
                seriesModel.setPlot(jsonObject.getString("plot"));
                seriesModel.setYg(jsonObject.getString("yg"));
                seriesModel.setCast(jsonObject.getString("cast"));
                seriesModel.setDirector(jsonObject.getString("director"));
                this.activity.secondRowItems.add(seriesModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            i++;
        }
        this.activity.secondRowAdapter.notifyDataSetChanged();
        this.activity.secondRowShimmer.hideShimmerAdapter();
        this.activity.addPlaceholderItem(this.activity.secondRowItems);
    }

    public EwsItemsCallback(EWSActivity activity) {
        this.activity = activity;
    }
}
