// Stand-in for datatransport's client metrics encoding as the unused ComponentRegistry registers it (the encoder of SourceMetrics); not the library, never run in this app.
package unnamed;

public final class SourceMetricsEncoder {
    public static final SourceMetricsEncoder INSTANCE = new SourceMetricsEncoder();

    private SourceMetricsEncoder() {
    }
}
