// Stand-in for the library factory that MtHandle holds (a media3 DRM handle factory, by the player code that names it); not the library, never run in this app.
package unnamed;

public final class HandleFactory {
}
