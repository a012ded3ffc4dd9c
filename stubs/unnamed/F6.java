// Stand-in for Firestore's assertions as R8-merged code (TaggedCallback, ActionSink) touches it; not the library. Never run here.
package unnamed;

public final class F6 {
    public static void l0(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(format, args));
        }
    }

    /** Closes the data source, ignoring a failure (media3's DataSourceUtil.closeQuietly). */
    public static void O(yh source) {
        try {
            if (source != null) {
                source.close();
            }
        } catch (java.io.IOException ignored) {
        }
    }
}
