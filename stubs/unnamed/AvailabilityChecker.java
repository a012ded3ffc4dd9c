// Stand-in for play-services-base's GoogleApiAvailability under the minified names the unused ApiErrorHandler uses; not the library, never run in this app.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

public class AvailabilityChecker extends AvailabilityChecker2 {
    public int c(Context context, int minVersion) {
        return checkAvailability(context, minVersion);
    }

    public PendingIntent b(Context context, int status, int requestCode, String tag) {
        return null;
    }

    public void h(Context context, int status, PendingIntent resolution) {
    }
}
