// Stand-in for the registry interface that DependencyRegistry implements; not the library, never run in this app.
package unnamed;

public interface Registry {
}
