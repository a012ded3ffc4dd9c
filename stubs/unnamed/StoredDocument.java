// Stand-in for Firestore's MutableDocument (key, version, local changes) as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public final class StoredDocument {
    public final DocumentId key;
    public final VersionStamp version;
    public final boolean localChanges;

    public StoredDocument(DocumentId key, VersionStamp version, boolean localChanges) {
        this.key = key;
        this.version = version;
        this.localChanges = localChanges;
    }

    public DocumentId getKey() {
        return key;
    }

    public VersionStamp getVersion() {
        return version;
    }

    public boolean hasLocalChanges() {
        return localChanges;
    }

    /** The document's fields. */
    public final java.util.Map<String, Object> fields = new java.util.HashMap<>();
}
