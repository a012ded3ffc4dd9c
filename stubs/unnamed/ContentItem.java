// Stand-in for Firestore's DocumentSnapshot internals (a document of a snapshot, its fields, cache and pending state)
// as R8-merged code extends it; not the library.
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

public class ContentItem {
    public final FirebaseFirestore firestore;
    public final DocumentId key;
    public final StoredDocument document;
    public final boolean fromCache;
    public final boolean hasPendingWrites;

    public ContentItem(FirebaseFirestore firestore, DocumentId key, StoredDocument document, boolean fromCache,
            boolean hasPendingWrites) {
        this.firestore = firestore;
        this.key = key;
        this.document = document;
        this.fromCache = fromCache;
        this.hasPendingWrites = hasPendingWrites;
    }

    /** The document's fields, or null when there is no document. */
    public HashMap getData() {
        return document == null ? null : new HashMap<>(document.fields);
    }

    public Object getObjectData() {
        return getData();
    }

    public Object getValue() {
        return getObjectData();
    }
}
