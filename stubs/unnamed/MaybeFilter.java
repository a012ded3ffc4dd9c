// Stand-in for RxJava 2's MaybeFilter as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public class MaybeFilter<T> extends MaybeStream<T> {
    public final MaybeStream<T> source;
    public final Transformer predicate;

    public MaybeFilter(MaybeStream<T> source, Transformer predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public T get() throws Exception {
        T value = source.get();
        return value != null && predicate.test(value) ? value : null;
    }
}
