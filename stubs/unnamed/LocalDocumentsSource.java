// Stand-in for Firestore's LocalDocumentsView (cached documents with the user's pending writes, of which this stand-in has none) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

import java.util.Map;

public final class LocalDocumentsSource {
    public final DocumentCache documentCache;
    public final MutationStore mutationQueue;
    public final Object indexStore;

    public LocalDocumentsSource(DocumentCache documentCache, MutationStore mutationQueue, Object indexStore) {
        this.documentCache = documentCache;
        this.mutationQueue = mutationQueue;
        this.indexStore = indexStore;
    }

    /** The local views of the given documents: the documents themselves, as no write is pending. */
    public Iterable<Map.Entry<DocumentId, StoredDocument>> getLocalViews(Map<DocumentId, StoredDocument> documents) {
        return documents.entrySet();
    }

    /** The cached documents that match the query and changed after the version. */
    public OrderedMap getDocumentsMatchingQuery(QuerySpec query, VersionStamp since) {
        OrderedMap matching = OrderedMap.empty(DocumentId.COMPARATOR);
        for (StoredDocument document : documentCache.documents.values()) {
            if (query.matches(document) && document.getVersion().time.compareTo(since.time) > 0) {
                matching = matching.insert(document.getKey(), document);
            }
        }
        return matching;
    }
}
