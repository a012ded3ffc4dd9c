/*
 * Chains two credential sources for one call. The primary adds its request metadata first, and the
 * secondary is asked only when the primary succeeds; both sets are then merged into a fresh
 * Metadata handed to the caller's listener. A failure at either stage goes straight to that
 * listener, so the secondary never runs when the primary fails. The context current when the
 * request starts is carried along and reattached for the secondary step.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CompositeCredentials extends CompositeCredentialsBase {
   public final CompositeCredentialsBase primaryCredentials;
   public final CompositeCredentialsBase secondaryCredentials;

   public CompositeCredentials(CompositeCredentialsBase primary, CompositeCredentialsBase secondary) {
      Preconditions2.checkNotNull(primary, "creds1");
      this.primaryCredentials = primary;
      this.secondaryCredentials = secondary;
   }

   @Override
   public final void applyRequestMetadata(CallContext callContext, Executor executor, MetadataListener listener) {
      // Captures the caller's current context now, since the primary may report back later on
      // another thread.
      CompositeCredentials.ContextAwareListener contextAwareListener =
            new CompositeCredentials.ContextAwareListener(callContext, executor, listener, Context2.current());
      this.primaryCredentials.applyRequestMetadata(callContext, executor, contextAwareListener);
   }

   public static final class MetadataMergingListener extends MetadataListener {
      public final MetadataListener delegate;
      public final Metadata metadata;

      public MetadataMergingListener(MetadataListener delegate, Metadata metadata) {
         this.delegate = delegate;
         this.metadata = metadata;
      }

      @Override
      public final void onSuccess(Metadata headers) {
         // Builds a new Metadata rather than changing either input, merging the primary's headers
         // before the secondary's.
         Metadata merged = new Metadata();
         merged.merge(this.metadata);
         merged.merge(headers);
         this.delegate.onSuccess(merged);
      }

      @Override
      public final void onFailure(Status2 status) {
         this.delegate.onFailure(status);
      }
   }

   public final class ContextAwareListener extends MetadataListener {
      public final CallContext methodDescriptor;
      public final Executor executor;
      public final MetadataListener delegate;
      public final Context2 context;

      public ContextAwareListener(CallContext methodDescriptor, Executor executor, MetadataListener delegate, Context2 context) {
         this.methodDescriptor = methodDescriptor;
         this.executor = executor;
         this.delegate = delegate;
         Preconditions2.checkNotNull(context, "context");
         this.context = context;
      }

      @Override
      public final void onSuccess(Metadata headers) {
         Context2 context = this.context;
         // attach returns the context it replaced, and the finally block restores that context
         // even if the secondary throws.
         Context2 previous = context.attach();

         try {
            CompositeCredentials.this.secondaryCredentials
                  .applyRequestMetadata(
                     this.methodDescriptor,
                     this.executor,
                     new CompositeCredentials.MetadataMergingListener(this.delegate, headers)
                  );
         } finally {
            context.detach(previous);
         }
      }

      @Override
      public final void onFailure(Status2 status) {
         this.delegate.onFailure(status);
      }
   }
}
