package unnamed;

import co.solridor.myfirstapp.LiveTvDetails;

import org.json.JSONArray;
import org.json.JSONObject;

/** The programme on air from the SunGo guide: the first result's "programs" with ISO dates. */
public final class SunGoInfoCallback extends ProgrammeInfoCallback {
    public SunGoInfoCallback(LiveTvDetails details, String channelName, String logoUrl) {
        super(details, channelName, logoUrl);
    }

    @Override
    protected void collect(JSONObject response) throws Exception {
        JSONArray programmes = response.getJSONArray("results").getJSONObject(0).getJSONArray("programs");
        for (int i = 0; i < programmes.length(); i++) {
            JSONObject item = programmes.getJSONObject(i);
            JSONObject info = item.getJSONObject("generalInfo");
            JSONArray images = item.getJSONObject("images").getJSONArray("values");
            offer(isoTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", item.optString("startDate")),
                    isoTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", item.optString("endDate")), info.optString("title"),
                    info.optString("description"), images.length() > 0 ? images.getJSONObject(0).optString("link") : "");
        }
    }
}
