// Stand-in for the file-download library's shared settings (timeouts in ms, 0 until first set); not the library.
package unnamed;

public final class DownloadSettings {
    public static final DownloadSettings INSTANCE = new DownloadSettings();

    public int readTimeout;
    public int connectTimeout;
}
