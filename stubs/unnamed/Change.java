// Stand-in for a Firebase Realtime Database internal as the unused library files touch it (a view change to raise as an event); not the library, never run in this app.
package unnamed;

public class Change {
    public final Event.EventType type;
    public final IndexedNode snapshot;
    public final ChangeVisitor childKey;
    public final IndexedNode oldSnapshot;

    public Change(Event.EventType type, IndexedNode snapshot, ChangeVisitor childKey, IndexedNode oldSnapshot) {
        this.type = type;
        this.snapshot = snapshot;
        this.childKey = childKey;
        this.oldSnapshot = oldSnapshot;
    }
}
