// Stand-in for Firestore's TargetChange (resume token, current flag, added/modified/removed keys) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public final class TargetUpdate {
    public final ByteBlob token;
    public final boolean current;
    public final SortedKeySet<DocumentId> added;
    public final SortedKeySet<DocumentId> modified;
    public final SortedKeySet<DocumentId> removed;

    public TargetUpdate(ByteBlob token, boolean current, SortedKeySet<DocumentId> added,
            SortedKeySet<DocumentId> modified, SortedKeySet<DocumentId> removed) {
        this.token = token;
        this.current = current;
        this.added = added;
        this.modified = modified;
        this.removed = removed;
    }
}
