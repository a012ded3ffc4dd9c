// Stand-in for firebase-inappmessaging's rate limit storage cache as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class RateLimitStore {
    public static final RateLimitList EMPTY = new RateLimitList();
    public MaybeValue<RateLimitList> cachedRateLimits = MaybeValue.of(EMPTY);
}
