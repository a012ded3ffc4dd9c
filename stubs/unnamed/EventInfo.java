// Stand-in for a firebase-components/datatransport internal as the unused library files touch it (an emitted event); not the library, never run in this app.
package unnamed;

public class EventInfo {
}
