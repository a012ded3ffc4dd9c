// Stand-in for a Firebase Realtime Database internal as the unused library files touch it (a node with its children in index order); not the library, never run in this app.
package unnamed;

import java.util.Iterator;

public class IndexedNode {
    /** Marks a node indexed by key, whose own order serves. */
    public static final IndexedChildren FALLBACK = new IndexedChildren();
    public final SnapshotData node;
    public final NodeIndex index;
    public IndexedChildren indexed;

    public IndexedNode(SnapshotData node, NodeIndex index) {
        this(node, index, null);
    }

    public IndexedNode(SnapshotData node, NodeIndex index, IndexedChildren indexed) {
        this.node = node;
        this.index = index;
        this.indexed = indexed;
    }

    public static IndexedNode from(SnapshotData node) {
        return new IndexedNode(node, new NodeIndex());
    }

    public void ensureIndexed() {
        if (indexed == null) {
            indexed = FALLBACK;
        }
    }

    public Iterator<ChildEntry> iterator() {
        return node.iterator();
    }

    public IndexedNode updateChild(ChangeVisitor key, SnapshotData child) {
        return new IndexedNode(node.updateChild(key, child), index);
    }
}
