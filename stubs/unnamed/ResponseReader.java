// Stand-in for a gRPC internal as the unused library files touch it (a response reader); not the library, never run in this app.
package unnamed;

public final class ResponseReader {
    private ResponseReader() {
    }

    public interface Listener {
    }
}
