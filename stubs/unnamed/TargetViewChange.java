// Stand-in for Firestore's LocalViewChanges (keys a target's view added and removed) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public final class TargetViewChange {
    public final int targetId;
    public final boolean fromCache;
    public final SortedKeySet<DocumentId> added;
    public final SortedKeySet<DocumentId> removed;

    public TargetViewChange(int targetId, boolean fromCache, SortedKeySet<DocumentId> added,
            SortedKeySet<DocumentId> removed) {
        this.targetId = targetId;
        this.fromCache = fromCache;
        this.added = added;
        this.removed = removed;
    }
}
