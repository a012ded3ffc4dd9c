// Stand-in for Firestore's call credentials (hands the metadata of a call to a listener) as the R8-merged dispatchers touch it; not the library, never run in this app.
package unnamed;

public abstract class CompositeCredentialsBase {
    public interface MetadataListener {
        void applyMetadata(Metadata metadata);
    }
}
