// Stand-in for the Realtime Database's WebSocket client (TubeSock) as the unused TubeSockWriter touches it; not the library, never run in this app.
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class WebSocketClient {
    public static ThreadFactory threadFactory = Executors.defaultThreadFactory();
    public static Object threadInitializer = new Object();
}
