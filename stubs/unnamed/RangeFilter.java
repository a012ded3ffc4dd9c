// Stand-in for a Firebase Realtime Database internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

public class RangeFilter {
    public final IndexedFilter indexedFilter = new IndexedFilter();
    public NamedNode startPost;
    public NamedNode endPost;

    public RangeFilter(QueryParams params) {
    }

    public boolean matches(NamedNode node) {
        return true;
    }
}
