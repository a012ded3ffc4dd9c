// Stand-in for a Cloud Firestore internal as the unused library files touch it (a document key); not the library, never run in this app.
package unnamed;

public class DocumentKey implements Comparable<DocumentKey> {
    public final String name;

    public DocumentKey(String name) {
        this.name = name;
    }

    public static DocumentKey fromName(String name) {
        return new DocumentKey(name);
    }

    @Override
    public int compareTo(DocumentKey other) {
        return name.compareTo(other.name);
    }
}
