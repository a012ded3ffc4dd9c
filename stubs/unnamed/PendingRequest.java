// Stand-in for the library request that a RequestHandler rejects; not the library, never run in this app.
package unnamed;

public final class PendingRequest {
}
