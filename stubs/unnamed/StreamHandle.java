// Stand-in for a cloudmessaging / OkHttp HTTP/2 internal as the R8-merged TaskRunnable touches it (a command with its code); not the library, never run in this app.
package unnamed;

public class StreamHandle {
    public final int code;

    public StreamHandle(int code) {
        this.code = code;
    }
}
