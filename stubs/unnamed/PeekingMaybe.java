// Stand-in for RxJava 2's MaybePeek as the merged CallbackAdapter names it as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public final class PeekingMaybe<T> extends MaybePeek<T> {
    public PeekingMaybe(MaybeStream<T> source, Predicate onSuccess, Predicate onError) {
        super(source, onSuccess, onError);
    }
}
