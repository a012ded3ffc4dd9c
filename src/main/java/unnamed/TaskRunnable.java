/*
 * Runs one of three actions on target, chosen by kind, so a single Runnable class can be posted
 * for each of them.
 */
package unnamed;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {


        // Kind 0 reports error code 2 to ResponseCallbacks, kind 1 flushes a Flusher, and any
        // other kind sends command 4 on the owner's channel; target must have the matching type or
        // the cast throws.
        switch (this.kind) {

            case 0:
                ResponseCallbacks callbacks = (ResponseCallbacks) this.target;
                int ctype = 2;
                callbacks.onError(ctype, "Service disconnected");
                break;

            case 1:
                Flusher flusher = (Flusher) this.target;
                flusher.flush();
                break;

            default:
                ChannelHolder holder = ((ConnectionOwner) this.target).channel;
                StreamHandle handle = new StreamHandle.Command(4);
                ((CommandSink) holder).send(handle);
        }

    }
}
