// Stand-in for datatransport's event names as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

public final class EventConstants {
    public static final String NAME = "event";
}
