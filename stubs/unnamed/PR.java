// Stand-in for Firestore's mutation batch as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

import java.util.HashSet;
import java.util.List;

public class PR {
    public final List<OR> d;

    public PR(List<OR> mutations) {
        this.d = mutations;
    }

    /** The keys of the documents the batch changes. */
    public HashSet<Al> b() {
        HashSet<Al> keys = new HashSet<>();
        for (OR mutation : d) {
            keys.add(mutation.a_4);
        }
        return keys;
    }
}
