// Stand-in for RxJava 2's Observer as ObservableAnyMatch's observer implements it; not the library, never run in this app.
package unnamed;

public interface StreamObserver<T> {
    void onSubscribe(StreamHandle handle);

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
