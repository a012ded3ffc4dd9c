// Stand-in for Firebase Auth's token refresher state (the retry delay and the next refresh time) as R8-merged code
// touches it; not the library.
package unnamed;

import android.util.Log;

public final class RefreshState {
    public static final LevelLogger tokenLogger = new LevelLogger("TokenRefresher", Log.INFO);

    public long delaySeconds = 30L;
    public long nextRefreshMillis;
    public android.os.Handler handler;
    public Runnable refreshTask;
}
