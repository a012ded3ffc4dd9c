/*
 * Asks the client's MeasurementService for one value and delivers it to the callback. Mode 0
 * requests the cached app instance id, and any other mode requests the current screen class.
 * executeFallback gives the callback null whatever the mode.
 */
package unnamed;

public final class ScreenAnalyticsTask extends AnalyticsTask {
    public final int mode;
    public final MeasurementClient host;
    public final MeasurementCallback callback;

    public ScreenAnalyticsTask(MeasurementClient client, MeasurementCallback callback, int mode) {
        super(client, true);
        this.mode = mode;
        this.host = client;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                {
                    // The service is read from the client when the task runs, not when it is
                    // built, and is passed to checkNotNull before use.
                    MeasurementService service = this.host.service;
                    Preconditions2.checkNotNull(service);
                    service.getCachedAppInstanceId(this.callback);
                    return;
                }
            default:
                {
                    MeasurementService service = this.host.service;
                    Preconditions2.checkNotNull(service);
                    service.getCurrentScreenClass(this.callback);
                    return;
                }
        }
    }

    @Override
    public final void executeFallback() {
        switch (mode) {
            case 0:
                this.callback.onResult(null);
                return;
            default:
                this.callback.onResult(null);
                return;
        }
    }
}
