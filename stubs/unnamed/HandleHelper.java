// Stand-in for RxJava 2's DisposableHelper.validate (only the first upstream is taken) as ObservableAnyMatch calls it; not the library, never run in this app.
package unnamed;

public final class HandleHelper {
    public static boolean validate(StreamHandle current, StreamHandle next) {
        if (next == null) {
            ErrorReporter.report(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            return false;
        }
        return true;
    }
}
