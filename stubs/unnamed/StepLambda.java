// Stand-in for a firebase-inappmessaging lambda (logs a pipeline step) as R8 merged it; not the library, never run in this app.
package unnamed;

import android.util.Log;

public final class StepLambda implements Predicate {
    public final int code;

    public StepLambda(int code) {
        this.code = code;
    }

    @Override
    public void accept(Object value) {
        Log.d("FIAM.Headless", "step " + code + ": " + value);
    }
}
