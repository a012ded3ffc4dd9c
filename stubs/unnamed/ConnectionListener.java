// Stand-in for play-services-base's connection callbacks as the R8-merged TypedDelegate implements them; not the library, never run in this app.
package unnamed;

import android.os.Bundle;

public interface ConnectionListener {
    void onConnected(Bundle bundle);

    void onConnectionFailed(ConnectionStatus status);

    void onConnectionSuspended(int cause, boolean flag);
}
