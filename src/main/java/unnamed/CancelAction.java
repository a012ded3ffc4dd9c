/*
 * A queued action that, when performed, passes its stored request to the dispatcher's onCancel;
 * its toString is the key followed by ":CANCEL".
 */
package unnamed;

public final class CancelAction implements QueuedAction {

    public final Key dispatcher;
    public final PathKey key;
    public final QueryError request;

    /**
     * Note the argument order: request comes before key, unlike the field order.
     */
    public CancelAction(Key dispatcher,
                        QueryError request,
                        PathKey key) {
        this.dispatcher = dispatcher;
        this.key = key;
        this.request = request;
    }

    @Override
    public final void perform() {
        this.dispatcher.onCancel(this.request);
    }

    @Override
    public final String toString() {
        return this.key + ":CANCEL";
    }
}
