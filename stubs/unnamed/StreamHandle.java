// Stand-in for RxJava 2's Disposable under the name ObservableAnyMatch uses, and (Command) for the cloudmessaging
// command with its code that the R8-merged TaskRunnable sends under the same name; not the library, never run in this app.
package unnamed;

public interface StreamHandle {
    void dispose();

    final class Command implements StreamHandle {
        public final int code;

        public Command(int code) {
            this.code = code;
        }

        @Override
        public void dispose() {
        }
    }
}
