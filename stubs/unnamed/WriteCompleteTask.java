// Stand-in for a Firebase Realtime Database internal as the unused library files touch it (finishes a write once the server answers); not the library, never run in this app.
package unnamed;

public class WriteCompleteTask implements DatabaseStore.LinkCallback {
    public final ChangeState state;
    public final PathKey path;
    public final SnapshotData value;
    public final DataRef.WriteCallback callback;

    public WriteCompleteTask(ChangeState state, PathKey path, SnapshotData value, DataRef.WriteCallback callback) {
        this.state = state;
        this.path = path;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onSuccess(String body) {
    }
}
