// Stand-in for Guava's ListenableFuture under the name ConstraintTrackingRunnable uses (addListener as c); not the library, never run in this app.
package unnamed;

import java.util.concurrent.Executor;

public interface ListenableFuture {
    void c(Runnable listener, Executor executor);
}
