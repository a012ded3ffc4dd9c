// Stand-in for androidx.core's NotificationCompatBuilder (the platform builder it wraps) as BigTextStyleBuilder reads it; not the library, never run in this app.
package unnamed;

import android.app.Notification;

public class NotificationBuilderWrapper {
    public Notification.Builder builder;
}
