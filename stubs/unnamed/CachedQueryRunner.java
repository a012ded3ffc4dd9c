// Stand-in for Firestore's QueryEngine (full collection scans over the local documents) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public final class CachedQueryRunner implements QueryRunner {
    public LocalDocumentsSource localDocumentsView;

    public OrderedMap executeFullScan(QuerySpec query) {
        return localDocumentsView.getDocumentsMatchingQuery(query, VersionStamp.NONE);
    }
}
