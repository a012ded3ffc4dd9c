// Stand-in for Firestore's EventManager (the listeners of each query and the snapshots it hands them) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class QueryViewManager implements QuerySync.Callback {
    public final HashMap<QuerySpec, ViewEntry> queries = new HashMap<>();
    public final List<Runnable> snapshotsInSyncListeners = new ArrayList<>();
    public final QuerySync querySync;
    public OnlineState onlineState = OnlineState.UNKNOWN;

    public QueryViewManager(QuerySync querySync) {
        this.querySync = querySync;
    }

    public void notifySnapshotsInSync() {
        for (Runnable listener : snapshotsInSyncListeners) {
            listener.run();
        }
    }

    /** Hands each snapshot to the listeners of its query. */
    public void onViewSnapshots(List<ViewSnapshot> snapshots) {
        boolean raised = false;
        for (ViewSnapshot snapshot : snapshots) {
            ViewEntry entry = queries.get(snapshot.query);
            if (entry == null) {
                continue;
            }
            entry.viewSnapshot = snapshot;
            for (ListenerRegistration listener : entry.listeners) {
                raised |= listener.onViewSnapshot(snapshot);
            }
        }
        if (raised) {
            notifySnapshotsInSync();
        }
    }

    public static final class ViewEntry {
        public final List<ListenerRegistration> listeners = new ArrayList<>();
        public ViewSnapshot viewSnapshot;
    }
}
