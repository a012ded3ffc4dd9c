/*
 * A Runnable that carries one event to a remote service in one of two ways, chosen by the
 * constructor that built it. Mode 0 goes through the owning component's service connector. It
 * makes sure the connector is ready and initialized, then queues a ServiceCallTask carrying the
 * name, value, reference and a new request context. Mode 1 sends the payload straight to the
 * connector's bound service with a given request context. If no service is bound, it logs the
 * event and drops it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class EventDispatchTask implements Runnable {
    // 0: dispatch through the owner's connector, 1: send directly to the bound service
    public final int mode;
    public final BaseComponent owner;
    public final Object data;
    public final boolean flag;
    public final Object value;
    public final String name;

    /**
     * In mode 0, data is the AtomicReference and value is the string handed on to the
     * ServiceCallTask.
     */
    public EventDispatchTask(EventComponent owner, AtomicReference data, String name, String value, boolean flag) {
        this.mode = 0;
        this.owner = owner;
        this.data = data;
        this.name = name;
        this.value = value;
        this.flag = flag;
    }

    public EventDispatchTask(ServiceConnector owner, RequestContext data, boolean flag, EventPayload value, String name) {
        this.mode = 1;
        this.owner = owner;
        this.data = data;
        this.flag = flag;
        this.value = value;
        this.name = name;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object value = this.value;
        Object data = this.data;
        BaseComponent owner = this.owner;
        switch (mode) {
            case 0: {
                ServiceConnector connector = ((EventComponent) owner).host.getServiceConnector();
                AtomicReference reference = (AtomicReference) data;
                String str = (String) value;
                // Both checks run before a context is built; if either throws, nothing is queued.
                connector.ensureReady();
                connector.checkInitialized();
                RequestContext context = connector.getRequestContext(false);
                connector.enqueue(new ServiceCallTask(connector, reference, this.name, str, context, this.flag));
                return;
            }
            default: {
                ServiceConnector connector = (ServiceConnector) owner;
                RemoteSessionService service = connector.service;
                // With no bound service, the event is logged as discarded and completeDispatch is
                // not called.
                if (service == null) {
                    Logger2 logger = connector.host.logger;
                    ComponentHost.checkComponent(logger);
                    logger.errorLog.log("Discarding data. Failed to send event to service");
                    return;
                }
                RequestContext context = (RequestContext) data;
                Preconditions2.checkNotNull(context);
                // A true flag sends null in place of the payload.
                connector.sendEvent(service, this.flag ? null : (EventPayload) value, context);
                connector.completeDispatch();
            }
        }
    }
}
