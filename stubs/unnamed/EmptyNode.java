// Stand-in for a Firebase Realtime Database internal as the unused library files touch it (its empty node); not the library, never run in this app.
package unnamed;

public final class EmptyNode extends SnapshotData {
    public static final EmptyNode INSTANCE = new EmptyNode();

    private EmptyNode() {
        super(null);
    }
}
