// Stand-in for Firebase Realtime Database's write tree (the user's writes not yet acknowledged) as R8-merged code
// touches it; not the library. It keeps no write ids or hidden writes: every write here is visible.
package unnamed;

import java.util.List;

public final class WriteTree {
    public PendingWrites visibleWrites = PendingWrites.EMPTY;

    /** The server cache at the path with the visible writes laid over it. */
    public SnapshotData calcCompleteEventCache(PathKey path, SnapshotData completeServerCache, List writeIdsToExclude, boolean includeHiddenWrites) {
        SnapshotData complete = visibleWrites.getCompleteNode(path);
        if (complete != null) {
            return complete;
        }
        PendingWrites writes = visibleWrites.childWrite(path);
        if (writes.tree.isEmpty()) {
            return completeServerCache;
        }
        return writes.apply(completeServerCache == null ? EmptySnapshot.INSTANCE : completeServerCache);
    }
}
