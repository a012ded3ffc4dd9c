// Stand-in for Firestore's QueryView (a query, its target id and its view) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public final class QueryView {
    public final QuerySpec query;
    public final int targetId;
    public final ViewBuilder builder;

    public QueryView(QuerySpec query, int targetId, ViewBuilder builder) {
        this.query = query;
        this.targetId = targetId;
        this.builder = builder;
    }
}
