// Stand-in for the library's default plugin that DefaultSetup adds; not the library, never run in this app.
package unnamed;

public final class DefaultPlugin {
    public static final DefaultPlugin INSTANCE = new DefaultPlugin();
}
