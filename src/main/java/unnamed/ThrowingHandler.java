/*
 * rejectRequest ignores its request and the stored owner and always throws NullPointerException,
 * since throwing null does so.
 */
package unnamed;

public final class ThrowingHandler implements RequestHandler {
    public final RequestOwner owner;

    public ThrowingHandler(RequestOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void rejectRequest(PendingRequest request) {
        throw null;
    }
}
