// Stand-in for a play-services-base/basement internal as the unused library files touch it; not the library, never run in this app.
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class ManagedConnection implements ServiceConnection {
    public final Map<ServiceConnection, ServiceConnection> clients = new HashMap<>();
    public ServiceConnectionManager manager;
    public ConnectionKey key;
    public ComponentName componentName;
    public boolean bound;
    public int state;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
