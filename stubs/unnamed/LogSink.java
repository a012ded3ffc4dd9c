// Stand-in for a Firebase Realtime Database internal as the unused library files touch it (its logger); not the library, never run in this app.
package unnamed;

import android.util.Log;

public class LogSink {
    public boolean logsDebug() {
        return Log.isLoggable("RepoOperation", Log.DEBUG);
    }

    public void debug(Throwable error, String message) {
        Log.d("RepoOperation", message, error);
    }
}
