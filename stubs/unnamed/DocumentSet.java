// Stand-in for Firestore's DocumentSet / key set (documents by key) as R8-merged code reads a view snapshot; not the library.
package unnamed;

import java.util.Map;
import java.util.TreeMap;

public final class DocumentSet {
    public final Map<DocumentId, StoredDocument> entries = new TreeMap<>();
}
