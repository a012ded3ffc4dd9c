/*
 * Wraps an AnalyticsCore and reads from it. shouldLog checks the core's delegate and logger, and
 * flush forwards to the core's service registry after an initialization check.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class AppComponent implements MeasurementComponent {
    public final AnalyticsCore config;

    public AppComponent(AnalyticsCore config) {
        Checks.checkNotNull(config);
        this.config = config;
    }

    @Override
    public final ServiceRegistry services() { throw null; }

    @Override
    public final AnalyticsLogger logger() { throw null; }

    @Override
    public final Tracker tracker() { throw null; }

    @Override
    public final Settings settings() { throw null; }

    @Override
    public final Context appContext() { throw null; }

    public boolean shouldLog() {
        AnalyticsCore config = this.config;
        // Logging is on only when no delegate is set (null or empty) and the logger's tag is
        // loggable at DEBUG. A non-empty delegate returns false without touching the logger.
        if (TextUtils.isEmpty(config.delegate)) {
            AnalyticsLogger logger = config.logger;
            AnalyticsCore.checkInitialized(logger);
            if (Log.isLoggable(logger.getTag(), Log.DEBUG)) {
                return true;
            }
        }
        return false;
    }

    public void flush() {
        ServiceRegistry services = config.services;
        AnalyticsCore.checkInitialized(services);
        services.flushAll();
    }

    public AppComponent(AnalyticsCore config, int i) {
        this.config = config;
    }
}
