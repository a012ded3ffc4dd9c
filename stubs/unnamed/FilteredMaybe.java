// Stand-in for RxJava 2's MaybeFilter as the merged CallbackAdapter names it as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public final class FilteredMaybe<T> extends MaybeFilter<T> {
    public FilteredMaybe(MaybeStream<T> source, Transformer predicate) {
        super(source, predicate);
    }
}
