/*
 * Loads SNSActivity's banner slider from a JSON array. Each element becomes a Channel with ten
 * string fields and is appended to bannerList. The adapter is then refreshed, the slider made
 * visible, and the shimmer removed from layout and stopped. onError does nothing, so a failed
 * request leaves the shimmer in place and the slider as it was.
 */
package co.solridor.myfirstapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Channel;
import unnamed.VolleyRequester;

/**
 * Callback handler for fetching SNS activity items.
 */
public final class SNSActivityItemsCallback
        implements VolleyRequester.JsonArrayCallback {

    public final SNSActivity activity;

    public SNSActivityItemsCallback(SNSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray response) {
        for (int index = 0; index < response.length(); ++index) {
            try {
                // Set to the raw array length on every pass, so it also counts elements that fail
                // to parse, and it stays unchanged for an empty array.
                this.activity.bannerCount = response.length();
                JSONObject item = response.getJSONObject(index);

                Channel channel = new Channel();
                channel.setSource(item.getString("source"));
                channel.setId(item.getString("id"));
                channel.setName(item.getString("name"));
                channel.setDescription(item.getString("description"));
                channel.setThumbnail(item.getString("thumbnail"));
                channel.setLive_url(item.getString("live_url"));
                channel.setWv_url(item.getString("wv_url"));
                channel.setExtn(item.getString("extn"));
                channel.setSec(item.getString("sec"));
                channel.setHeaders(item.getString("headers"));

                // An element is appended only when all ten keys are present; otherwise the catch
                // skips it.
                this.activity.bannerList.add(channel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        this.activity.bannerAdapter.notifyDataSetChanged();
        // The slider is shown even when nothing parsed, so an empty array gives a visible, empty
        // slider.
        this.activity.bannerSlider.setVisibility(View.VISIBLE);
        this.activity.bannerShimmer.setVisibility(View.GONE);
        this.activity.bannerShimmer.hideShimmer();
    }

    @Override
    public void onError(String error) {
        // No-op
    }
}
