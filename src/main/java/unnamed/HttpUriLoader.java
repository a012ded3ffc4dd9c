package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads {@link Uri}s with http or https schemes by delegating to an underlying
 * {@link GlideUrl} loader.
 *
 * @param <Data> The type of data the underlying {@link GlideUrl} loader will load.
 */
public final class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * Matched case-sensitively against Uri.getScheme(). A Uri with no scheme gives null, which is
     * never in the set, so this loader does not handle it.
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(
        Arrays.asList("http", "https")));

    public final ModelLoader<GlideUrl, Data> urlLoader;

    public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final boolean handles(final Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public final LoadData<Data> buildLoadData(final Uri uri,
        final int width, final int height, final Options options) {
        // The whole Uri string becomes the GlideUrl, with default headers. Width, height and
        // options pass through unchanged.
        final GlideUrl url = new GlideUrl(uri.toString(), RequestHeaders.DEFAULT_HEADERS);
        return urlLoader.buildLoadData(url, width, height, options);
    }

    /**
     * Creates {@link HttpUriLoader}s that load {@link InputStream}s.
     */
    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderRegistry registry) {
            // Uses whichever GlideUrl-to-InputStream loader the registry builds, so http and https
            // Uris follow the same path as GlideUrl models.
            return new HttpUriLoader<>(registry.build(GlideUrl.class, InputStream.class));
        }
    }

}
