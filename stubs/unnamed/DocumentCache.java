// Stand-in for Firestore's RemoteDocumentCache (documents by key) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DocumentCache {
    public final HashMap<DocumentId, StoredDocument> documents = new HashMap<>();

    public Map<DocumentId, StoredDocument> getAll(SortedKeySet<DocumentId> keys) {
        Map<DocumentId, StoredDocument> found = new HashMap<>();
        for (DocumentId key : keys) {
            StoredDocument document = documents.get(key);
            if (document != null) {
                found.put(key, document);
            }
        }
        return found;
    }
}
