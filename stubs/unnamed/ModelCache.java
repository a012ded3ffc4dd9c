// Stand-in for Glide's ModelCache as CachedStreamLoader reaches into it (the LRU cache and the pooled model keys under minified names); never run in this app.
package unnamed;

import com.bumptech.glide.util.LruCache;

import java.util.ArrayDeque;

public class ModelCache<A, B> {
    public final LruCache<ModelKey<A>, B> a = new LruCache<>(250);

    public static final class ModelKey<A> {
        public static final ArrayDeque<ModelKey<?>> d = new ArrayDeque<>(0);
        public A model;

        public static <A> ModelKey<A> a(A model) {
            ModelKey<A> key = new ModelKey<>();
            key.model = model;
            return key;
        }
    }
}
