// Stand-in for datatransport's fetch's listener as the R8-merged Dispatcher casts it as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class FetchTask {
    public interface Listener {
    }
}
