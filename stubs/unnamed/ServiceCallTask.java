// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the R8-merged EventDispatchTask touches it (a call to the bound service); not the library, never run in this app.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class ServiceCallTask implements Runnable {
    public ServiceCallTask(ServiceConnector connector, AtomicReference result, String name, String value, RequestContext context, boolean flag) {
    }

    @Override
    public void run() {
    }
}
