// Stand-in for datatransport's client metrics encoding as the unused ComponentRegistry registers it (the encoder of MetricsReport); not the library, never run in this app.
package unnamed;

public final class MetricsReportEncoder {
    public static final MetricsReportEncoder INSTANCE = new MetricsReportEncoder();

    private MetricsReportEncoder() {
    }
}
