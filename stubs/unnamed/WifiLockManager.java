// Stand-in for media3's WifiLockManager (the Wi-Fi lock it holds) as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

import android.net.wifi.WifiManager;

public final class WifiLockManager {
    public static final class Holder {
        public WifiManager.WifiLock wifiLock;
    }
}
