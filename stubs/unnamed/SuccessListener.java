// Stand-in for Firestore's Assert as the R8-merged code touches it as the R8-merged TaskDispatcher and LocalDocumentStore touch it; not the library, never run in this app.
package unnamed;

public interface SuccessListener {
    static void checkState(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(message, args));
        }
    }

    /** Measurement's memoizing supplier as the unused CachedSupplier calls it. */
    static ValueSupplier memoize(ValueSupplier supplier) {
        return supplier;
    }
}
