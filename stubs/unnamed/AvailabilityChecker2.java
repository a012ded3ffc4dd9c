// Stand-in for play-services-basement's GoogleApiAvailabilityLight under the minified names the unused ApiAvailabilityCache and ApiErrorHandler use; not the library, never run in this app.
package unnamed;

import android.content.Context;

public class AvailabilityChecker2 {
    /** The Google Play services version this client was built for. */
    public static final int a = 12451000;

    public int checkAvailability(Context context, int minVersion) {
        return 1;
    }
}
