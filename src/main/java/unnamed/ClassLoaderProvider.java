/*
 * Provider that hands out the static LoaderModule.loader, and get throws NullPointerException
 * until that field is set, so the field must be assigned first.
 */
package unnamed;

public final class ClassLoaderProvider implements Hq {
    @Override
    public final Object get() {
        AppLoader loader = LoaderModule.loader;
        if (loader != null) {
            return loader;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Holder class that creates the single instance on first access to INSTANCE.
     */
    public static final class InstanceHolder {
        public static final ClassLoaderProvider INSTANCE = new ClassLoaderProvider();
    }
}
