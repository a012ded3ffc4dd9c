// Stand-in for Firestore's View (the documents of a query and its sync state) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

import java.util.ArrayList;

public final class ViewBuilder {
    public final QuerySpec query;
    public final SortedKeySet remoteKeys;
    public ViewSnapshot.SyncState syncState = ViewSnapshot.SyncState.NONE;
    public OrderedMap documents;

    public ViewBuilder(QuerySpec query, SortedKeySet remoteKeys) {
        this.query = query;
        this.remoteKeys = remoteKeys;
    }

    /** The query's documents among the given ones. */
    public OrderedMap computeChanges(OrderedMap documents, Object previousChanges) {
        OrderedMap matching = OrderedMap.empty(DocumentId.COMPARATOR);
        for (Object document : documents.keys()) {
            if (query.matches((StoredDocument) documents.get(document))) {
                matching = matching.insert(document, documents.get(document));
            }
        }
        return matching;
    }

    /** Takes the documents; first: the new snapshot, second: the limbo changes (none here). */
    public ValueHolder applyChanges(OrderedMap changes, TargetUpdate update) {
        this.documents = changes;
        this.syncState = update != null && update.current ? ViewSnapshot.SyncState.SYNCED : ViewSnapshot.SyncState.LOCAL;
        return new ValueHolder(0, new ViewSnapshot(query, syncState != ViewSnapshot.SyncState.SYNCED), new ArrayList<>());
    }
}
