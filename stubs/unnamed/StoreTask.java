// Stand-in for Firestore's LocalStore transaction bodies (5: allocate a target for a query) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public final class StoreTask implements Runnable {
    public final LocalDocumentStore store;
    public final LocalDocumentStore.TargetEntry entry;
    public final QueryTarget target;
    public final int action;

    public StoreTask(LocalDocumentStore store, LocalDocumentStore.TargetEntry entry, QueryTarget target, int action) {
        this.store = store;
        this.entry = entry;
        this.target = target;
        this.action = action;
    }

    @Override
    public void run() {
        if (action != 5) {
            throw new IllegalStateException("Unknown store task " + action);
        }
        TargetRecord record = store.targetCache.lookup(target);
        if (record == null) {
            int targetId = store.idGenerator.value;
            store.idGenerator.value += 2;
            record = new TargetRecord(target, targetId, 0L, "LISTEN", VersionStamp.NONE, VersionStamp.NONE, ByteBlob.EMPTY);
            store.targetCache.add(record);
        }
        entry.target = record;
        entry.targetId = record.targetId;
    }
}
