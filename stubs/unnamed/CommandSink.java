// Stand-in for a cloudmessaging / OkHttp HTTP/2 internal as the R8-merged TaskRunnable touches it (a channel that takes commands); not the library, never run in this app.
package unnamed;

public interface CommandSink {
    void send(StreamHandle handle);
}
