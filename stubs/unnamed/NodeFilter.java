// Stand-in for a Firebase Realtime Database internal as the unused library files touch it (a query's child filter); not the library, never run in this app.
package unnamed;

public interface NodeFilter {
    IndexedNode updatePriority(IndexedNode oldSnap, SnapshotData newPriority);

    IndexedFilter getIndexedFilter();

    boolean filtersNodes();

    IndexedNode updateFullNode(IndexedNode oldSnap, IndexedNode newSnap, ChangeAccumulator accumulator);

    NodeIndex getIndex();

    IndexedNode updateChild(IndexedNode snap, ChangeVisitor key, SnapshotData newChild, PathKey path, CompleteChildSource source, ChangeAccumulator accumulator);

    interface CompleteChildSource {
        NamedNode childAfter(NodeIndex index, NamedNode child, boolean reverse);
    }
}
