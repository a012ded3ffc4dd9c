package unnamed;

import co.solridor.myfirstapp.LiveTvDetails;

import org.json.JSONObject;

/** The programme on air from the WOI guide (the shape that collectProgrammes reads). */
public final class WoiInfoCallback extends ProgrammeInfoCallback {
    public WoiInfoCallback(LiveTvDetails details, String channelName, String logoUrl) {
        super(details, channelName, logoUrl);
    }

    @Override
    protected void collect(JSONObject response) throws Exception {
        collectProgrammes(response);
    }
}
