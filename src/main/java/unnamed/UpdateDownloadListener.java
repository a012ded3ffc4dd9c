package unnamed;

import co.solridor.myfirstapp.UpdateActivity;

/** End of the update download: installs the APK, or reports the failure and lets the user try again. */
public final class UpdateDownloadListener implements DownloadTask.DownloadListener {
    public final UpdateActivity activity;

    public UpdateDownloadListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete() {
        activity.statusText.setText("Download complete");
        activity.installApk();
    }

    @Override
    public void onError(String message) {
        activity.statusText.setText("Download failed: " + message);
        activity.downloadButton.setEnabled(true);
    }
}
