// Stand-in for RxJava 2's MaybePeek (side effects on success and on error) as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public class MaybePeek<T> extends MaybeStream<T> {
    public final MaybeStream<T> source;
    public final Predicate onSuccess;
    public final Predicate onError;

    public MaybePeek(MaybeStream<T> source, Predicate onSuccess, Predicate onError) {
        this.source = source;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public T get() throws Exception {
        T value;
        try {
            value = source.get();
        } catch (Exception error) {
            onError.accept(error);
            throw error;
        }
        if (value != null) {
            onSuccess.accept(value);
        }
        return value;
    }
}
