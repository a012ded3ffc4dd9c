// Stand-in for a firebase-inappmessaging lambda (logs a fetched value) as R8 merged it; not the library, never run in this app.
package unnamed;

import android.util.Log;

public final class IndexedCallback implements Predicate {
    public final int code;

    public IndexedCallback(int code) {
        this.code = code;
    }

    @Override
    public void accept(Object value) {
        Log.d("FIAM.Headless", "step " + code + ": " + value);
    }
}
