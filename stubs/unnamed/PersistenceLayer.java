// Stand-in for Firestore's MemoryPersistence (its caches, reference delegate and transactions) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public final class PersistenceLayer {
    public final TargetStore targetCache = new TargetStore();
    public final DocumentCache remoteDocumentCache = new DocumentCache();
    public final ReferenceTracker referenceTracker = new ReferenceTracker();
    public boolean started = true;

    public boolean isStarted() {
        return started;
    }

    public TargetStore getTargetCache() {
        return targetCache;
    }

    public MutationStore getMutationQueue(Account user) {
        return new MutationStore(user);
    }

    public DocumentCache getRemoteDocumentCache() {
        return remoteDocumentCache;
    }

    /** This store keeps no field indexes. */
    public Object getIndexStore() {
        return null;
    }

    public ReferenceTracker getReferenceTracker() {
        return referenceTracker;
    }

    public void runTransaction(Runnable body, String action) {
        body.run();
    }
}
