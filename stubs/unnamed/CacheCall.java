// Stand-in for firebase-inappmessaging's read of the in-memory campaign response as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

import java.util.concurrent.Callable;

public final class CacheCall implements Callable<CampaignResponse> {
    public final CampaignCache cache;
    public final int code;

    public CacheCall(CampaignCache cache, int code) {
        this.cache = cache;
        this.code = code;
    }

    @Override
    public CampaignResponse call() {
        return cache.cachedResponse;
    }
}
