// Stand-in for datatransport's TransportContext as the work initializer reads it as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class DeliveryContext {
    public final String backendName;

    public DeliveryContext(String backendName) {
        this.backendName = backendName;
    }
}
