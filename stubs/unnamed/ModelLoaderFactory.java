// Stand-in for Glide's ModelLoaderFactory in the two forms the renamed loaders' factories implement (CachedStreamLoader's over this
// build's ModelLoader, HttpUriLoader's over the served one); the served interface also asks for teardown, which neither declares. Never run in this app.
package unnamed;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface ModelLoaderFactory<T, Y> {
    default ModelLoader<T, Y> build(MultiModelLoaderFactory factories) {
        throw new UnsupportedOperationException();
    }

    default com.bumptech.glide.load.model.ModelLoader<T, Y> build(MultiModelLoaderRegistry registry) {
        throw new UnsupportedOperationException();
    }
}
