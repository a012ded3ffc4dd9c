// Stand-in for media3's listener dispatch of a load error as the R8-merged TaskDispatcher and MediaEventListener touch it; not the library, never run in this app.
package unnamed;

public final class ErrorTask implements Runnable {
    public final MediaEventListener.EventDispatcher dispatcher;
    public final MediaEventListener listener;
    public final Exception error;
    public final int action;

    public ErrorTask(MediaEventListener.EventDispatcher dispatcher, MediaEventListener listener, Exception error, int action) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.error = error;
        this.action = action;
    }

    @Override
    public void run() {
        listener.onLoadError(dispatcher.windowIndex, dispatcher.mediaPeriodId, error);
    }
}
