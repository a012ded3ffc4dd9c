/*
 * Enables or disables the app component named by a class through the PackageManager without
 * killing the app, and logs a debug entry on success or the exception on failure.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageManagerHelper {

    static {
        Logger2.createTag("PackageManagerHelper");
    }

    public static void setComponentEnabled(Context context, Class<?> receiverClass, boolean isEnabled) {
        try {
            ComponentName receiver = new ComponentName(context, receiverClass.getName());
            PackageManager pm = context.getPackageManager();

            // The explicit enabled or disabled state is used, never the manifest default.
            int isEnabledInt = isEnabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            pm.setComponentEnabledSetting(receiver, isEnabledInt, PackageManager.DONT_KILL_APP);
            Logger2.get().debug();
        } catch (Exception e) {
            Logger2.get().error(e);
        }
    }
}
