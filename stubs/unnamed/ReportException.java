// Stand-in for a failure to read report data as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

public final class ReportException extends Exception {
    public ReportException(String message) {
        super(message);
    }
}
