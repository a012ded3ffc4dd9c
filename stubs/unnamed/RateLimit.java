// Stand-in for firebase-inappmessaging's RateLimit (at most a count per time span under a key) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class RateLimit {
    public final String key;
    public final long limit;
    public final long timeToLiveMillis;

    public RateLimit(String key, long limit, long timeToLiveMillis) {
        this.key = key;
        this.limit = limit;
        this.timeToLiveMillis = timeToLiveMillis;
    }
}
