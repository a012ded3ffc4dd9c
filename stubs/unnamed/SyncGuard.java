// Stand-in for datatransport's SynchronizationGuard critical section as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public interface SyncGuard {
    interface Section {
        Object create();
    }
}
