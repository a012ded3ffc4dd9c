// Stand-in for Glide's DataFetcherGenerator (package-private in the library) as ResourceCacheFetcher implements it and reports to its callback; not the library, never run in this app.
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

public interface DataFetcherGenerator {
    boolean startNext();

    void cancel();

    interface FetcherCallback {
        void onDataFetcherReady(SourceKey sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, ResourceCacheKey attemptedKey);

        void onDataFetcherFailed(ResourceCacheKey attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
    }
}
