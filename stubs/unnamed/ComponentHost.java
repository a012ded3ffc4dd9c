// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the R8-merged EventDispatchTask touches it (the client that holds the components); not the library, never run in this app.
package unnamed;

public class ComponentHost {
    public Logger2 logger;
    public ServiceConnector connector;

    public static void checkComponent(Object component) {
        AnalyticsCore.checkInitialized(component);
    }

    public ServiceConnector getServiceConnector() {
        return connector;
    }
}
