// Stand-in for RxJava 2's MaybeFlatten as the merged CallbackAdapter names it as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public final class FlatMappedMaybe<T, R> extends MaybeFlatMap<T, R> {
    public FlatMappedMaybe(MaybeStream<T> source, Mapper mapper) {
        super(source, mapper);
    }
}
