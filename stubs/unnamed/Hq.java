// Stand-in for a Dagger provider under the name R8 gave it (Hq), as the unused ClassLoaderProvider implements it; not the library, never run in this app.
package unnamed;

public interface Hq {
    Object get();
}
