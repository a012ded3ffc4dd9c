// Stand-in for play-services-cloudmessaging's messenger wrapper (a Messenger on the service's binder) as R8-merged code builds it; not the library.
package unnamed;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class fG {
    private final Messenger messenger;

    public fG(IBinder binder) throws RemoteException {
        messenger = new Messenger(binder);
    }

    public void send(Message message) throws RemoteException {
        messenger.send(message);
    }
}
