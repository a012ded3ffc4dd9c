package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Looks for the usual signs of a rooted device: a build signed with test keys, an su binary in one
 * of the places root tools install it, or the Superuser app.
 */
public final class RootDetector {

    private static final String[] ROOT_FILES = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/system/su", "/system/bin/failsafe/su", "/system/sd/xbin/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/cache/su", "/data/su", "/dev/su", "/system/app/Superuser.apk"};

    public final Context context;

    public RootDetector(Context context) {
        this.context = context;
    }

    public boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : ROOT_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
