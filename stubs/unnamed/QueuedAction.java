// Stand-in for a Firebase Realtime Database internal as the unused library files touch it (an action queued until the connection is ready); not the library, never run in this app.
package unnamed;

public interface QueuedAction {
    void perform();
}
