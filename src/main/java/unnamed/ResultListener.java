/*
 * Callback pair: onResult receives a ByteWriter, and onRequest receives a request, its headers and
 * a response listener.
 */
package unnamed;

public interface ResultListener {
    public void onResult(ByteWriter listener);

    public void onRequest(OutgoingRequest request, HeaderBlock headers, ResponseReader.Listener responseListener);
}
