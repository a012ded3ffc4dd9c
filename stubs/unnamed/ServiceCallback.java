// Stand-in for a firebase-inappmessaging lambda (logs the fetched value) as R8 merged it; not the library, never run in this app.
package unnamed;

import android.util.Log;

public final class ServiceCallback implements Predicate {
    public final ServiceBundle bundle;
    public final int code;

    public ServiceCallback(ServiceBundle bundle, int code) {
        this.bundle = bundle;
        this.code = code;
    }

    @Override
    public void accept(Object value) {
        Log.d("FIAM.Headless", "fetched: " + value);
    }
}
