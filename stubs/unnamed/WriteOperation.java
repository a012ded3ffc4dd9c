// Stand-in for a Firebase Realtime Database internal as the unused library files touch it (a write to apply to the local tree); not the library, never run in this app.
package unnamed;

public abstract class WriteOperation {
    public final OperationType type;
    public final SourceLocation source;
    public final PathKey path;

    public WriteOperation(OperationType type, SourceLocation source, PathKey path) {
        this.type = type;
        this.source = source;
        this.path = path;
    }

    public abstract WriteOperation forChild(ChangeVisitor key);

    public enum OperationType {
        Overwrite,
        Merge,
        AckUserWrite,
        ListenComplete
    }
}
