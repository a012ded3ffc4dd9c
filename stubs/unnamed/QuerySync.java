// Stand-in for Firestore's SyncEngine (query views by query, queries by target, limbo changes, the remote listen) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class QuerySync {
    public interface Callback {
    }

    /** The remote side that starts listening to a target. */
    public interface RemoteStore {
        void listen(TargetRecord target);
    }

    public final HashMap<QuerySpec, QueryView> queryViews = new HashMap<>();
    public final HashMap<Integer, List<QuerySpec>> queriesByTarget = new HashMap<>();
    public final HashMap<Integer, List> limboChanges = new HashMap<>();
    public final LocalDocumentStore localStore;
    public final RemoteStore remoteStore;
    public Callback callback;

    public QuerySync(LocalDocumentStore localStore, RemoteStore remoteStore) {
        this.localStore = localStore;
        this.remoteStore = remoteStore;
    }

    public void requireCallback(String method) {
        if (callback == null) {
            throw new IllegalStateException("Trying to call " + method + " before setting callback");
        }
    }

    public void updateLimbo(int targetId, List changes) {
        limboChanges.put(targetId, changes);
    }
}
