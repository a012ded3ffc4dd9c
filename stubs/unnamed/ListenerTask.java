// Stand-in for media3's listener dispatch of an acquired DRM session (10) as the R8-merged TaskDispatcher and MediaEventListener touch it; not the library, never run in this app.
package unnamed;

public final class ListenerTask implements Runnable {
    public final MediaEventListener.EventDispatcher dispatcher;
    public final MediaEventListener listener;
    public final int action;

    public ListenerTask(int action, MediaEventListener.EventDispatcher dispatcher, MediaEventListener listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.action = action;
    }

    @Override
    public void run() {
        listener.onLoadStarted(dispatcher.windowIndex, dispatcher.mediaPeriodId);
    }
}
