/*
 * Turns a JSON array response into SeriesMetadata cards for ASActivity. onSuccess builds one
 * object per element from ten string fields and appends it to cardItems. It then refreshes
 * cardAdapter, hides the shimmer placeholder and passes the list to addEmptyItem. onError does
 * nothing, so a failed request never reaches the code that hides the shimmer.
 */
package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SeriesMetadata;
import unnamed.VolleyRequester;

public final class ASActivityEpisodesCallback
implements VolleyRequester.JsonArrayCallback {
    /**
     * Activity whose card list, count, adapter and shimmer this callback updates; set once in the
     * constructor.
     */
    public final ASActivity activity;

    public ASActivityEpisodesCallback(ASActivity aSActivity) {
        this.activity = aSActivity;
    }

    @Override
    public void onError(String string) {
    }

    @Override
    public void onSuccess(JSONArray jsonArray) {
        for (int i2 = 0; i2 < jsonArray.length(); ++i2) {
            try {
                ASActivity aSActivity = this.activity;
                if (jsonArray.length() > 0) {
                    // cardCount is one more than the element count, so 5 elements give 6; it is
                    // written inside the loop, so an empty array leaves it unchanged.
                    aSActivity.cardCount = jsonArray.length() + 1;
                }
                JSONObject jSONObject = jsonArray.getJSONObject(i2);
                SeriesMetadata seriesMetadata = new SeriesMetadata();
                seriesMetadata.setSource(jSONObject.getString("source"));
                seriesMetadata.setContent_type(jSONObject.getString("type"));
                seriesMetadata.setSeason_id(jSONObject.getString("season_id"));
                seriesMetadata.setName(jSONObject.getString("name"));
                seriesMetadata.setLogo(jSONObject.getString("logo"));
                seriesMetadata.setLogo_h(jSONObject.getString("logo_h"));
                seriesMetadata.setPlot(jSONObject.getString("plot"));
                seriesMetadata.setYg(jSONObject.getString("yg"));
                seriesMetadata.setCast(jSONObject.getString("cast"));
                seriesMetadata.setDirector(jSONObject.getString("director"));
                // The add comes after all ten getString calls, so an element missing any key is
                // dropped whole by the catch while later elements still load.
                aSActivity.cardItems.add(seriesMetadata);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
        }
        ASActivity aSActivity = this.activity;
        aSActivity.cardAdapter.notifyDataSetChanged();
        aSActivity.cardShimmer.hideShimmerAdapter();
        // addEmptyItem gets the list only after every element was tried, including when the array
        // was empty.
        aSActivity.addEmptyItem(aSActivity.cardItems);
    }
}
