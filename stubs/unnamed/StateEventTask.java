// Stand-in for media3's listener dispatch of transferred bytes as the R8-merged TaskDispatcher and MediaEventListener touch it; not the library, never run in this app.
package unnamed;

public final class StateEventTask implements Runnable {
    public final MediaEventListener.EventDispatcher dispatcher;
    public final MediaEventListener listener;
    public final int bytes;

    public StateEventTask(MediaEventListener.EventDispatcher dispatcher, MediaEventListener listener, int bytes) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        listener.onBytesTransferred(dispatcher.windowIndex, dispatcher.mediaPeriodId, bytes);
    }
}
