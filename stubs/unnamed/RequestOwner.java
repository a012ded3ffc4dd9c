// Stand-in for the library owner that ThrowingHandler is made for; not the library, never run in this app.
package unnamed;

public final class RequestOwner {
}
