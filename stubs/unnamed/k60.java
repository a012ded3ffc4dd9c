// Stand-in for Tasks' RuntimeExecutionException (a task's failure rethrown unchecked) as R8-merged code catches it; not the library.
package unnamed;

public class k60 extends RuntimeException {
    public k60(Throwable cause) {
        super(cause);
    }
}
