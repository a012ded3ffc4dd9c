// Stand-in for firebase-messaging's broadcast processing as the unused PushIntentHandler touches it (cancels the request's timer once it completes); not the library, never run in this app.
package unnamed;

import java.util.concurrent.ScheduledFuture;

public class FutureCanceler {
    public final ScheduledFuture<?> future;

    public FutureCanceler(ScheduledFuture<?> future) {
        this.future = future;
    }
}
