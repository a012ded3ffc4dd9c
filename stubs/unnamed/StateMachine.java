// Stand-in for play-services-base's two-client connection state as the R8-merged TypedDelegate touches it; not the library, never run in this app.
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class StateMachine {
    public final Lock lock = new ReentrantLock();
    public ConnectionStatus lastStatus;
    public boolean suspendPending;
    public Listener listener;

    public static void evaluateConnection(StateMachine machine) {
    }

    public static void dispatchSuspension(StateMachine machine, int cause, boolean flag) {
    }

    public interface Listener {
        void onSuspended(int cause);
    }
}
