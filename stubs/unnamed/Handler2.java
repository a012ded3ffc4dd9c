// Stand-in for play-services-base's looper handler base as the unused ApiErrorHandler extends it; not the library, never run in this app.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class Handler2 extends Handler {
    public Handler2(Looper looper) {
        super(looper);
    }
}
