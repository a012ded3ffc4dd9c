// Stand-in for media3's a DRM session manager that is kept and handed back under the minified name R8-merged code uses; not the library, never run in this app.
package unnamed;

public final class LocalSessionManager extends SessionManager {
}
