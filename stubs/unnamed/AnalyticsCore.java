// Stand-in for a Google Analytics for Firebase (measurement) service internal as R8-merged ServiceTask touches it; not the library, never run in this app.
package unnamed;

public final class AnalyticsCore {
    /** The measurement service's delegate name, logger and task registries. */
    public String delegate;
    public AnalyticsLogger logger;
    public ServiceRegistry services;
    public ServiceRegistry registry;

    private AnalyticsCore() {
    }

    /** Throws when the component is missing. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
