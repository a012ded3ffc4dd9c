// Stand-in for media3's DataSource, and the provider media sources are handed as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

public interface StreamSource {
    interface Provider {
        StreamSource createSource();

        SessionManager getSessionManager(MediaEntry item);
    }
}
