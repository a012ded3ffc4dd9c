// Stand-in for a firebase-components/datatransport internal as the unused library files touch it (a queued entry and the handler that dispatches it, the R8-merged Dispatcher.Entry that CallbackRunnable runs); not the library, never run in this app.
package unnamed;

public class DispatchEntry {
    public Handler handler;

    public interface Handler {
        void dispatch();
    }
}
