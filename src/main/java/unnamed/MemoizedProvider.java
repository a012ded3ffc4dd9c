/*
 * Wraps a ValueProvider so its value is computed at most once and then served from a cache, using
 * double-checked locking on volatile fields.
 */
package unnamed;

public final class MemoizedProvider<T> implements ValueProvider<T> {

    /**
     * A private sentinel is used instead of null, so a provider that returns null is still cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object value;
    public volatile ValueProvider<T> provider;

    public MemoizedProvider(ValueProvider<T> provider) {
        value = UNINITIALIZED;
        this.provider = provider;
    }

    @Override
    public final T get() {
        Object obj = value;
        Object localUninitialized = UNINITIALIZED;
        if (obj == localUninitialized) {
            synchronized (this) {
                // Re-read under the lock, since another thread may have stored the value after the
                // first check.
                obj = value;
                if (obj == localUninitialized) {
                    T result = provider.get();
                    value = obj = result;
                    // Dropping the provider lets it be collected; if get throws, value stays the
                    // sentinel and the next call retries.
                    provider = null;
                }
            }
        }
        return (T) obj;
    }
}
