// Stand-in for RxJava 2's ObservableAny (the Observable form of ObservableAnyMatch); not the library, never run in this app.
package unnamed;

public final class AnyMatchStream<T> extends EventStream<Boolean> {
    public final StreamSource<T> source;
    public final Condition<? super T> predicate;

    public AnyMatchStream(StreamSource<T> source, Condition<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }
}
