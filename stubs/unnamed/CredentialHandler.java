// Stand-in for Firebase Authentication's handler of a credential response as R8-merged code touches it; not the
// library. (The first commit's TypedDelegate.deliverCredential does this work for its own handler.)
package unnamed;

public interface CredentialHandler {
    void deliver(CredentialRequest request, Object results, EventSink sink);

    static void onCredentialResult(CredentialHandler handler, CredentialRequest request, Object results, EventSink sink) {
        handler.deliver(request, results, sink);
    }
}
