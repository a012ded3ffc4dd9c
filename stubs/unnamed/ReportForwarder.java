// Stand-in for a forwarder of report data to a sink as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

public final class ReportForwarder {
    public final ReportSink sink;

    public ReportForwarder(ReportSink sink) {
        this.sink = sink;
    }
}
