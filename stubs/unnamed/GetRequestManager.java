// Stand-in for a Firebase Realtime Database internal as the unused library files touch it (the persistent connection's request queue); not the library, never run in this app.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetRequestManager {
    public final Map<Long, PendingGet> pendingGets = new HashMap<>();
    public final List<PendingOperation> pendingQueue = new ArrayList<>();
    public final LogSink logger = new LogSink();
    public ConnectionState state = ConnectionState.Disconnected;
    public boolean hasPendingOps;

    public void sendRequest(String action, boolean sensitive, Map<String, Object> data, unnamed.ResponseListener listener) {
    }

    public void refresh() {
    }

    public enum ConnectionState {
        Disconnected,
        GettingToken,
        Connecting,
        Authenticating,
        Connected
    }

    public interface ResponseListener {
        void onComplete(Map<String, Object> response);
    }

    public static class PendingGet {
        /** Takes the get's result. */
        public ResponseListener listener;
    }

    public static class PendingOperation {
        public final List<String> path;
        public final Object data;
        public final WriteCompleteTask onComplete;

        public PendingOperation(List<String> path, Object data, WriteCompleteTask onComplete) {
            this.path = path;
            this.data = data;
            this.onComplete = onComplete;
        }
    }
}
