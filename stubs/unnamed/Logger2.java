// Stand-in for a Google Analytics for Firebase (measurement) service internal as R8-merged ServiceTask touches it; not the library, never run in this app.
package unnamed;

import android.util.Log;

public class Logger2 {
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel G = new LogChannel(Log.VERBOSE);
    public final LogChannel z = new LogChannel(Log.ERROR);
    /** The error channel under the name the R8-merged EventDispatchTask reads. */
    public final LogChannel errorLog = z;
}
