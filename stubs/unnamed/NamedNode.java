// Stand-in for a Firebase Realtime Database internal as the unused library files touch it (a child key with its node); not the library, never run in this app.
package unnamed;

public class NamedNode {
    public final ChangeVisitor name;
    public final SnapshotData node;

    public NamedNode(ChangeVisitor name, SnapshotData node) {
        this.name = name;
        this.node = node;
    }
}
