// Stand-in for Firebase Realtime Database's indexed node (a node with its ordering) as R8-merged code touches it; not
// the library. Children here are ordered by key only.
package unnamed;

public final class IndexedSnapshot {
    public final SnapshotData node;

    private IndexedSnapshot(SnapshotData node) {
        this.node = node;
    }

    public static IndexedSnapshot from(SnapshotData node) {
        return new IndexedSnapshot(node);
    }
}
