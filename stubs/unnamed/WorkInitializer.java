// Stand-in for datatransport's WorkInitializer (schedules every active context again) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class WorkInitializer {
    public final EventStore store;
    public final Scheduler scheduler;

    public WorkInitializer(EventStore store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
