// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the unused library files touch it (a task that runs against the measurement service, or its fallback without one); not the library, never run in this app.
package unnamed;

public abstract class AnalyticsTask {
    public final MeasurementClient client;

    public AnalyticsTask(MeasurementClient client, boolean needsService) {
        this.client = client;
    }

    public abstract void execute();

    public abstract void executeFallback();
}
