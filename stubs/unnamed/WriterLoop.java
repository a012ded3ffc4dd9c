// Stand-in for the Realtime Database's WebSocket client (TubeSock) as the unused TubeSockWriter touches it (the writer thread's loop); not the library, never run in this app.
package unnamed;

public class WriterLoop implements Runnable {
    public final TubeSockWriter writer;

    public WriterLoop(TubeSockWriter writer) {
        this.writer = writer;
    }

    @Override
    public void run() {
    }
}
