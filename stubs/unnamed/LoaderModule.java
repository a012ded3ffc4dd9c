// Stand-in for a Dagger module's provided loader as the unused ClassLoaderProvider reads it; not the library, never run in this app.
package unnamed;

public final class LoaderModule {
    public static AppLoader loader;

    private LoaderModule() {
    }
}
