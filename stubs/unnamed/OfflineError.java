// Stand-in for datatransport's error of a fetch made with no network as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class OfflineError extends Exception {
}
