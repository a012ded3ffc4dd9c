// Stand-in for gRPC's CallCredentials as the R8-merged Firestore credentials code touches it; not the library.
package unnamed;

import java.util.concurrent.Executor;

public abstract class CompositeCredentialsBase {
    public abstract void applyRequestMetadata(CallContext callContext, Executor executor, MetadataListener listener);

    public abstract static class MetadataListener {
        public abstract void onSuccess(Metadata headers);

        public abstract void onFailure(Status2 status);
    }
}
