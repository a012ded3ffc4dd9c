// Stand-in for Firestore's QueryListener (the sync engine it listens through) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public final class QueryListener {
    public final QueryViewManager syncEngine;

    public QueryListener(QueryViewManager syncEngine) {
        this.syncEngine = syncEngine;
    }
}
