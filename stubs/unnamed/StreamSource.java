// Stand-in for media3's DataSource, and the provider media sources are handed under the minified name R8-merged code uses; not the library, never run in this app.
package unnamed;

public interface StreamSource {
    interface Provider {
        StreamSource createSource();

        SessionManager getSessionManager(MediaEntry item);
    }
}
