// Stand-in for datatransport's reporter of dropped events as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class DroppedEventReporter {
    public final EventStore store;

    public DroppedEventReporter(EventStore store) {
        this.store = store;
    }
}
