/*
 * Disk-cache lookup for transformed resources. startNext walks every pairing of source key and
 * registered resource class, builds a ResourceCacheKey, and on a cache hit tries that file's model
 * loaders until one yields LoadData with a load path, then starts its fetcher. The indices are
 * fields, so a later call resumes where the last one stopped. The fetcher reports back through
 * onDataReady or onLoadFailed, which forward to the callback tagged RESOURCE_DISK_CACHE with the
 * current cache key.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ResourceCacheFetcher implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {
    public final DataFetcherGenerator.FetcherCallback callback;
    public File cacheFile;
    public ResourceCacheKey cacheKey;
    public final DecodeHelper<?> helper;
    /**
     * Volatile, so cancel() on another thread sees the most recently assigned fetcher.
     */
    public volatile ModelLoader.LoadData<?> loadData;
    public int loaderIndex;
    public List<ModelLoader<File, ?>> modelLoaders;
    /**
     * Starts at -1 so the first increment selects class 0.
     */
    public int resourceIndex = -1;
    public int sourceIndex;
    public SourceKey sourceKey;

    public ResourceCacheFetcher(DecodeHelper<?> decodeHelper, DataFetcherGenerator.FetcherCallback fetcherCallback) {
        this.helper = decodeHelper;
        this.callback = fetcherCallback;
    }

    @Override
    public final boolean startNext() {
        ArrayList sourceKeys = this.helper.getSourceKeys();
        boolean started = false;
        if (sourceKeys.isEmpty()) {
            return false;
        }
        List registeredResourceClasses = this.helper.getRegisteredResourceClasses();
        if (registeredResourceClasses.isEmpty()) {
            // Having no resource classes is an error unless the model class is File, in which case
            // the call just returns false.
            if (File.class.equals(this.helper.modelClass)) {
                return false;
            }
            throw new IllegalStateException("Failed to find any load path from " + this.helper.model.getClass() + " to " + this.helper.modelClass);
        }
        // Pairs advance resource class first: with 2 source keys and 3 classes, the lookups go
        // (0,0), (0,1), (0,2), (1,0) and so on, six in all before returning false.
        while (true) {
            List loaders = this.modelLoaders;
            if (loaders != null && loaderIndex < loaders.size()) {
                this.loadData = null;
                // Once a hit's loaders are being tried, this call returns after them, true only if
                // a fetcher was started.
                while (!started && this.loaderIndex < this.modelLoaders.size()) {
                    List currentLoaders = this.modelLoaders;
                    int i = this.loaderIndex;
                    this.loaderIndex = i + 1;
                    this.loadData = ((ModelLoader) currentLoaders.get(i)).buildLoadData(this.cacheFile, this.helper.width, this.helper.height, this.helper.options);
                    if (this.loadData != null && this.helper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                        started = true;
                        this.loadData.fetcher.loadData(this.helper.priority, this);
                    }
                }
                return started;
            }
            this.resourceIndex++;
            if (this.resourceIndex >= registeredResourceClasses.size()) {
                this.sourceIndex++;
                if (this.sourceIndex >= sourceKeys.size()) {
                    return false;
                }
                this.resourceIndex = 0;
            }
            SourceKey currentSourceKey = (SourceKey) sourceKeys.get(this.sourceIndex);
            Class cls = (Class) registeredResourceClasses.get(this.resourceIndex);
            this.cacheKey = new ResourceCacheKey(this.helper.glideContext.arrayPool, currentSourceKey, this.helper.signature, this.helper.width, this.helper.height, this.helper.getOptionsForResourceClass(cls), cls, this.helper.options);
            this.cacheFile = ((Engine.LazyDiskCacheProvider) this.helper.diskCacheProvider).getDiskCache().get(this.cacheKey);
            if (this.cacheFile != null) {
                this.sourceKey = currentSourceKey;
                this.modelLoaders = this.helper.glideContext.getRegistry().getModelLoaders(this.cacheFile);
                this.loaderIndex = 0;
            }
        }
    }

    @Override
    public final void cancel() {
        ModelLoader.LoadData<?> current = this.loadData;
        if (current != null) {
            current.fetcher.cancel();
        }
    }

    @Override
    public final void onDataReady(Object obj) {
        this.callback.onDataFetcherReady(this.sourceKey, obj, this.loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, this.cacheKey);
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        this.callback.onDataFetcherFailed(this.cacheKey, exc, this.loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }
}
