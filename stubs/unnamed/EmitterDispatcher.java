// Stand-in for a firebase-components/datatransport internal as the unused library files touch it (the R8-merged dispatcher that CallbackBridge hands each event to, a class other than the first commit's Dispatcher); not the library, never run in this app.
package unnamed;

public class EmitterDispatcher {
    public void handle(Object component, Emitter emitter, EventInfo info) {
    }
}
