// Stand-in for Glide's DecodeHelper (package-private in the library) as ResourceCacheFetcher reads it: the request's model, size, options, priority, keys, resource classes and the Glide context; not the library, never run in this app.
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;

import java.util.ArrayList;
import java.util.List;

public abstract class DecodeHelper<T> {
    public Object model;
    public Class<?> modelClass;
    public int width;
    public int height;
    public Options options;
    public Priority priority;
    public Object signature;
    public Object diskCacheProvider;
    public GlideContext glideContext;

    public abstract ArrayList<SourceKey> getSourceKeys();

    public abstract List<Class<?>> getRegisteredResourceClasses();

    public abstract Object getLoadPath(Class<?> dataClass);

    public abstract Object getOptionsForResourceClass(Class<?> resourceClass);

    /** The Glide context: its array pool and the served registry of model loaders. */
    public abstract static class GlideContext {
        public Object arrayPool;

        public abstract com.bumptech.glide.Registry getRegistry();
    }
}
