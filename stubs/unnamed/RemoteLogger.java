// Stand-in for a Google Analytics for Firebase (measurement) service internal as R8-merged ServiceTask touches it; not the library, never run in this app.
package unnamed;

public class RemoteLogger {
    public final GB0 u = new GB0();
    public Hu0 w;
    public RA0 x;
    public EG0 y;
    public Js0 z;
    public yE0 B;
    public XF0 C;
    public mB0 E;
    public boolean G;
    /** Upload components expected and initialized. */
    public int K = 5;
    public int L;
    public boolean started;
    /** Components created and initialized. */
    public int createdCount;
    public int initializedCount;
    private final qu0 config = new qu0();
    private final Logger2 logger = new Logger2();

    public static void checkInitialized(Object component) {
        AnalyticsCore.checkInitialized(component);
    }

    /** The thread checker: g() would assert the worker thread. */
    public RemoteLogger a() {
        return this;
    }

    public void g() {
    }

    public Logger2 b() {
        return logger;
    }

    /** The clock. */
    public RemoteLogger c() {
        return this;
    }

    public qu0 J() {
        return config;
    }

    public void C() {
        started = true;
    }

    /** The measurement upload's network result. */
    public void handleResponse(String url, int status, Throwable error, byte[] body, java.util.Map headers) {
    }
}
