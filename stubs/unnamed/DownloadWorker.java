// Stand-in for the file-download library's download runnable: fetches the task's URL into dirPath/fileName,
// reporting progress and the end on the main thread; not the library.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadWorker implements Runnable {
    private final DownloadTask task;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public DownloadWorker(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.state = DownloadState.RUNNING;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(task.url).openConnection();
            connection.setReadTimeout(task.readTimeout);
            connection.setConnectTimeout(task.connectTimeout);
            if (task.userAgent != null) {
                connection.setRequestProperty("User-Agent", task.userAgent);
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                fail("HTTP " + code);
                return;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(task.dirPath, task.fileName))) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long downloaded = done;
                    if (task.progressListener != null) {
                        mainThread.post(() -> task.progressListener.onProgress(downloaded, total));
                    }
                }
            }
            task.state = DownloadState.COMPLETED;
            DownloadRegistry.getInstance().requests.remove(task.downloadId);
            if (task.downloadListener != null) {
                mainThread.post(task.downloadListener::onDownloadComplete);
            }
        } catch (Exception e) {
            fail(String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(String message) {
        task.state = DownloadState.FAILED;
        DownloadRegistry.getInstance().requests.remove(task.downloadId);
        if (task.downloadListener != null) {
            mainThread.post(() -> task.downloadListener.onError(message));
        }
    }
}
