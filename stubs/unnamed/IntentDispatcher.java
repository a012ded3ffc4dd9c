// Stand-in for firebase-messaging's intent dispatch queue as R8-merged TaggedCallback touches it: a pending request and its completion; not the library.
package unnamed;

import android.content.Intent;

public class IntentDispatcher {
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

        public void complete(Object result) {
            if (!done) {
                this.result = result;
                this.done = true;
            }
        }
    }
}
