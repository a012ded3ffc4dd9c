// Stand-in for datatransport's task that hands one message to a listener as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class MessageTask implements Runnable {
    public final String message;
    public final int code;
    public final MessageSource.Listener listener;

    public MessageTask(String message, int code, MessageSource.Listener listener) {
        this.message = message;
        this.code = code;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onMessage(message);
    }
}
