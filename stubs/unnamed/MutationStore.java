// Stand-in for Firestore's MutationQueue of one user (this stand-in holds no pending writes) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public final class MutationStore {
    public final Account user;

    public MutationStore(Account user) {
        this.user = user;
    }
}
