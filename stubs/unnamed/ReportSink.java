// Stand-in for the sink of forwarded reports as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

public interface ReportSink {
    void accept(Report report);
}
