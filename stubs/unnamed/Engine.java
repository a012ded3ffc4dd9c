// Stand-in for Glide's Engine as ResourceCacheFetcher reaches its disk cache provider (private in the library): hands out the served DiskCache; not the library, never run in this app.
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;

public final class Engine {
    public abstract static class LazyDiskCacheProvider {
        public abstract DiskCache getDiskCache();
    }
}
