// Stand-in for play-services-cloudmessaging's connection runnable (after connecting, drop the connection when nothing is pending) as R8-merged code posts it; not the library.
package unnamed;

public class WC0 implements Runnable {
    private final ResponseCallbacks connection;

    public WC0(ResponseCallbacks connection, int kind) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.cleanup();
    }
}
