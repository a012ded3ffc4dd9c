// Stand-in for RxJava 2's MaybeOnErrorNext as the merged CallbackAdapter names it as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public final class ResumingMaybe<T> extends MaybeResume<T> {
    public ResumingMaybe(MaybeStream<T> source, Factory resume) {
        super(source, resume);
    }
}
