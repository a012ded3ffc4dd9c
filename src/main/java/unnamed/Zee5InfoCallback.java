package unnamed;

import co.solridor.myfirstapp.LiveTvDetails;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The programme on air from the Zee5 guide: the first group's "items", whose times are UTC, as the
 * guide list reads them.
 */
public final class Zee5InfoCallback extends ProgrammeInfoCallback {
    public Zee5InfoCallback(LiveTvDetails details, String channelName, String logoUrl) {
        super(details, channelName, logoUrl);
    }

    @Override
    protected void collect(JSONObject response) throws Exception {
        JSONArray programmes = response.getJSONArray("items").getJSONObject(0).getJSONArray("items");
        for (int i = 0; i < programmes.length(); i++) {
            JSONObject item = programmes.getJSONObject(i);
            offer(isoTime("yyyy-MM-dd'T'HH:mm:ss'Z'", item.optString("start_time")),
                    isoTime("yyyy-MM-dd'T'HH:mm:ss'Z'", item.optString("end_time")),
                    item.optString("title"), item.optString("description"), "");
        }
    }
}
