// Stand-in for media3's NetworkTypeObserver (the network type it reports) as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

import java.util.concurrent.Executor;

public final class NetworkMonitor {
    public final Executor executor;
    public int networkType;

    public NetworkMonitor(Executor executor) {
        this.executor = executor;
    }

    public void report(int networkType) {
        this.networkType = networkType;
    }

    /** The task that reads the network type on the monitor's behalf. */
    public static final class Task {
        public final NetworkMonitor this$0;

        public Task(NetworkMonitor monitor) {
            this.this$0 = monitor;
        }
    }
}
