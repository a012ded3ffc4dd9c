// Stand-in for RxJava 2's MaybeOnErrorNext (an error resumes with the Maybe the function gives) as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public class MaybeResume<T> extends MaybeStream<T> {
    public final MaybeStream<T> source;
    public final Factory resume;

    public MaybeResume(MaybeStream<T> source, Factory resume) {
        this.source = source;
        this.resume = resume;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() throws Exception {
        try {
            return source.get();
        } catch (Exception error) {
            return ((MaybeStream<T>) resume.apply(error)).get();
        }
    }
}
