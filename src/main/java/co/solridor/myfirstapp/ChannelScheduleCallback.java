package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.EpgItem;

/**
 * The guide list of one channel from a TataPlay or WOI schedule: "programmes" with "start" and "end"
 * in epoch milliseconds, "title", "description" and "image". Programmes that have ended are left out;
 * errors leave the list as it is.
 */
public class ChannelScheduleCallback implements ApiClient.ResultCallback {
    public final LiveTvDetails activity;
    public final String channelId;

    public ChannelScheduleCallback(LiveTvDetails activity, String channelId) {
        this.activity = activity;
        this.channelId = channelId;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        try {
            JSONArray programmes = response.getJSONArray("programmes");
            activity.horizontalItemCount = programmes.length();
            for (int i = 0; i < programmes.length(); i++) {
                JSONObject item = programmes.getJSONObject(i);
                EpgItem programme = new EpgItem();
                programme.setId(channelId);
                programme.setS_Time(String.valueOf(item.getLong("start")));
                programme.setE_Time(String.valueOf(item.getLong("end")));
                programme.setTitle(item.optString("title"));
                programme.setThumbnail(item.optString("image"));
                programme.setDescription(item.optString("description"));
                if (System.currentTimeMillis() <= item.getLong("end")) {
                    activity.channelList2.add(programme);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(String error) {
    }
}
