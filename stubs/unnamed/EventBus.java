// Stand-in for media3's Player.Listener as the merged Dispatcher calls it as the R8-merged dispatchers name it, and for
// the listener of a state event that the unused in-app messaging RegistryClearListener implements under the same name;
// not the library, never run in this app.
package unnamed;

import java.util.List;

public final class EventBus {
    public interface Listener {
        default void onStateInfo(PlayerInfo info) {
        }

        default void onCueGroup(CueSet cues) {
        }

        default void onCueList(List cues) {
        }

        default void onStateChanged(Event event) {
        }
    }

    public static class Event {
    }
}
