// Stand-in for play-services-basement's availability notification state as the unused ApiErrorHandler reads it; not the library, never run in this app.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Notifications {
    /** Set once the user cancelled the availability notification. */
    public static final AtomicBoolean a = new AtomicBoolean();
}
