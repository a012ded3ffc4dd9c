// Stand-in for datatransport's WorkScheduler (schedules an upload attempt for a context) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public interface Scheduler {
    void schedule(DeliveryContext context, int attempt);

    /** RxJava 2's Scheduler.scheduleDirect, as SubscribeOnFlowable (which names its scheduler so) calls it. */
    default Disposable scheduleDirect(Runnable task) {
        throw new UnsupportedOperationException("Rx schedulers are not in this build");
    }
}
