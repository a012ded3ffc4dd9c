// Stand-in for firebase-inappmessaging's FetchEligibleCampaignsResponse (the campaigns of a fetch) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CampaignResponse {
    public final List<Campaign> messages = new ArrayList<>();
    public long expirationMillis;

    public static Parser parser() {
        return new Parser();
    }

    public List<Campaign> getMessages() {
        return messages;
    }

    public List<Campaign> getCampaigns() {
        return messages;
    }

    /** Reads a response from stored bytes; the stand-in stores none. */
    public static final class Parser {
    }
}
