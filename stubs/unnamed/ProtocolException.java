// Stand-in for protobuf's InvalidProtocolBufferException as the unused CursorConsumer catches it; not the library, never run in this app.
package unnamed;

public class ProtocolException extends Exception {
    public ProtocolException(String message) {
        super(message);
    }
}
