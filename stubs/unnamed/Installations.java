// Stand-in for firebase-installations as the R8-merged Dispatcher uses it: the installation id and auth token as tasks; no server is reached, so they are set by whoever has them.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class Installations {
    public final TaskCompletionSource<String> id = new TaskCompletionSource<>();
    public final TaskCompletionSource<String> token = new TaskCompletionSource<>();

    public TaskCompletionSource<String> getId() {
        return id;
    }

    public TaskCompletionSource<String> fetchToken() {
        return token;
    }
}
