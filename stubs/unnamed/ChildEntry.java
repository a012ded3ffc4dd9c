// Stand-in for Firebase Realtime Database's named node (a child key with its node) as R8-merged code touches it; not the library.
package unnamed;

public final class ChildEntry {
    public final ChangeVisitor key;
    public final SnapshotData node;

    public ChildEntry(ChangeVisitor key, SnapshotData node) {
        this.key = key;
        this.node = node;
    }
}
