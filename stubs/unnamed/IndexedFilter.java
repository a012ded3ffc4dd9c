// Stand-in for a Firebase Realtime Database internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

public class IndexedFilter {
    public IndexedNode updateFullNode(IndexedNode oldSnap, IndexedNode newSnap, ChangeAccumulator accumulator) {
        return newSnap;
    }

    public IndexedNode updateChild(IndexedNode snap, ChangeVisitor key, SnapshotData newChild, PathKey path, NodeFilter.CompleteChildSource source, ChangeAccumulator accumulator) {
        return snap.updateChild(key, newChild);
    }
}
