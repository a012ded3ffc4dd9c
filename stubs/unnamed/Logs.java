// Stand-in for the log tag that the renamed media3 pieces (ExtractorWrapper, ListenerSource) read; not the library.
package unnamed;

public final class Logs {
    public static final String TAG = "media3";
}
