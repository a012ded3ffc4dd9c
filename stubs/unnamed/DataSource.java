// Stand-in for a Firebase Realtime Database internal as the unused library files touch it (a leaf node with a priority; the unused NumberValue extends it); not the library, never run in this app.
package unnamed;

public abstract class DataSource extends SnapshotData {
    /** The priority node. */
    public final SnapshotData snapshot;

    public DataSource(SnapshotData priority) {
        super(null);
        this.snapshot = priority;
    }

    public enum Type {
        DeferredValue,
        Boolean,
        Number,
        String
    }

    public abstract SnapshotData withContext(SnapshotData priority);

    public abstract Type getType();

    public abstract int compareValues(DataSource other);

    public abstract String hashRepresentation(HashMode mode);

    /** The priority's part of a hash; nodes here carry no priorities. */
    public String priorityHash(HashMode mode) {
        return "";
    }
}
