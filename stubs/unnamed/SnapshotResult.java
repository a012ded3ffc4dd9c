// Stand-in for Firestore's DocumentSnapshot as R8-merged code builds it for a document query; not the library.
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

public class SnapshotResult extends ContentItem {
    public SnapshotResult(FirebaseFirestore firestore, DocumentId key, StoredDocument document, boolean fromCache,
            boolean hasPendingWrites) {
        super(firestore, key, document, fromCache, hasPendingWrites);
    }
}
