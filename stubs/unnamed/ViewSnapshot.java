// Stand-in for Firestore's ViewSnapshot (the query, whether it came from the cache, its sync state) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public final class ViewSnapshot {
    public enum SyncState {
        NONE, LOCAL, SYNCED
    }

    public final QuerySpec query;
    public final boolean fromCache;

    public ViewSnapshot(QuerySpec query, boolean fromCache) {
        this.query = query;
        this.fromCache = fromCache;
    }

    /** The documents of the view, and the keys with local writes not yet acknowledged. */
    public final DocumentSet documents = new DocumentSet();
    public final DocumentSet mutatedKeys = new DocumentSet();
}
