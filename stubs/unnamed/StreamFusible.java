// Stand-in for RxJava 2's FuseToObservable as ObservableAnyMatch implements it; not the library, never run in this app.
package unnamed;

public interface StreamFusible<T> {
    EventStream<T> createOperator();
}
