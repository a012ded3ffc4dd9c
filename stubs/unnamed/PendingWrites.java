// Stand-in for Firebase Realtime Database's compound write (writes pending over a subtree) as R8-merged code touches
// it; not the library.
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PendingWrites {
    public static final PendingWrites EMPTY = new PendingWrites(new ValueTree(null, Collections.emptyMap()));

    public final ValueTree tree;

    public PendingWrites(ValueTree tree) {
        this.tree = tree;
    }

    /** The node a write sets at or above the path, or null when no write covers it whole. */
    public SnapshotData getCompleteNode(PathKey path) {
        ValueTree node = tree;
        List<ChangeVisitor> keys = path.keys;
        for (int index = 0; node != null; index++) {
            if (node.value != null) {
                SnapshotData written = (SnapshotData) node.value;
                for (ChangeVisitor key : keys.subList(index, keys.size())) {
                    written = written.getImmediateChild(key);
                }
                return written;
            }
            if (index == keys.size()) {
                return null;
            }
            node = node.getChild(keys.get(index));
        }
        return null;
    }

    /** The writes below the path, rooted there. */
    public PendingWrites childWrite(PathKey path) {
        SnapshotData complete = getCompleteNode(path);
        if (complete != null) {
            return new PendingWrites(new ValueTree(complete, Collections.emptyMap()));
        }
        ValueTree node = tree;
        for (ChangeVisitor key : path.keys) {
            node = node == null ? null : node.getChild(key);
        }
        return node == null ? EMPTY : new PendingWrites(node);
    }

    /** The node with these writes laid over it. */
    public SnapshotData apply(SnapshotData node) {
        return apply(tree, node);
    }

    private static SnapshotData apply(ValueTree writes, SnapshotData node) {
        if (writes.value != null) {
            return (SnapshotData) writes.value;
        }
        SnapshotData result = node;
        for (Map.Entry<ChangeVisitor, ValueTree> child : writes.children) {
            ChangeVisitor key = child.getKey();
            result = result.updateChild(key, apply(child.getValue(), result.getImmediateChild(key)));
        }
        return result;
    }
}
