// Stand-in for RxJava 2's CompletableOnErrorComplete (an error the filter accepts completes instead) as R8 merged it into in-app messaging code; not the library, never run in this app.
package unnamed;

public final class ErrorCompleteCompletable extends CompletableTask {
    public final CompletableTask source;
    public final Transformer filter;

    public ErrorCompleteCompletable(CompletableTask source, Transformer filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public void run() throws Exception {
        try {
            source.run();
        } catch (Exception error) {
            if (!filter.test(error)) {
                throw error;
            }
        }
    }
}
