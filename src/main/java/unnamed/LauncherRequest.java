/*
 * Request that, when launchRequest is called, starts the given ActivityResultLauncher with
 * requestKey as its input; the base is constructed with 0.
 */
package unnamed;

public final class LauncherRequest extends BaseRequest {
    public final androidx.activity.result.ActivityResultLauncher launcher;
    public final String requestKey;

    public LauncherRequest(androidx.activity.result.ActivityResultLauncher launcher, String requestKey, LaunchOptions launchOptions) {
        super(0);
        this.launcher = launcher;
        this.requestKey = requestKey;
    }

    public final void launchRequest() {
        this.launcher.launch(this.requestKey);
    }
}
