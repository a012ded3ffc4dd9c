// Stand-in for play-services-basement's service connection manager as the unused ServiceBindingCallback touches it; not the library, never run in this app.
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;

import java.util.HashMap;

public class ServiceConnectionManager {
    public final HashMap<ConnectionKey, ManagedConnection> connections = new HashMap<>();
    public Context context;
    public Handler handler;
    public final Tracker tracker = new Tracker();

    public static class Tracker {
        public void unbind(Context context, ServiceConnection connection) {
            context.unbindService(connection);
        }
    }
}
