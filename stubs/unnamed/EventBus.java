// Stand-in for media3's Player.Listener as the merged Dispatcher calls it as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

import java.util.List;

public final class EventBus {
    public interface Listener {
        void onStateInfo(PlayerInfo info);

        void onCueGroup(CueSet cues);

        void onCueList(List cues);
    }
}
