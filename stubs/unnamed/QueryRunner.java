// Stand-in for Firestore's QueryEngine type as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public interface QueryRunner {
}
