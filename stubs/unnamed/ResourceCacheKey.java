// Stand-in for Glide's ResourceCacheKey (package-private in the library) as ResourceCacheFetcher builds it: the served disk cache's Key of a transformed resource; not the library, never run in this app.
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class ResourceCacheKey implements Key {
    public ResourceCacheKey(Object arrayPool, SourceKey sourceKey, Object signature, int width, int height,
                            Object transformation, Class<?> decodedResourceClass, Object options) {
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
