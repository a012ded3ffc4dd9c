// Stand-in for a firebase-inappmessaging lambda (completes on any error) as R8 merged it; not the library, never run in this app.
package unnamed;

public final class ErrorFilter implements Transformer {
    public final int code;

    public ErrorFilter(int code) {
        this.code = code;
    }

    @Override
    public boolean test(Object error) {
        return error instanceof Throwable;
    }
}
