/*
 * Singleton ValueSupplier whose get() forwards to a delegate, wrapped by SuccessListener.memoize,
 * around a ConstantSupplier holding a DefaultSuppliedValue, and casts the result to SuppliedValue.
 */
package unnamed;

public final class CachedSupplier implements ValueSupplier {
    public static final CachedSupplier INSTANCE = new CachedSupplier();
    public final ValueSupplier delegate = SuccessListener.memoize(new ConstantSupplier(new DefaultSuppliedValue()));

    @Override // unnamed.ValueSupplier
    public final Object get() {
        return (SuppliedValue) this.delegate.get();
    }
}
