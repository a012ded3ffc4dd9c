// Stand-in for datatransport's client metrics encoding as the unused ComponentRegistry registers it (the encoder of GlobalStats); not the library, never run in this app.
package unnamed;

public final class GlobalStatsEncoder {
    public static final GlobalStatsEncoder INSTANCE = new GlobalStatsEncoder();

    private GlobalStatsEncoder() {
    }
}
