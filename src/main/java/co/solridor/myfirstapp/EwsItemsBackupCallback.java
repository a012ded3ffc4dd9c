package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.VolleyRequester;
import unnamed.SeriesMetadata;

/**
 * Fills the activity's first row with the series parsed from the response.
 */
public final class EwsItemsBackupCallback implements VolleyRequester.JsonArrayCallback {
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
                    this.activity.firstRowCount = array.length() + 1;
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
                this.activity.firstRowItems.add(seriesModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            i++;
        }
        this.activity.firstRowAdapter.notifyDataSetChanged();
        this.activity.firstRowShimmer.hideShimmerAdapter();
        this.activity.addPlaceholderItem(this.activity.firstRowItems);
    }

    public EwsItemsBackupCallback(EWSActivity activity) {
        this.activity = activity;
    }
}
