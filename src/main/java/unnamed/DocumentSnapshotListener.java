/*
 * Turns view snapshots for a single document reference into document-level results for the wrapped
 * listener. An error goes straight to the listener with a null value. Otherwise the snapshot is
 * checked, and the one document, or its absence, is wrapped in a SnapshotResult with cache and
 * pending-write flags.
 */
package unnamed;

public final class DocumentSnapshotListener implements ResultCallback3 {
    public final com.google.firebase.firestore.DocumentReference query;
    public final ResultCallback3 listener;

    public DocumentSnapshotListener(
            com.google.firebase.firestore.DocumentReference query, ResultCallback3 listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object value, com.google.firebase.firestore.FirebaseFirestoreException error) {
        ViewSnapshot snapshot = (ViewSnapshot) value;
        // getClass throws NullPointerException if the reference is null, before the error branch
        // is reached.
        query.getClass();
        if (error != null) {
            listener.onResult(null, error);
            return;
        }

        // Without an error the snapshot must be non-null and may hold at most one document.
        Logger4.checkState(snapshot != null, "Got event without value or error set");
        Logger4.checkState(snapshot.documents.entries.size() <= 1, "Too many documents returned on a document query");

        StoredDocument document = snapshot.documents.entries.get(query.a);
        SnapshotResult documentSnapshot;
        if (document != null) {
            // Pending writes are flagged when the document's key is among the snapshot's mutated
            // keys.
            boolean hasPendingWrites = snapshot.mutatedKeys.entries.containsKey(document.getKey());
            documentSnapshot =
                    new SnapshotResult(
                            query.b,
                            document.getKey(),
                            document,
                            snapshot.fromCache,
                            hasPendingWrites);
        } else {
            // A missing document still yields a result, with a null document and no pending
            // writes.
            documentSnapshot =
                    new SnapshotResult(
                            query.b,
                            query.a,
                            null,
                            snapshot.fromCache,
                            false);
        }
        listener.onResult(documentSnapshot, null);
    }

}
