// Stand-in for a Firebase Realtime Database internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChangeAccumulator {
    public final List<Change> changes = new ArrayList<>();

    public void track(Change change) {
        changes.add(change);
    }
}
