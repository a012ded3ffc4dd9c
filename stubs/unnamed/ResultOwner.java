// Stand-in for a Firebase Authentication internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

import java.util.List;

public class ResultOwner {
    public Listener listener;

    public interface Listener {
        void onResults(List<?> results);
    }
}
