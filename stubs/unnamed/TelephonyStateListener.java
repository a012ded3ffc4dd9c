// Stand-in for media3's NetworkTypeObserver display-info callback (5G told apart from 4G) as the R8-merged TaskDispatcher touches it; not the library, never run in this app.
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class TelephonyStateListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkMonitor monitor;

    public TelephonyStateListener(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int override = info.getOverrideNetworkType();
        // NR non-standalone and NR advanced count as 5G (10), anything else stays 4G (5).
        monitor.report(override == 3 || override == 4 || override == 5 ? 10 : 5);
    }
}
