// Stand-in for firebase-inappmessaging's storage of rate limits as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class LimitStorage {
    public final RateLimitList list = new RateLimitList();

    public void write(RateLimit limit) {
        list.limits.put(limit.key, limit);
    }
}
