// Stand-in for firebase-inappmessaging's RateLimiterClient as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class LimiterClient {
    public final LimitStorage storage;

    public LimiterClient(LimitStorage storage) {
        this.storage = storage;
    }
}
