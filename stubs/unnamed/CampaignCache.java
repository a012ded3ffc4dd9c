// Stand-in for firebase-inappmessaging's CampaignCacheClient (the response in memory, then in storage) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class CampaignCache {
    public CampaignResponse cachedResponse;
    public final ResponseStorage storage;

    public CampaignCache(ResponseStorage storage) {
        this.storage = storage;
    }
}
