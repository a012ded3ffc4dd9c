// Stand-in for Firestore's User (the signed-in user's id) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public final class Account {
    public final String uid;

    public Account(String uid) {
        this.uid = uid;
    }
}
