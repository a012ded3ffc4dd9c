// Stand-in for Firebase Realtime Database's node tree (a leaf value or sorted children) as R8-merged code touches it;
// not the library. Nodes are immutable: updateChild gives a new node.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SnapshotData implements Iterable<ChildEntry> {
    private final Object leaf;
    private final TreeMap<ChangeVisitor, SnapshotData> children;

    /** A leaf holding the value, or the empty node for null. */
    public SnapshotData(Object leaf) {
        this(leaf, new TreeMap<>());
    }

    private SnapshotData(Object leaf, TreeMap<ChangeVisitor, SnapshotData> children) {
        this.leaf = leaf;
        this.children = children;
    }

    public boolean isLeaf() {
        return leaf != null;
    }

    public boolean isEmpty() {
        return leaf == null && children.isEmpty();
    }

    public SnapshotData getImmediateChild(ChangeVisitor key) {
        SnapshotData child = children.get(key);
        return child == null ? EmptySnapshot.INSTANCE : child;
    }

    public SnapshotData getChild(PathKey path) {
        SnapshotData node = this;
        for (ChangeVisitor key : path.keys) {
            node = node.getImmediateChild(key);
        }
        return node;
    }

    /** A leaf that gets a child becomes a node of children; an empty child removes the key. */
    public SnapshotData updateChild(ChangeVisitor key, SnapshotData node) {
        TreeMap<ChangeVisitor, SnapshotData> updated = new TreeMap<>(children);
        if (node.isEmpty()) {
            updated.remove(key);
        } else {
            updated.put(key, node);
        }
        return new SnapshotData(null, updated);
    }

    @Override
    public Iterator<ChildEntry> iterator() {
        List<ChildEntry> entries = new ArrayList<>();
        for (Map.Entry<ChangeVisitor, SnapshotData> child : children.entrySet()) {
            entries.add(new ChildEntry(child.getKey(), child.getValue()));
        }
        return entries.iterator();
    }

    /** The leaf value, a map of the children's values, or null when empty. */
    public Object getValue() {
        if (leaf != null || children.isEmpty()) {
            return leaf;
        }
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<ChangeVisitor, SnapshotData> child : children.entrySet()) {
            values.put(child.getKey().name, child.getValue().getValue());
        }
        return values;
    }

    /** Nodes here carry no priorities, so the export value is the plain value either way. */
    public Object toExportValue(boolean withPriority) {
        return getValue();
    }

    /** How a node's hash is written (the unused NumberValue names it). */
    public enum HashMode {
        V1,
        V2
    }

    public SnapshotData getChild(ChangeVisitor key) {
        return getImmediateChild(key);
    }

    public boolean hasChild(ChangeVisitor key) {
        return children.containsKey(key);
    }

    public int childCount() {
        return children.size();
    }

    /** Nodes here carry no priorities. */
    public SnapshotData withPriority(SnapshotData priority) {
        return this;
    }

    public Iterator<ChildEntry> reverseIterator() {
        List<ChildEntry> entries = new ArrayList<>();
        iterator().forEachRemaining(entries::add);
        Collections.reverse(entries);
        return entries.iterator();
    }

    public Object toValue(boolean withPriority) {
        return getValue();
    }
}
