// Stand-in for the Realtime Database's WebSocket client (TubeSock) as the unused TubeSockWriter touches it; not the library, never run in this app.
package unnamed;

public class SocketWriteException extends RuntimeException {
    public SocketWriteException(String message) {
        super(message);
    }
}
