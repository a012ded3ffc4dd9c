// Stand-in for play-services-basement's ConnectionResult as the R8-merged TypedDelegate touches it; not the library, never run in this app.
package unnamed;

public class ConnectionStatus {
    public static final ConnectionStatus SUCCESS = new ConnectionStatus();
}
