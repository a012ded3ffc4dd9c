// Stand-in for Firestore's core QueryListener state (the query, its last snapshot, the first-event rule) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public final class ListenerRegistration {
    public final QuerySpec queryKey;
    public OnlineState onlineState = OnlineState.UNKNOWN;
    public ViewSnapshot snapshot;
    public boolean raisedInitialEvent;

    public ListenerRegistration(QuerySpec queryKey) {
        this.queryKey = queryKey;
    }

    /** A snapshot from the server is raised at once; one from the cache only when offline. */
    public boolean shouldRaiseInitialEvent(ViewSnapshot snapshot, OnlineState onlineState) {
        return !snapshot.fromCache || onlineState == OnlineState.OFFLINE;
    }

    public void raiseInitialEvent(ViewSnapshot snapshot) {
        this.snapshot = snapshot;
        this.raisedInitialEvent = true;
    }

    /** Takes a new snapshot; true when it was raised to the listener. */
    public boolean onViewSnapshot(ViewSnapshot snapshot) {
        if (!raisedInitialEvent && !shouldRaiseInitialEvent(snapshot, onlineState)) {
            this.snapshot = snapshot;
            return false;
        }
        raiseInitialEvent(snapshot);
        return true;
    }
}
