// Stand-in for a cloudmessaging / OkHttp HTTP/2 internal as the R8-merged TaskRunnable touches it (a connection and its channel); not the library, never run in this app.
package unnamed;

public class ConnectionOwner {
    public ChannelHolder channel;
}
