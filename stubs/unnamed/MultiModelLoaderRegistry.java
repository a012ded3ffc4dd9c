// Stand-in for Glide's MultiModelLoaderFactory under the name HttpUriLoader's factory takes: builds the loader of a model and data class; not the library, never run in this app.
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;

public abstract class MultiModelLoaderRegistry {
    public abstract <M, D> ModelLoader<M, D> build(Class<M> modelClass, Class<D> dataClass);
}
