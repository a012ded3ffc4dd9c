// Stand-in for a Google Analytics for Firebase (play-services-measurement) internal as the unused library files touch it (the component interface that AppComponent implements); not the library, never run in this app.
package unnamed;

import android.content.Context;

public interface MeasurementComponent {
    ServiceRegistry services();

    AnalyticsLogger logger();

    Tracker tracker();

    Settings settings();

    Context appContext();

    default Object instance() {
        return null;
    }

    default OptionalValue<String> optionalString() {
        return null;
    }

    default Component provideComponent() {
        return null;
    }
}
