// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the R8-merged EventDispatchTask touches it (the connection to the measurement service); not the library, never run in this app.
package unnamed;

public class ServiceConnector extends BaseComponent {
    public ComponentHost host;
    public RemoteSessionService service;

    public void ensureReady() {
    }

    public void checkInitialized() {
    }

    public RequestContext getRequestContext(boolean forceLogin) {
        return new RequestContext();
    }

    public void enqueue(Runnable task) {
    }

    public void sendEvent(RemoteSessionService service, EventPayload event, RequestContext context) {
    }

    public void completeDispatch() {
    }
}
