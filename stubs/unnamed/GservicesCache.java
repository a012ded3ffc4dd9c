// Stand-in for the process-wide cache of Google services settings (read from their content provider) as R8-merged
// code touches it; not the library. GservicesObserver marks it invalid when the provider changes.
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GservicesCache {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    public static final AtomicBoolean invalidated = new AtomicBoolean();
    public static final HashMap<String, Boolean> booleanCache = new HashMap<>();
    public static final HashMap<String, Integer> intCache = new HashMap<>();
    public static final HashMap<String, Long> longCache = new HashMap<>();
    public static final HashMap<String, Float> floatCache = new HashMap<>();
    /** Key prefixes read ahead in one query; none here. */
    public static final String[] prefixes = new String[0];
    public static HashMap<String, String> stringCache;
    public static Object version;

    private GservicesCache() {
    }
}
