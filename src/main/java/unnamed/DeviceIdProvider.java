package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * The id that the device checks compare: the device's ANDROID_ID.
 */
public final class DeviceIdProvider {

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
