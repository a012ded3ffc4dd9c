// Stand-in for RxJava 2's SingleObserver (receives the one value or the error) as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public interface ResultObserver<T> {
    /** SingleObserver.onSuccess under the name ObservableAnyMatch uses. */
    default void onSuccess(T value) {
        signalValue(value);
    }

    /** SingleObserver.onError under the name ObservableAnyMatch uses. */
    default void onError(Throwable error) {
        signalError(error);
    }

    default void onSubscribe(StreamHandle handle) {
    }

    void signalValue(Object value);

    void signalError(Throwable error);
}
