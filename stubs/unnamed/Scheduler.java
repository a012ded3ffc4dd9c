// Stand-in for datatransport's WorkScheduler (schedules an upload attempt for a context) as the R8-merged dispatchers
// touch it, for the scheduler on a runner and a time unit that the R8-merged TypedHolder makes under the same name, and
// for RxJava 2's Scheduler as SubscribeOnFlowable names it; not the library, never run in this app.
package unnamed;

import java.util.concurrent.TimeUnit;

public class Scheduler {
    public final Object runner;
    public final TimeUnit unit;

    public Scheduler() {
        this(null, null);
    }

    public Scheduler(Object runner, TimeUnit unit) {
        this.runner = runner;
        this.unit = unit;
    }

    public void schedule(DeliveryContext context, int attempt) {
    }

    /** RxJava 2's Scheduler.scheduleDirect, as SubscribeOnFlowable calls it. */
    public Disposable scheduleDirect(Runnable task) {
        throw new UnsupportedOperationException("Rx schedulers are not in this build");
    }
}
