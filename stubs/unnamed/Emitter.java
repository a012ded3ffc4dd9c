// Stand-in for a firebase-components/datatransport internal as the unused library files touch it (an event emitter); not the library, never run in this app.
package unnamed;

public class Emitter {
    public interface Listener {
        void onEvent(Emitter emitter, EventInfo info);
    }
}
