// Stand-in for RxJava 2's Maybe (zero or one value, or an error); here a pull: get() gives the value, null when empty as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public abstract class MaybeStream<T> {
    public abstract T get() throws Exception;

    public static <T> MaybeStream<T> just(T value) {
        return new MaybeValue<>(value);
    }

    /** switchIfEmpty: the other source is read only when this one is empty. */
    public MaybeValue<T> orElse(MaybeStream<T> other) {
        MaybeStream<T> self = this;
        return new MaybeValue<T>(null) {
            @Override
            public T get() throws Exception {
                T value = self.get();
                return value != null ? value : other.get();
            }
        };
    }
}
