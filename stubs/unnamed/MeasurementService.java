// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class MeasurementService {
    public Context context;
    public ServiceHelper helper;
    public ServiceLog log;
    public Logger2 logger;
    public PersistedConfig config;
    public MeasurementService eventRecorder;

    public static void ensureInitialized(Object component) {
        AnalyticsCore.checkInitialized(component);
    }

    public static void ensureLogInitialized(Object log) {
        AnalyticsCore.checkInitialized(log);
    }

    public void logEvent(String origin, String name, Bundle params) {
    }

    public void getCachedAppInstanceId(MeasurementCallback callback) {
    }

    public void getCurrentScreenClass(MeasurementCallback callback) {
    }
}
