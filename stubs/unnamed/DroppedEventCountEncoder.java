// Stand-in for datatransport's client metrics encoding as the unused ComponentRegistry registers it (the encoder of DroppedEventCount); not the library, never run in this app.
package unnamed;

public final class DroppedEventCountEncoder {
    public static final DroppedEventCountEncoder INSTANCE = new DroppedEventCountEncoder();

    private DroppedEventCountEncoder() {
    }
}
