// Stand-in for gRPC's CallCredentials as the R8-merged Firestore credentials code touches it; not the library.
package unnamed;

public abstract class CompositeCredentialsBase {
    public abstract static class MetadataListener {
        public abstract void onSuccess(Metadata headers);

        public abstract void onFailure(Status2 status);
    }
}
