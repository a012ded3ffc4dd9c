// Stand-in for datatransport's channel whose handler reports messages as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class MessageChannel {
    public interface Handler extends FetchTask.Listener {
    }
}
