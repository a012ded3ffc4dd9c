// Stand-in for datatransport's client metrics encoding as the unused ComponentRegistry registers it (the encoder of TimeSpan); not the library, never run in this app.
package unnamed;

public final class TimeSpanEncoder {
    public static final TimeSpanEncoder INSTANCE = new TimeSpanEncoder();

    private TimeSpanEncoder() {
    }
}
