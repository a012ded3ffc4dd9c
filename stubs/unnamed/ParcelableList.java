// Stand-in for a play-services-base/basement internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

import java.util.List;

public class ParcelableList {
    public final List<?> items;

    public ParcelableList(List<?> items) {
        this.items = items;
    }
}
