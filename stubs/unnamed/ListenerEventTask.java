// Stand-in for media3's MediaSourceEventListener dispatch of a downstream format change as the R8-merged TaskDispatcher and MediaEventListener touch it; not the library, never run in this app.
package unnamed;

public final class ListenerEventTask implements Runnable {
    public final MediaEventListener.EventDispatcher dispatcher;
    public final MediaEventListener listener;
    public final androidx.media3.exoplayer.source.MediaLoadData data;
    public final int action;

    public ListenerEventTask(MediaEventListener.EventDispatcher dispatcher, MediaEventListener listener, androidx.media3.exoplayer.source.MediaLoadData data, int action) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.data = data;
        this.action = action;
    }

    @Override
    public void run() {
        listener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, data);
    }
}
