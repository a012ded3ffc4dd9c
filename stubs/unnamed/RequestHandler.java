// Stand-in for the library request handler interface that ThrowingHandler implements; not the library, never run in this app.
package unnamed;

public interface RequestHandler {
    void rejectRequest(PendingRequest request);
}
