// Stand-in for Glide's DataFetcher as the renamed AssetDataFetcher implements it (cleanup and getDataSource under their minified names b and e); not the library, never run in this app.
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface DataFetcher<T> {
    void loadData(Priority priority, DataCallback<? super T> callback);

    void b();

    void cancel();

    Class<T> getDataClass();

    DataSource e();

    interface DataCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
