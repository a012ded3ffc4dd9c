// Stand-in for a Cloud Firestore internal as the unused library files touch it (a document); not the library, never run in this app.
package unnamed;

public class ContentFields {
    public DocumentKey getKey() {
        return null;
    }
}
