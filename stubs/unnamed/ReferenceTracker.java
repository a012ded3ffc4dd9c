// Stand-in for Firestore's reference delegate (the pinned references and the keys released from them) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ReferenceTracker {
    public final Set<DocumentId> orphaned = new HashSet<>();
    public ValueHolder pins;

    public void attach(ValueHolder pins) {
        this.pins = pins;
    }

    public void release(DocumentId key) {
        orphaned.add(key);
    }
}
