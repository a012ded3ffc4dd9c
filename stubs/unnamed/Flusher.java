// Stand-in for a cloudmessaging / OkHttp HTTP/2 internal as the R8-merged TaskRunnable touches it (something to flush); not the library, never run in this app.
package unnamed;

public interface Flusher {
    void flush();
}
