// Stand-in for the file-download library's request states; not the library.
package unnamed;

public enum DownloadState {
    QUEUED, RUNNING, COMPLETED, FAILED
}
