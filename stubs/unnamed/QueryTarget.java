// Stand-in for Firestore's Target (a query's canonical id) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public final class QueryTarget {
    public final String canonicalId;

    public QueryTarget(String canonicalId) {
        this.canonicalId = canonicalId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QueryTarget && canonicalId.equals(((QueryTarget) other).canonicalId);
    }

    @Override
    public int hashCode() {
        return canonicalId.hashCode();
    }
}
