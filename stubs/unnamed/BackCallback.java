// Stand-in for androidx.activity's back-invoked callback (the Api33 path of OnBackPressedDispatcher) as BackCallbackHelper registers it: a platform OnBackInvokedCallback; not the library, never run in this app.
package unnamed;

import android.window.OnBackInvokedCallback;

public interface BackCallback extends OnBackInvokedCallback {
}
