// Stand-in for Firestore's OnlineState as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public enum OnlineState {
    UNKNOWN, ONLINE, OFFLINE
}
