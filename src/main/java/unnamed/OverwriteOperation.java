/*
 * Write operation that replaces the data at its path with a snapshot, and can narrow itself to a
 * child step.
 */
package unnamed;

public final class OverwriteOperation extends WriteOperation {
   public final SnapshotData snapshot;

   public OverwriteOperation(SourceLocation source, PathKey path, SnapshotData snapshot) {
      super(WriteOperation.OperationType.Overwrite, source, path);
      this.snapshot = snapshot;
   }

   @Override
   public final String toString() {
      return String.format("Overwrite { path=%s, source=%s, snapshot=%s }", this.path, this.source, this.snapshot);
   }

   @Override
   public final WriteOperation forChild(ChangeVisitor changeVisitor) {
      // With an empty path, the visitor picks a child of the snapshot and the path stays empty;
      // otherwise the whole snapshot is kept and the path becomes its tail.
      return this.path.isEmpty() ? new OverwriteOperation(this.source, PathKey.EMPTY, this.snapshot.getChild(changeVisitor)) : new OverwriteOperation(this.source, this.path.tail(), this.snapshot);
   }
}
