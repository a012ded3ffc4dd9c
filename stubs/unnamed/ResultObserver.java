// Stand-in for RxJava 2's SingleObserver (receives the one value or the error) as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public interface ResultObserver {
    void signalValue(Object value);

    void signalError(Throwable error);
}
