/*
 * Completes one pending get request, identified by its id. The response is passed on only if the
 * manager's pendingGets map still holds this exact callback under that id. The entry is removed
 * before the listener is called, so the response is delivered once. Any other case is dropped with
 * a debug log.
 */
package unnamed;

import java.util.Map;

public final class GetCompleteListener implements GetRequestManager.ResponseListener {
    public final GetRequestManager requestor;
    public final Long requestId;
    public final GetRequestManager.PendingGet callback;

    public GetCompleteListener(GetRequestManager requestor, Long requestId, GetRequestManager.PendingGet callback) {
        this.requestor = requestor;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Map<String, Object> map) {
        // This is a reference comparison, so a newer PendingGet stored under the same id is not
        // consumed by this stale listener.
        if (this.requestor.pendingGets.get(this.requestId) == this.callback) {
            this.requestor.pendingGets.remove(this.requestId);
            this.callback.listener.onComplete(map);
            return;
        }
        LogSink logger = this.requestor.logger;
        if (logger.logsDebug()) {
            logger.debug(null, "Ignoring on complete for get " + this.requestId + " because it was removed already.");
        }
    }
}
