package co.solridor.myfirstapp;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.EpgItem;
import unnamed.FirebaseHelper;

// Callback for the EPG API
public final class EpgLoadCallback implements ApiClient.ResultCallback {
    public final LiveTvDetails activity;
    public final String channelId;

    public EpgLoadCallback(LiveTvDetails activity, String channelId) {
        this.activity  = activity;
        this.channelId = channelId;
    }

    @Override
    public void onSuccess(JSONObject data) {
        LiveTvDetails a = this.activity;
        try {
            JSONArray epgArr = data.getJSONArray("epg");
            for (int i = 0; i < epgArr.length(); i++) {
                a.horizontalItemCount = epgArr.length();
                JSONObject ep = epgArr.getJSONObject(i);
                EpgItem dataSearch = new EpgItem();
                dataSearch.setId(this.channelId);
                dataSearch.setS_Time(ep.optString("startEpoch"));
                dataSearch.setE_Time(ep.optString("endEpoch"));
                dataSearch.setTitle(ep.optString("showname"));
                String posterUrl = FirebaseHelper.decrypt("") + ep.optString("episodePoster");
                dataSearch.setThumbnail(posterUrl);
                dataSearch.setDescription(ep.optString("description"));
                Long.parseLong(ep.optString("startEpoch"));
                long eTime = Long.parseLong(ep.optString("endEpoch"));
                long currentTime = System.currentTimeMillis();
                // only programmes that have not ended yet are listed
                if (currentTime <= eTime) {
                    a.channelList2.add(dataSearch);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        a.categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
    }
}
