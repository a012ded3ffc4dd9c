// Stand-in for a Tasks task (finished or not, its result or error) as R8-merged listeners receive it; not the library.
package unnamed;

public class PendingTask {
    public boolean complete;
    public Object result;
    public Exception exception;
}
