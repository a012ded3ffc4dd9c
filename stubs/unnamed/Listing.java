// Stand-in for datatransport's TransportContext (backend name and priority of queued events) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class Listing {
    public final String backendName;
    public final int priority;

    public Listing(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
