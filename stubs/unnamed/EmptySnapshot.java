// Stand-in for Firebase Realtime Database's empty node as R8-merged code touches it; not the library.
package unnamed;

public final class EmptySnapshot {
    public static final SnapshotData INSTANCE = new SnapshotData(null);

    private EmptySnapshot() {
    }
}
