/*
 * Loads a value from one named asset through the subclass's readAsset, stores it in value, then
 * passes it to the callback. An IOException from reading goes to onLoadFailed instead. b() hands
 * the stored value to release, so it has something to release only after a successful loadData.
 */
package unnamed;

import android.content.res.AssetManager;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;

public abstract class AssetDataFetcher<T> implements DataFetcher<T> {
    public final AssetManager assets;
    public final String fileName;
    public T value;

    public AssetDataFetcher(AssetManager assets, String fileName) {
        this.assets = assets;
        this.fileName = fileName;
    }

    public abstract T readAsset(AssetManager assetManager, String str) throws IOException;

    public abstract void release(T t) throws IOException;

    @Override
    public final void b() {
        // This is still null before any successful load, so the release step is skipped; an
        // IOException from release is swallowed.
        T t = this.value;
        if (t == null) {
            return;
        }
        try {
            release(t);
        } catch (IOException unused) {
        }
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super T> callback) {
        try {
            T readAsset = readAsset(this.assets, this.fileName);
            // The value is stored before the callback fires, so b() can release it even if the
            // callback keeps no reference.
            this.value = readAsset;
            callback.onDataReady(readAsset);
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final DataSource e() {
        return DataSource.LOCAL;
    }
}
