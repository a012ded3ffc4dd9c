package co.solridor.myfirstapp;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Test setup: the VPN probe FirebaseHelper.isVpnConnected answers what a test's setup gives (its interface names are
 * hidden, so the real probe finds a VPN on any networked machine); unset, the real probe answers.
 */
@Implements(className = "unnamed.FirebaseHelper", isInAndroidSdk = false)
public class ShadowFirebaseHelper {

    public static Boolean vpnConnected;

    @Implementation
    protected static boolean isVpnConnected() {
        return vpnConnected != null ? vpnConnected : reflector(Probe.class).isVpnConnected();
    }

    @Resetter
    public static void reset() {
        vpnConnected = null;
    }

    @ForType(className = "unnamed.FirebaseHelper")
    interface Probe {
        @Static
        @Direct
        boolean isVpnConnected();
    }
}
