// Stand-in for RxJava 2's Single (subscribeActual hands each observer its result) as ObservableAnyMatch extends it; not the library, never run in this app.
package unnamed;

public abstract class SingleStream<T> {
    public abstract void subscribeActual(ResultObserver<? super T> observer);
}
