package unnamed;

import co.solridor.myfirstapp.LiveTvDetails;

import org.json.JSONArray;
import org.json.JSONObject;

/** The programme on air from the SunNxt guide: "results" with ISO start and end dates. */
public final class SunNxtInfoCallback extends ProgrammeInfoCallback {
    public SunNxtInfoCallback(LiveTvDetails details, String channelName, String logoUrl) {
        super(details, channelName, logoUrl);
    }

    @Override
    protected void collect(JSONObject response) throws Exception {
        JSONArray programmes = response.getJSONArray("results");
        for (int i = 0; i < programmes.length(); i++) {
            JSONObject item = programmes.getJSONObject(i);
            JSONArray images = item.getJSONObject("images").getJSONArray("values");
            offer(isoTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", item.optString("startDate")),
                    isoTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", item.optString("endDate")), item.optString("title"),
                    item.getJSONObject("generalInfo").optString("description"),
                    images.length() > 0 ? images.getJSONObject(0).optString("link") : "");
        }
    }
}
