// Stand-in for the file-download library's request as the R8-inlined update download fills it; not the library.
package unnamed;

public final class DownloadTask {
    /** Told the bytes written so far and the whole length (-1 when the server gives none). */
    public interface ProgressListener {
        void onProgress(long downloaded, long total);
    }

    /** Told once the file is complete, or why it is not. */
    public interface DownloadListener {
        void onDownloadComplete();

        void onError(String message);
    }

    public String url;
    public String dirPath;
    public String fileName;
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public ProgressListener progressListener;
    public DownloadListener downloadListener;
    public int downloadId;
    public DownloadState state;
    public int sequenceNumber;
}
