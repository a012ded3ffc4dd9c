// Stand-in for androidx.core's HandlerCompat as the R8-merged TypedHolder calls it; not the library, never run in this app.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
