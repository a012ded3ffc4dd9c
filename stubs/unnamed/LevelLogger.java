// Stand-in for Firebase's internal logger (a tag, a level, formatted messages to the Android log) as R8-merged code
// touches it; not the library.
package unnamed;

import android.util.Log;

public final class LevelLogger {
    public final String tag;
    public final int level;

    public LevelLogger(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }

    public void log(String message, Object... args) {
        Log.v(tag, args.length == 0 ? message : String.format(message, args));
    }
}
