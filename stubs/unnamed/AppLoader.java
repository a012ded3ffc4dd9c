// Stand-in for a library's application loader as the unused ClassLoaderProvider provides it; not the library, never run in this app.
package unnamed;

public class AppLoader {
}
