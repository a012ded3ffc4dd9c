// Stand-in for a task completion source that a callable's result or exception completes as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

public final class CallableResult {
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
