// Stand-in for a firebase-inappmessaging lambda (keeps a present value, logs an error) as R8 merged it; not the library, never run in this app.
package unnamed;

import android.util.Log;

public final class InlineCallback implements Transformer, Predicate {
    public final int code;

    public InlineCallback(int code) {
        this.code = code;
    }

    @Override
    public boolean test(Object value) {
        return value != null;
    }

    @Override
    public void accept(Object value) {
        Log.d("FIAM.Headless", "step " + code + ": " + value);
    }
}
