// Stand-in for a Firebase Authentication internal as the R8-merged TypedDelegate and TypedHolder touch it; not the library, never run in this app.
package unnamed;

import android.util.Log;

public class CallbackLogger {
    public void log(String message) {
        Log.e("FirebaseAuth", message);
    }
}
