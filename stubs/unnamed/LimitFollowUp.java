// Stand-in for a firebase-inappmessaging lambda (gives the stored rate limit back once it is written) as R8 merged it; not the library, never run in this app.
package unnamed;

import java.util.concurrent.Callable;

public final class LimitFollowUp implements Callable<Object> {
    public final int code;
    public final LimiterClient client;
    public final RateLimit limit;

    public LimitFollowUp(int code, LimiterClient client, RateLimit limit) {
        this.code = code;
        this.client = client;
        this.limit = limit;
    }

    @Override
    public Object call() {
        return limit;
    }
}
