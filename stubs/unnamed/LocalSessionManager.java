// Stand-in for media3's a DRM session manager that is kept and handed back as the R8-merged dispatchers name it; not the library, never run in this app.
package unnamed;

public final class LocalSessionManager extends SessionManager {
}
