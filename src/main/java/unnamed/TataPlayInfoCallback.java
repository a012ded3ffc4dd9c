package unnamed;

import co.solridor.myfirstapp.LiveTvDetails;

import org.json.JSONObject;

/** The programme on air from the TataPlay guide (the shape that collectProgrammes reads). */
public final class TataPlayInfoCallback extends ProgrammeInfoCallback {
    public TataPlayInfoCallback(LiveTvDetails details, String channelName, String logoUrl) {
        super(details, channelName, logoUrl);
    }

    @Override
    protected void collect(JSONObject response) throws Exception {
        collectProgrammes(response);
    }
}
