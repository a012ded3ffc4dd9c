// Stand-in for firebase-inappmessaging's transport of analytics events (sends serialized bytes) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public interface EventTransport {
    void send(byte[] bytes);
}
