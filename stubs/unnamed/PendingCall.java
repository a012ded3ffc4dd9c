// Stand-in for a pending Firebase Authentication call (the handler of its response and the callbacks to report to)
// as R8-merged code touches it; not the library.
package unnamed;

public final class PendingCall {
    public final CredentialHandler handler;
    public final Object callback;

    public PendingCall(CredentialHandler handler, Object callback) {
        this.handler = handler;
        this.callback = callback;
    }
}
