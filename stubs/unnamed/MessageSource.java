// Stand-in for datatransport's the source whose listener takes reported messages as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class MessageSource {
    public interface Listener {
        void onMessage(String message);
    }
}
