package unnamed;

import co.solridor.myfirstapp.LiveTvDetails;

import org.json.JSONArray;
import org.json.JSONObject;

/** The programme on air from the Jio guide: "epg" entries with epoch start and end. */
public final class JioInfoCallback extends ProgrammeInfoCallback {
    public JioInfoCallback(LiveTvDetails details, String channelName, String logoUrl) {
        super(details, channelName, logoUrl);
    }

    @Override
    protected void collect(JSONObject response) throws Exception {
        JSONArray programmes = response.getJSONArray("epg");
        for (int i = 0; i < programmes.length(); i++) {
            JSONObject item = programmes.getJSONObject(i);
            offer(Long.parseLong(item.optString("startEpoch")), Long.parseLong(item.optString("endEpoch")),
                    item.optString("showname"), item.optString("description"),
                    FirebaseHelper.decrypt("") + item.optString("episodePoster"));
        }
    }
}
