/*
 * Turns a GlideUrl model into Glide load data backed by an HttpUrlFetcher. When the loader has a
 * model cache, a URL equal to one seen before is swapped for the instance stored first, so
 * repeated loads share one GlideUrl. The Factory gives every loader it builds the same cache, and
 * the fetch timeout comes from the request options.
 */
package unnamed;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.LruCache;

import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Loads GlideUrl models as streams, reusing cached URL instances.
 */
public final class CachedStreamLoader implements ModelLoader {
    public static final Option<Integer> TIMEOUT = Option.a(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public CachedStreamLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object model) {
        // Every model is accepted, and buildLoadData casts it to GlideUrl.
        return true;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) model;
        ModelCache<GlideUrl, GlideUrl> modelCache = this.modelCache;
        if (modelCache != null) {
            ModelCache.ModelKey<GlideUrl> key = ModelCache.ModelKey.a(url);
            LruCache<ModelCache.ModelKey<GlideUrl>, GlideUrl> cache = modelCache.a;
            Object result = cache.get(key);
            // The lookup key goes back to the shared key queue right after the get. The put below
            // therefore obtains a fresh key instead of storing the one just released.
            ArrayDeque<ModelCache.ModelKey<?>> queue = ModelCache.ModelKey.d;
            synchronized (queue) {
                queue.offer(key);
            }
            GlideUrl cached = (GlideUrl) result;
            if (cached == null) {
                cache.put(ModelCache.ModelKey.a(url), url);
            } else {
                url = cached;
            }
        }
        // Defaults to 2500 when the options don't set TIMEOUT.
        int timeout = options.get(TIMEOUT);
        return new ModelLoader.LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<GlideUrl, GlideUrl>();

        @Override
        public final ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factories) {
            return new CachedStreamLoader(cache);
        }
    }
}
