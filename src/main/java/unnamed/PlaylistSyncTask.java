/*
 * Writes one value at a path over a connection, or queues it while disconnected. run takes the
 * path and change state from owner, turns the snapshot into a plain value with toValue(true), and
 * wraps the write callback in a WriteCompleteTask, which travels with either the sent request or
 * the queued operation. callback.target must be a DataRef.WriteCallback or the cast fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class PlaylistSyncTask implements Runnable {
    public final TaskHolder callback;
    public final SnapshotData request;
    public final PathStatePair owner;

    public PlaylistSyncTask(PathStatePair owner, SnapshotData request, TaskHolder callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ChangeState changeState = this.owner.state;
        PathKey pathKey = this.owner.path;
        DataRef.WriteCallback writeCallback = (DataRef.WriteCallback) this.callback.target;
        GetRequestManager getRequestManager = changeState.connection;
        ArrayList<String> pathToKeys = pathKey.toKeyList();
        Object value = this.request.toValue(true);
        WriteCompleteTask completeTask = new WriteCompleteTask(changeState, pathKey, this.request, writeCallback);
        // Set in both branches, so the manager sees outstanding work whether the write was sent or
        // queued.
        getRequestManager.hasPendingOps = true;
        if (getRequestManager.state == GetRequestManager.ConnectionState.Connected) {
            HashMap<String, Object> map = new HashMap<>();
            // The request body carries the path string under p and the value under d, sent with
            // action o.
            map.put("p", PathUtils.toPathString(pathToKeys));
            map.put("d", value);
            getRequestManager.sendRequest("o", false, map, new ResponseListener(completeTask));
        } else {
            // Not connected yet: queue the operation to be sent later.
            getRequestManager.pendingQueue.add(new GetRequestManager.PendingOperation(pathToKeys, value, completeTask));
        }
        // Called on both paths, after the send or the queueing.
        getRequestManager.refresh();
    }
}
