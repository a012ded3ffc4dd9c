// Stand-in for firebase-inappmessaging's handler of a fresh campaign fetch as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class CampaignFetchHandler {
    public final CampaignCache campaignCache;

    public CampaignFetchHandler(CampaignCache campaignCache) {
        this.campaignCache = campaignCache;
    }
}
