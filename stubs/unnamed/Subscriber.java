// Stand-in for RxJava 2's subscriber (onSubscribe with a Disposable, onNext, onError, onComplete) as SubscribeOnFlowable passes values on; not the library, never run in this app.
package unnamed;

public interface Subscriber<T> {
    void onSubscribe(Disposable disposable);

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
