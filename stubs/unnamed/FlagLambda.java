// Stand-in for a firebase-inappmessaging lambda (logs that a value came from the cache) as R8 merged it; not the library, never run in this app.
package unnamed;

import android.util.Log;

public final class FlagLambda implements Predicate {
    public final int code;

    public FlagLambda(int code) {
        this.code = code;
    }

    @Override
    public void accept(Object value) {
        Log.d("FIAM.Headless", "step " + code + ": " + value);
    }
}
