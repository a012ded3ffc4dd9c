// Stand-in for a firebase-inappmessaging lambda (puts the stored response in the cache) as R8 merged it; not the library, never run in this app.
package unnamed;

public final class CacheUpdateAction implements Runnable {
    public final int code;
    public final CampaignCache cache;
    public final CampaignResponse response;

    public CacheUpdateAction(int code, CampaignCache cache, CampaignResponse response) {
        this.code = code;
        this.cache = cache;
        this.response = response;
    }

    @Override
    public void run() {
        cache.cachedResponse = response;
    }
}
