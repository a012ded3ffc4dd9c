// Stand-in for media3's Log (a warning without a tag) under the name Id3Reader uses; writes to the Android log.
package unnamed;

public final class Log {
    public static void w(String message) {
        android.util.Log.w("media3", message);
    }
}
