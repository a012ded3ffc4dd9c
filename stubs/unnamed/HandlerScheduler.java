// Stand-in for RxAndroid's HandlerScheduler (a scheduler on an Android Handler) as MainThreadScheduler makes it; not the library, never run in this app.
package unnamed;

import android.os.Handler;

public final class HandlerScheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }
}
