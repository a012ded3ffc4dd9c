// Stand-in for RxJava 2's Maybe.just / a Maybe holding one value as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public class MaybeValue<T> extends MaybeStream<T> {
    public final T value;

    public MaybeValue(T value) {
        this.value = value;
    }

    public static <T> MaybeValue<T> of(T value) {
        return new MaybeValue<>(value);
    }

    @Override
    public T get() throws Exception {
        return value;
    }
}
