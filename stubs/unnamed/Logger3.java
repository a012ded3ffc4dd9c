// Stand-in for a Firebase Authentication internal as the unused library files touch it (its tagged logger); not the library, never run in this app.
package unnamed;

import android.util.Log;

public class Logger3 {
    public final String tag;

    public Logger3(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.w(tag, message);
    }
}
