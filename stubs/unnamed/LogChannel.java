// Stand-in for a Google Analytics for Firebase (measurement) service internal as R8-merged ServiceTask touches it; not the library, never run in this app.
package unnamed;

import android.util.Log;

public final class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void c(int value, String message, int other) {
        Log.println(priority, "FA", message + ": " + value + ", " + other);
    }

    public void logWithValue(Object value, String message) {
        Log.println(priority, "FA", message + ": " + value);
    }

    public void logWithValues(Object value, String message, Object other) {
        Log.println(priority, "FA", message + ": " + value + ", " + other);
    }
}
