/*
 * Handles two Handler message codes for a ServiceConnectionManager; each carries a ConnectionKey
 * in obj and is processed while holding the lock on the manager's connections map. Code 0 removes
 * a connection that has no clients left, unbinding it first if it is still bound. Code 1 reports a
 * connection in state 3 as disconnected, making up a component name from the key's package when
 * none was recorded. Any other code returns false, leaving the message to the Handler's own
 * handling.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;

public final class ServiceBindingCallback implements Handler.Callback {
    public final ServiceConnectionManager manager;

    public ServiceBindingCallback(ServiceConnectionManager manager) {
        this.manager = manager;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int what = message.what;
        // Code 0: the delayed release of a connection.
        if (what == 0) {
            synchronized (this.manager.connections) {
                ConnectionKey key = (ConnectionKey) message.obj;
                ManagedConnection connection = (ManagedConnection) this.manager.connections.get(key);
                // A connection that has gained a client since the message was posted is kept.
                if (connection != null && connection.clients.isEmpty()) {
                    if (connection.bound) {
                        // Drops any pending code-1 message for this key, so no disconnect report
                        // fires after the unbind.
                        connection.manager.handler.removeMessages(1, connection.key);
                        ServiceConnectionManager owner = connection.manager;
                        owner.tracker.unbind(owner.context, connection);
                        connection.bound = false;
                        // State 2 marks the connection as unbound before it leaves the map.
                        connection.state = 2;
                    }
                    this.manager.connections.remove(key);
                }
            }
            return true;
        }
        // Codes other than 0 and 1 are not handled here.
        if (what != 1) {
            return false;
        }
        synchronized (this.manager.connections) {
            ConnectionKey key = (ConnectionKey) message.obj;
            ManagedConnection connection = (ManagedConnection) this.manager.connections.get(key);
            // Code 1 acts only on a connection still in state 3; a connection already removed or
            // in any other state is left alone.
            if (connection != null && connection.state == 3) {
                int capacity = String.valueOf(key).length() + 47;
                new StringBuilder(capacity);
                new Exception();
                ComponentName name = connection.componentName;
                if (name == null) {
                    // getClass() throws NullPointerException when the message carried no key.
                    key.getClass();
                    name = null;
                }
                if (name == null) {
                    // Without a recorded component, the name is built from the key's package with
                    // "unknown" as the class name, and a null package fails the precondition
                    // check.
                    String packageName = key.packageName;
                    Preconditions2.checkNotNull(packageName);
                    name = new ComponentName(packageName, "unknown");
                }
                connection.onServiceDisconnected(name);
            }
        }
        return true;
    }
}
