// Stand-in for RxJava 2's MaybeFlatten (maps the value to another Maybe and reads that) as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public class MaybeFlatMap<T, R> extends MaybeStream<R> {
    public final MaybeStream<T> source;
    public final Mapper mapper;

    public MaybeFlatMap(MaybeStream<T> source, Mapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R get() throws Exception {
        T value = source.get();
        return value == null ? null : ((MaybeStream<R>) mapper.apply(value)).get();
    }
}
