// Stand-in for firebase-messaging's intent dispatch queue as R8-merged TaggedCallback touches it: a pending request and its completion; not the library.
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class IntentDispatcher {
    /** The queue as the unused PushIntentHandler uses it: requests waiting for the service, and their timers. */
    public final Queue<PendingRequest> pendingRequests = new ArrayDeque<>();
    public ScheduledExecutorService scheduler;

    public IntentDispatcher() {
    }

    public IntentDispatcher(Context context) {
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    public synchronized void processQueue() {
    }

    public static final class PendingRequest {
        public final Intent intent;
        public final Completion completion = new Completion();

        public PendingRequest(Intent intent) {
            this.intent = intent;
        }
    }

    /** Completes once with a result. */
    public static final class Completion {
        public Object result;
        public boolean done;
        public final CompletableTask task = new CompletableTask() {
            @Override
            public void run() {
            }
        };

        public void complete(Object result) {
            if (!done) {
                this.result = result;
                this.done = true;
            }
        }
    }
}
