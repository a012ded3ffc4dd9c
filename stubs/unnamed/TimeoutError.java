// Stand-in for datatransport's error of a fetch that timed out as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public final class TimeoutError extends Exception {
}
