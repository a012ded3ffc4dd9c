// Stand-in for Firestore's QueryResult (the documents of a query and its remote keys) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public final class QueryOutcome {
    public final OrderedMap documents;
    public final SortedKeySet keys;

    public QueryOutcome(OrderedMap documents, SortedKeySet keys) {
        this.documents = documents;
        this.keys = keys;
    }
}
