// Stand-in for a Firebase Realtime Database internal as the unused library files touch it (a node of children); not the library, never run in this app.
package unnamed;

import java.util.TreeMap;

public class ChildrenSnapshot extends SnapshotData {
    public final Children children = new Children();

    public ChildrenSnapshot() {
        super(null);
    }

    public static class Children extends TreeMap<ChangeVisitor, SnapshotData> {
        public ChangeVisitor minKey() {
            return isEmpty() ? null : firstKey();
        }

        public ChangeVisitor maxKey() {
            return isEmpty() ? null : lastKey();
        }
    }
}
