// Stand-in for RxJava 2's CompletablePeek (side effects on error and on completion) as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public final class PeekCompletable extends CompletableTask {
    public final CompletableTask source;
    public final Predicate onError;
    public final Runnable onComplete;

    public PeekCompletable(CompletableTask source, Predicate onError, Runnable onComplete) {
        this.source = source;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void run() throws Exception {
        try {
            source.run();
        } catch (Exception error) {
            onError.accept(error);
            throw error;
        }
        onComplete.run();
    }
}
